package app.listeners;

import com.quarato.chatassistant.fragment.LoveMijiFragment;

import net.ErrorCallback;
import toast.ToastUtil;

public class LoveMijiErrorCallback implements ErrorCallback {
    public final LoveMijiFragment fragment;

    public LoveMijiErrorCallback(LoveMijiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the server or network message as a toast. The status code is not used.
     */
    @Override
    public void onError(int status, String message) {
        ToastUtil.show(LoveMijiFragment.getActivityForErrorToast(fragment), message);
    }
}
