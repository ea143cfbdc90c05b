/*
 * Handles the reply to a password-reset request. On code 200 it clears the code and password
 * inputs, stops the countdown timer and runs its finishing step, shows a toast and leaves the
 * page. Any other parsed reply only shows the server message, and a null parse result does
 * nothing.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.FindPwdFragment;
import com.quarato.chatassistant.model.BaseBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class FindPwdResponseCallback implements HttpSuccessCallback {
    public final FindPwdFragment fragment;

    public FindPwdResponseCallback(FindPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        BaseBean baseItemBean = new JsonParser<BaseBean>().parse(response, BaseBean.class);
        if (baseItemBean != null && baseItemBean.code == 200) {
            FindPwdFragment.getCodeInput(fragment).setText("");
            FindPwdFragment.getPasswordInput(fragment).setText("");
            fragment.getCountDownTimer().cancel();
            // onFinish is invoked directly after cancel, so the timer's finishing step runs
            // immediately instead of waiting out the count.
            fragment.getCountDownTimer().onFinish();
            ToastUtil.show(fragment.getHostActivity(), "");
            fragment.goBack();
        } else if (baseItemBean != null) {
            ToastUtil.show(fragment.getHostActivity(), baseItemBean.message);
        }
    }
}
