/*
 * Handles an HTTP or network error for a collection page: it stops the refresh spinner, steps
 * pageNum back, toasts the message and marks load-more failed. Example: a failure on page 3 sets
 * pageNum to 2, so the next load-more requests page 3 again; page 1 is never lowered.
 */
package listeners;

import com.quarato.chatassistant.fragment.MyCollectionFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class MyCollectionErrorCallback implements ErrorCallback {
    public final MyCollectionFragment fragment;

    public MyCollectionErrorCallback(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        MyCollectionFragment.getRefreshLayout(fragment).setRefreshing(false);
        // The page that failed is asked for again by the next load-more.
        if (MyCollectionFragment.getPageNum(fragment) > 1) {
            MyCollectionFragment.setPageNum(fragment, MyCollectionFragment.getPageNum(fragment) - 1);
        }
        ToastUtil.show(MyCollectionFragment.getHostActivity(fragment), msg);
        MyCollectionFragment.getAdapter(fragment).loadMoreFail();
    }
}
