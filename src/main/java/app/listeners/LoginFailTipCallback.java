/*
 * On a request error, shows the given message as a toast on the login fragment's host activity;
 * the numeric code is not used.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.LoginFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class LoginFailTipCallback implements ErrorCallback {

    private final LoginFragment fragment;

    public LoginFailTipCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(LoginFragment.getHostActivity(fragment), msg);
    }
}
