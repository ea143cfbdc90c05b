/*
 * Invite code handlers for LoginFragment. The code is sent exactly as typed, with no local check
 * for an empty value. Cancelling closes the whole screen.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.LoginFragment;

import dialog.ActionDialog;

/**
 * Invite code dialog shown during login.
 */
public class LoginInviteDialogListener implements ActionDialog.DialogListener {

    public final LoginFragment loginFragment;

    public LoginInviteDialogListener(LoginFragment fragment) {
        this.loginFragment = fragment;
    }

    /**
     * Cancelling finishes the host activity, not just the dialog.
     */
    @Override
    public void onCancel() {
        //取消按钮
        LoginFragment.getHostActivity(loginFragment).finish();
    }

    @Override
    public void onConfirm(String code) {
        // Sends the code to agency/validateCode. The reply handler keeps the code so it can be
        // stored on success.
        http.HttpClient.getInstance()
                .url("agency/validateCode")
                .param("agencyCode", code)
                .success(new InviteCodeResponseListener(this, code))
                .build()
                .execute();
    }
}
