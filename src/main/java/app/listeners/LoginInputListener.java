/*
 * Forwards a successful result from the qq input flow to the login fragment's loginWithQq with its
 * content and title; a failure is ignored, so the login screen stays as it is.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.LoginFragment;

import qq.InputListener;

public class LoginInputListener implements InputListener {

    public final LoginFragment loginFragment;

    public LoginInputListener(LoginFragment fragment){
        this.loginFragment = fragment;
    }

    @Override
    public void onFailure(String title) {

    }

    @Override
    public void onSuccess(String content, String title) {
        loginFragment.loginWithQq(content,title);
    }
}
