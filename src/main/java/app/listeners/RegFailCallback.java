/*
 * Shows the error message as a toast on RegFragment's host activity and ignores the status code,
 * the same behaviour as RegErrorCallback.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.RegFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class RegFailCallback implements ErrorCallback {
    public final RegFragment fragment;

    public RegFailCallback(RegFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int status, String message) {
        ToastUtil.show(RegFragment.getHostActivity(fragment), message);
    }
}
