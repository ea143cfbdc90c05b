// Stand-in for the Fragmentation library (me.yokeyword): the screen fragment, on real support-library
// transactions.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {

    /** The host activity, set in onAttach. */
    public SupportActivity _mActivity;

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
        _mActivity = (SupportActivity) context;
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

    /**
     * Only this fragment's own hidden flag and resumed state count here. Unlike the library, a
     * child whose parent is hidden still gets onLazyInitView and onSupportVisible, and
     * onSupportInvisible is never called.
     */
    private void visible() {
        if (!lazyDone) {
            lazyDone = true;
            onLazyInitView(savedState);
        }
        onSupportVisible();
    }

    /** Lazy init: once, when the fragment is first shown with its view. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Each time the fragment becomes visible. */
    public void onSupportVisible() {
    }

    /** Back press; true when consumed. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    public void start(SupportFragment to) {
        _mActivity.start(to);
    }

    public void startForResult(SupportFragment to, int requestCode) {
        to.resultTarget = this;
        to.requestCode = requestCode;
        start(to);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        resultData = bundle;
    }

    /** Called on the starter when a fragment it started for a result is popped. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    void deliverResult() {
        if (resultTarget != null) {
            resultTarget.onFragmentResult(requestCode, resultCode, resultData);
            resultTarget = null;
        }
    }

    public void pop() {
        SupportActivity.pop(getFragmentManager());
    }

    public void loadRootFragment(int containerId, SupportFragment root) {
        loadRootFragment(containerId, root, false, true);
    }

    public void loadRootFragment(int containerId, SupportFragment root, boolean addToBackStack, boolean allowAnim) {
        // allowAnim is ignored; no enter animation plays, unlike the library.
        SupportActivity.load(getChildFragmentManager(), containerId, root, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        delegate.loadMultipleRootFragment(containerId, showPosition, fragments);
    }

    public void showHideFragment(SupportFragment show) {
        delegate.showHideFragment(show);
    }

    /** Puts the given fragment in this one's place in the same container. */
    public void replaceFragment(SupportFragment to, boolean addToBackStack) {
        SupportActivity.load(getFragmentManager(), getId(), to, addToBackStack);
    }

    public <T extends SupportFragment> T findFragment(Class<T> cls) {
        return SupportActivity.find(getFragmentManager(), cls);
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> cls) {
        return SupportActivity.find(getChildFragmentManager(), cls);
    }
}
