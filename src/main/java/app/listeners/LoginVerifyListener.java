/*
 * Passes a successful verification from the weixin flow on to the login fragment's loginWithWeixin
 * with its content and title; the failure callback does nothing.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.LoginFragment;

import weixin.VerifyListener;

public class LoginVerifyListener implements VerifyListener {

    public final LoginFragment loginFragment;

    public LoginVerifyListener(LoginFragment fragment){
        this.loginFragment = fragment;
    }

    @Override
    public void onFailure(String title) {

    }

    @Override
    public void onSuccess(String content, String title) {
        loginFragment.loginWithWeixin(content,title);
    }
}
