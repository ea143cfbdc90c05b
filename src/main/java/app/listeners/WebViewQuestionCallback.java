/*
 * Handles a QuestionBean reply for WebViewFragment and gives feedback only on failure. A parsed
 * reply whose code is not 200 has its message toasted, while a 200 reply or a null parse shows
 * nothing.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.WebViewFragment;
import com.quarato.chatassistant.model.QuestionBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class WebViewQuestionCallback implements HttpSuccessCallback {
    public final WebViewFragment fragment;

    public WebViewQuestionCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<QuestionBean> jsonParser
                = new JsonParser<>();
        QuestionBean bean = jsonParser.parse(
                response, QuestionBean.class);
        if (bean != null && bean.code != 200) {
            ToastUtil.show
                    (fragment.getHostActivity(), bean.message);
        }
    }
}
