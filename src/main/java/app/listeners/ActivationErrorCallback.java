/*
 * Error handler for the activation request. It toasts the message on the fragment's host activity,
 * ignores the status code and leaves the input untouched.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.ActivationCodeFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class ActivationErrorCallback implements ErrorCallback {
    public final ActivationCodeFragment fragment;

    public ActivationErrorCallback(ActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.show(fragment.getHostActivity(), message);
    }
}
