/*
 * Network-error handler for SchoolPracticeFragment page requests. It stops the spinner, steps the
 * page counter back, marks load-more as failed and toasts the message it was given.
 */
package listeners;

import com.quarato.chatassistant.fragment.SchoolPracticeFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class PracticeLoadErrorCallback implements ErrorCallback {
    public final SchoolPracticeFragment fragment;

    public PracticeLoadErrorCallback(SchoolPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        SchoolPracticeFragment.getRefreshLayout(fragment).setRefreshing(false);
        // The page that failed is asked for again by the next load-more.
        if (SchoolPracticeFragment.getPageNum(fragment) > 1) {
            SchoolPracticeFragment.setPageNum(fragment, SchoolPracticeFragment.getPageNum(fragment) - 1);
        }
        SchoolPracticeFragment.getAdapter(fragment).loadMoreFail();
        ToastUtil.show(SchoolPracticeFragment.getHostActivity(fragment), msg);
    }
}
