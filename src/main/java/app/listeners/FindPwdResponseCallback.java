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
            FindPwdFragment.getCountdownTimer(fragment).cancel();
            FindPwdFragment.getCountdownTimer(fragment).onFinish();
            ToastUtil.show(FindPwdFragment.getHostActivity(fragment), "");
            fragment.goBack();
        } else if (baseItemBean != null) {
            ToastUtil.show(FindPwdFragment.getHostActivity(fragment), baseItemBean.message);
        }
    }
}
