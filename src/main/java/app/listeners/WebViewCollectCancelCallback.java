/*
 * Handles the reply to the cancel-collect request for WebViewFragment. The reply is parsed as
 * BaseBean, and only code 200 counts as success. On both outcomes the favorite icon is set to
 * match the collect state, and the server message is toasted whenever a bean was parsed.
 */
package app.listeners;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.WebViewFragment;
import com.quarato.chatassistant.model.BaseBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

/**
 * On success this clears the collect state and shows the plain icon. It pairs with
 * WebViewCollectCallback, which sets the state to 1.
 */
public class WebViewCollectCancelCallback implements HttpSuccessCallback {
    public final WebViewFragment fragment;

    public WebViewCollectCancelCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<BaseBean> jsonParser
                = new JsonParser<>();
        BaseBean bean = jsonParser.parse
                (response, BaseBean.class);
        // A null bean is treated as a failure: the icon is reset to collected, but no toast is
        // shown.
        if (bean != null && bean.code == 200) {
            // 0 means not collected.
            fragment.setCollectState(0);
            fragment.getFavoriteIcon().setImageResource
                    (R.drawable.icon_share_collect);
            ToastUtil.show(fragment.getHostActivity()
                    , bean.message);
        } else {
            // On failure the icon returns to the collected drawable, because the state was not
            // cleared.
            fragment.getFavoriteIcon().setImageResource
                    (R.drawable.icon_share_collect_action);
            if (bean != null) {
                ToastUtil.show(fragment.getHostActivity()
                        , bean.message);
            }
        }
    }
}
