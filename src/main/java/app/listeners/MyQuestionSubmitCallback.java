/*
 * Reacts to a question-submission reply by showing a confirmation toast only when the parsed code
 * is 200. Any other code, or a null parse result, gives no feedback and leaves the fragment
 * unchanged.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.MyQuestionFragment;
import com.quarato.chatassistant.model.BaseBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class MyQuestionSubmitCallback implements HttpSuccessCallback {
    public final MyQuestionFragment fragment;

    public MyQuestionSubmitCallback(MyQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        BaseBean baseItemBean = new JsonParser<BaseBean>().parse(response, BaseBean.class);
        if (baseItemBean != null && baseItemBean.code == 200) {
            ToastUtil.show(MyQuestionFragment.getHostActivity(fragment), "提问成功，请耐心等待导师回复");
        }
    }
}
