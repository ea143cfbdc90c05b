/*
 * Sends an edited profile value to the server when the input dialog is confirmed. The stored login
 * token, which falls back to an empty string, and the dialog value parsed by NumberUtil.parseInt
 * go into a user/detail/edit request. Its success and completion callbacks both point back to this
 * listener. The dialog position is not used.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import config.AppConstants;
import dialog.InputDialog;
import http.HttpClient;
import util.NumberUtil;
import util.SpUtil;

public class ProfileEditListener implements InputDialog.InputDialogCallback {

    public final IndexFiveFragment fragment;

    public ProfileEditListener(IndexFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(int position, String value) {
        String token = (String) SpUtil.get(IndexFiveFragment.getHostActivity(fragment), AppConstants.TOKEN, "");
            HttpClient.getInstance().url("user/detail/edit")
                    .param("token", token)
                    .param("", NumberUtil.parseInt(value))
                    .success(new ProfileEditSuccessCallback(this))
                    .onComplete(new ProfileEditFinishCallback(this))
                    .build()
                    .execute();
    }
}
