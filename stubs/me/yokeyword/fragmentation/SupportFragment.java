// Stand-in for the Fragmentation library (me.yokeyword): the screen fragment. Real support-library
// transactions; the one-letter names the app calls sit next to the library's own names.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {

    /** The host activity, set in onAttach. */
    public SupportActivity b;

    private final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    private boolean lazyDone;
    private Bundle savedState;
    private SupportFragment resultTarget;
    private int requestCode;
    private int resultCode;
    private Bundle resultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        b = (SupportActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            visible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            visible();
        }
    }

    private void visible() {
        if (!lazyDone) {
            lazyDone = true;
            d(savedState);
        }
        k();
    }

    /** Lazy init: once, when the fragment is first shown with its view. */
    public void d(Bundle savedInstanceState) {
    }

    /** Each time the fragment becomes visible. */
    public void k() {
    }

    /** Back press; true when consumed. */
    public boolean a() {
        return false;
    }

    public FragmentAnimator b() {
        return new FragmentAnimator();
    }

    public SupportFragmentDelegate d() {
        return delegate;
    }

    public void start(SupportFragment to) {
        b.start(to);
    }

    public void b(SupportFragment to) {
        start(to);
    }

    public void b(SupportFragment to, int requestCode) {
        to.resultTarget = this;
        to.requestCode = requestCode;
        start(to);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        resultData = bundle;
    }

    public void a(int resultCode, Bundle bundle) {
        setFragmentResult(resultCode, bundle);
    }

    /** Called on the starter when a fragment it started for a result is popped. */
    public void a(int requestCode, int resultCode, Bundle data) {
        onFragmentResult(requestCode, resultCode, data);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    void deliverResult() {
        if (resultTarget != null) {
            resultTarget.a(requestCode, resultCode, resultData);
            resultTarget = null;
        }
    }

    public void pop() {
        SupportActivity.pop(getFragmentManager());
    }

    public void p() {
        pop();
    }

    public void loadRootFragment(int containerId, SupportFragment root) {
        loadRootFragment(containerId, root, false, true);
    }

    public void loadRootFragment(int containerId, SupportFragment root, boolean addToBackStack, boolean allowAnim) {
        SupportActivity.load(getChildFragmentManager(), containerId, root, addToBackStack);
    }

    public void a(int containerId, SupportFragment root) {
        loadRootFragment(containerId, root);
    }

    public void a(int containerId, SupportFragment root, boolean addToBackStack, boolean allowAnim) {
        loadRootFragment(containerId, root, addToBackStack, allowAnim);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        delegate.a(containerId, showPosition, fragments);
    }

    public void showHideFragment(SupportFragment show) {
        delegate.a(show);
    }

    /** Puts the given fragment in this one's place in the same container. */
    public void replaceFragment(SupportFragment to, boolean addToBackStack) {
        SupportActivity.load(getFragmentManager(), getId(), to, addToBackStack);
    }

    public void a(SupportFragment to, boolean addToBackStack) {
        replaceFragment(to, addToBackStack);
    }

    public <T extends SupportFragment> T findFragment(Class<T> cls) {
        return SupportActivity.find(getFragmentManager(), cls);
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> cls) {
        return SupportActivity.find(getChildFragmentManager(), cls);
    }

    public <T extends SupportFragment> T a(Class<T> cls) {
        return findChildFragment(cls);
    }
}
