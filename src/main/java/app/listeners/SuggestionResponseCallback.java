/*
 * Shows feedback for a suggestion submission. Code 200 gives a success toast, any other parsed
 * code shows the server message, and a null parse result shows nothing. The fragment is not
 * touched, so the form is not cleared here.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.SuggestionFragment;
import com.quarato.chatassistant.model.BaseBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class SuggestionResponseCallback implements HttpSuccessCallback {
    public final SuggestionFragment fragment;

    public SuggestionResponseCallback(SuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        BaseBean baseItemBean = new JsonParser<BaseBean>().parse(response, BaseBean.class);
        if (baseItemBean != null && baseItemBean.code == 200) {
            ToastUtil.show(SuggestionFragment.getHostActivity(fragment), "意见反馈成功");
        } else if (baseItemBean != null) {
            ToastUtil.show(SuggestionFragment.getHostActivity(fragment), baseItemBean.message);
        }
    }
}
