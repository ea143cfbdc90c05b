// Stand-in for the Fragmentation library (me.yokeyword): the single-activity host. Screens are
// fragments in one container of the support FragmentManager; start adds on top (hiding the one
// below, with a back stack entry), back goes to the top fragment first.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Unlike the library, no transition animation runs and start has no launch-mode options; every
 * step is a plain support transaction run at once.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment root) {
        load(getSupportFragmentManager(), containerId, root, false);
    }

    /** Puts the fragment on top of the current top one, which is hidden until this one is popped. */
    public void start(SupportFragment to) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = top(fm);
        String tag = to.getClass().getName();
        FragmentTransaction t = fm.beginTransaction().add(top.getId(), to, tag).hide(top);
        commit(fm, t.addToBackStack(tag));
    }

    public <T extends SupportFragment> T findFragment(Class<T> cls) {
        return find(getSupportFragmentManager(), cls);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (back(top(fm))) {
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            pop(fm);
        } else {
            finish();
        }
    }

    /** The deepest shown fragment answers first, then its parents. */
    static boolean back(Fragment f) {
        return f != null && (back(top(f.getChildFragmentManager())) || ((SupportFragment) f).onBackPressedSupport());
    }

    /** The last added SupportFragment that is not hidden. */
    static Fragment top(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> cls) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (cls.isInstance(list.get(i))) {
                return cls.cast(list.get(i));
            }
        }
        return null;
    }

    static void load(FragmentManager fm, int containerId, SupportFragment f, boolean addToBackStack) {
        String tag = f.getClass().getName();
        FragmentTransaction t = fm.beginTransaction().replace(containerId, f, tag);
        commit(fm, addToBackStack ? t.addToBackStack(tag) : t);
    }

    static void commit(FragmentManager fm, FragmentTransaction t) {
        t.commitAllowingStateLoss();
        run(fm);
    }

    static void run(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // called from inside a transaction: the queued work runs right after it
        }
    }

    /** Pops the top entry and hands the popped fragment's result to the fragment that started it. */
    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() == 0 || fm.isStateSaved()) {
            return;
        }
        Fragment top = top(fm);
        fm.popBackStack();
        run(fm);
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).deliverResult();
        }
    }
}
