/*
 * Shows the message of a failed RegFragment request as a toast on its host activity; the status
 * code is not read.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.RegFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class RegErrorCallback implements ErrorCallback {
    public final RegFragment fragment;

    public RegErrorCallback(RegFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int status, String message) {
        ToastUtil.show(RegFragment.getHostActivity(fragment), message);
    }
}
