/*
 * Applies article details to WebViewFragment. On code 200 the reply's collect flag is stored and
 * the favorite icon is set to match: 1 shows the collected drawable and any other value shows the
 * plain one. Any comments in the reply are appended and shown. A non-200 or null reply changes
 * nothing.
 */
package app.listeners;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.WebViewFragment;
import com.quarato.chatassistant.model.ArticleDetailBean;
import com.quarato.chatassistant.model.CouserCommentItem;

import java.util.List;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class WebViewArticleDetailCallback implements HttpSuccessCallback {
    public final WebViewFragment fragment;

    public WebViewArticleDetailCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<ArticleDetailBean> jsonParser
                = new JsonParser<>();
        ArticleDetailBean bean = jsonParser.parse
                (response, ArticleDetailBean.class);
        if (bean != null && bean.code == 200) {
            fragment.setCollectState(bean.collect);
            if (fragment.getCollectState() == 1) {
                fragment.getFavoriteIcon().setImageResource
                        (R.drawable.icon_share_collect_action);
            } else {
                fragment.getFavoriteIcon().setImageResource
                        (R.drawable.icon_share_collect);
            }
            List<CouserCommentItem> comments
                    = bean.comments;
            // showComments runs only when the reply holds at least one comment. A null or empty
            // list leaves the fragment's current comments untouched.
            if (comments != null && comments.size() > 0) {
                fragment.getComments().addAll(bean.comments);
                fragment.showComments();
            }
        }
    }
}
