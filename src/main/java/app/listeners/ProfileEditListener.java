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
            HttpClient.getInstance().post("user/detail/edit")
                    .addParam("token", token)
                    .addParam("", NumberUtil.parseInt(value))
                    .setSuccessCallback(new ProfileEditSuccessCallback(this))
                    .setFinishCallback(new ProfileEditFinishCallback(this))
                    .build()
                    .execute();
    }
}
