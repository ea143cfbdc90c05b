/*
 * Handles the reply to collecting an article in WebViewFragment. On code 200 the favorite icon
 * switches to the collected drawable, the collect state becomes 1 and a success toast is shown.
 * Otherwise the icon returns to the plain drawable, and the server message is shown if the reply
 * parsed.
 */
package app.listeners;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.WebViewFragment;
import com.quarato.chatassistant.model.BaseBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class WebViewCollectCallback implements HttpSuccessCallback {
    public final WebViewFragment fragment;

    public WebViewCollectCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<BaseBean> jsonParser
                = new JsonParser<>();
        BaseBean bean = jsonParser.parse
                (response, BaseBean.class);
        if (bean != null && bean.code == 200) {
            fragment.getFavoriteIcon().setImageResource
                    (R.drawable.icon_share_collect_action);
            // 1 marks the article as collected. WebViewCollectCancelCallback sets it back to 0.
            fragment.setCollectState(1);
            ToastUtil.show(fragment.getHostActivity(), "收藏成功");
        } else {
            // The plain icon is set on every failed outcome, including a null parse, so a failed
            // reply leaves the icon showing uncollected.
            fragment.getFavoriteIcon().setImageResource
                    (R.drawable.icon_share_collect);
            if (bean != null) {
                ToastUtil.show(fragment.getHostActivity()
                        , bean.message);
            }
        }
    }
}
