/*
 * Handles a failed sex switch on IndexFiveFragment: it toasts the message it receives and resets
 * the fragment to the sex stored under KEY_SEX.
 */
package listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import callback.ErrorCallback;
import config.AppConstants;
import toast.ToastUtil;
import util.SpUtil;

/**
 * The switch failed: show why and go back to the stored sex.
 */
public class IndexFiveGenderErrorCallback implements ErrorCallback {
    public final IndexFiveFragment fragment;

    public IndexFiveGenderErrorCallback(IndexFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(IndexFiveFragment.getHostActivity(fragment), msg);
        // The stored value is cast to int, with 1 passed as the default.
        IndexFiveFragment.setSex(fragment, (int) SpUtil.get(IndexFiveFragment.getHostActivity(fragment), AppConstants.KEY_SEX, 1));
    }
}
