// Stand-in for the Fragmentation library (me.yokeyword): what SupportFragment.getSupportDelegate() returns; it works
// on the fragment's child container (several roots, one shown) and pops back to a given screen.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SupportFragmentDelegate {
    private final SupportFragment fragment;

    SupportFragmentDelegate(SupportFragment fragment) {
        this.fragment = fragment;
    }

    /** Adds all, shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentManager fm = fragment.getChildFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            t.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                t.hide(fragments[i]);
            }
        }
        SupportActivity.commit(fm, t);
    }

    /** Shows this child and hides the other children. */
    public void showHideFragment(SupportFragment show) {
        FragmentManager fm = fragment.getChildFragmentManager();
        FragmentTransaction t = fm.beginTransaction().show(show);
        for (Fragment f : fm.getFragments()) {
            if (f != show && f instanceof SupportFragment) {
                t.hide(f);
            }
        }
        SupportActivity.commit(fm, t);
    }

    /** Pops the screens above the given one (and it too when includeTarget). */
    public void popTo(Class<?> target, boolean includeTarget) {
        FragmentManager fm = fragment.getFragmentManager();
        String name = target.getName();
        int flags = includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(name, flags);
                SupportActivity.run(fm);
                return;
            }
        }
        // the target is the root, which has no entry: pop every entry
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            SupportActivity.run(fm);
        }
    }
}
