/*
 * Parses an activation reply into a DataStringBean for ActivationCodeFragment. Code 200 shows a
 * success toast, sets fragment result 200 and then pops the fragment, so the result is set before
 * it leaves. Any other code shows the server message, and a null bean shows nothing.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.ActivationCodeFragment;
import com.quarato.chatassistant.model.DataStringBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class ActivationCodeCallback implements HttpSuccessCallback {
    public final ActivationCodeFragment fragment;

    public ActivationCodeCallback(ActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<DataStringBean> jsonParser = new JsonParser<>();
        DataStringBean bean = jsonParser.parse(response, DataStringBean.class);
        if (bean != null && bean.code == 200) {
            ToastUtil.show(fragment.getHostActivity(), "激活成功！");
            fragment.setFragmentResult(200, null);
            fragment.pop();
        } else if (bean != null) {
            ToastUtil.show(fragment.getHostActivity(), bean.message);
        }
    }
}
