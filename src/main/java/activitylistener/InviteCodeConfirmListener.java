/*
 * Serves as the dialog listener and as both HTTP callbacks for the splash invite code. onConfirm
 * keeps the typed code in a field and posts it to agency/validateCode. onSuccess parses the reply
 * and, only when its code is 200, saves that same field under AGENCY_CODE. Network errors and
 * rejected codes both end in onError, which toasts the message and shows the input dialog again.
 * The user therefore stays in this loop until a code is accepted or the dialog is cancelled.
 */
package activitylistener;

import com.quarato.chatassistant.activity.SplashFiveActivity;
import com.quarato.chatassistant.model.BaseBean;

import callback.ErrorCallback;
import callback.HttpSuccessCallback;
import config.AppConstants;
import dialog.ActionDialog;
import http.HttpClient;
import json.JsonParser;
import toast.ToastUtil;
import util.SpUtil;

/**
 * The splash invite-code dialog: a valid code is stored and the app goes on; a wrong one shows
 * the dialog again; cancelling quits.
 */
public class InviteCodeConfirmListener implements ActionDialog.DialogListener, HttpSuccessCallback, ErrorCallback {

    public final SplashFiveActivity activity;
    /**
     * Holds the last code sent. onSuccess saves this field rather than anything in the reply, so
     * it must be set before the request goes out.
     */
    private String code;

    public InviteCodeConfirmListener(SplashFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String code) {
        this.code = code;
        HttpClient.getInstance().url("agency/validateCode").param("agencyCode", code)
                .success(this).error(this).build().execute();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onSuccess(String response) {
        BaseBean bean = new JsonParser<BaseBean>().parse(response, BaseBean.class);
        if (bean != null && bean.code == 200) {
            SpUtil.put(activity, AppConstants.AGENCY_CODE, code);
            SplashFiveActivity.goNext(activity);
        } else {
            // Sends a rejected or unparsable reply down the network error path with code 0, so it
            // also re-prompts the user.
            onError(0, "邀请码错误，请重新输入");
        }
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(activity, msg);
        SplashFiveActivity.getInputDialog(activity).show();
    }
}
