/*
 * Parses the classification response into a TabClassifyBean. When the code is 200, it appends the
 * entries to the fragment's classify list and refreshes the adapter so the new rows appear.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.ArticleClassifyFragment;
import com.quarato.chatassistant.model.TabClassifyBean;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class ArticleClassifySuccessCallback implements HttpSuccessCallback {
    public final ArticleClassifyFragment fragment;

    public ArticleClassifySuccessCallback(ArticleClassifyFragment articleClassifyFragment) {
        this.fragment=articleClassifyFragment;
    }

    @Override
    public void onSuccess(String data) {
        // 分析分类数据，并发送到刷新界面
        TabClassifyBean tabClassifyBean = (TabClassifyBean) new JsonParser<TabClassifyBean>().parse(data, TabClassifyBean.class);
        // A null parse result or any other code leaves the list unchanged. Entries are appended,
        // not replaced, so repeated successful calls accumulate rows unless the list is cleared
        // first.
        if (tabClassifyBean != null && tabClassifyBean.code == 200) {
            ArticleClassifyFragment.getClassifyList(fragment).addAll(tabClassifyBean.data);
            ArticleClassifyFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
