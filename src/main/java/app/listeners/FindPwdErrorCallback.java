/*
 * Shows the error message of a failed FindPwdFragment request as a toast on its host activity. The
 * error code is not used.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.FindPwdFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class FindPwdErrorCallback implements ErrorCallback {

    public final FindPwdFragment fragment;

    public FindPwdErrorCallback(FindPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.show(fragment.getHostActivity()
                , message);
    }
}
