/*
 * Reports a failed request from FindPwdFragment by toasting the error message on the host
 * activity. The numeric code is ignored.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.FindPwdFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class FindPwdCodeErrorCallback implements ErrorCallback {

    public final FindPwdFragment fragment;

    public FindPwdCodeErrorCallback(FindPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.show(fragment.getHostActivity(), message);
    }
}
