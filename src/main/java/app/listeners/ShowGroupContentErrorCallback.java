package app.listeners;

import com.quarato.chatassistant.fragment.ShowGroupContentFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

/**
 * Error callback for the show-group content request. It shows the message and marks load-more
 * failed, so that scrolling to the end asks for the same page again.
 */
public class ShowGroupContentErrorCallback implements ErrorCallback {
    public final ShowGroupContentFragment fragment;

    public ShowGroupContentErrorCallback(ShowGroupContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int error, String message) {
        // The page that failed is asked for again by the next load-more.
        if (fragment.page > 1) {
            fragment.page--;
        }
        ToastUtil.show(fragment.getHostActivity(), message);
        fragment.getAdapter().loadMoreFail();
    }
}
