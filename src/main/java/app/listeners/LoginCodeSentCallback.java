/*
 * Once the verification code request succeeds, disables the send-code view and starts the
 * fragment's countdown timer; the response body is not read.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.LoginFragment;

import callback.HttpSuccessCallback;

public class LoginCodeSentCallback implements HttpSuccessCallback {

    private final LoginFragment fragment;

    public LoginCodeSentCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LoginFragment.getSendCodeView(fragment).setClickable(false);
        fragment.codeTimer.start();
    }
}
