package app.listeners;

import com.quarato.chatassistant.fragment.LoveMijiFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class LoveMijiErrorCallback implements ErrorCallback {
    public final LoveMijiFragment fragment;

    public LoveMijiErrorCallback(LoveMijiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the server or network message as a toast, stops the refresh and marks load-more
     * failed. The status code is not used.
     */
    @Override
    public void onError(int status, String message) {
        if (LoveMijiFragment.getRefreshLayout(fragment) != null) {
            LoveMijiFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        // The page that failed is asked for again by the next load-more.
        if (LoveMijiFragment.getPageNum(fragment) > 1) {
            LoveMijiFragment.setPageNum(fragment, LoveMijiFragment.getPageNum(fragment) - 1);
        }
        ToastUtil.show(LoveMijiFragment.getHostActivity(fragment), message);
        LoveMijiFragment.getAdapter(fragment).loadMoreFail();
    }
}
