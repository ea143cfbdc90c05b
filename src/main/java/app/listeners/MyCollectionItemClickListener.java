/*
 * Opens a tapped collection entry in a WebViewFragment, building its page address from
 * AppConstants.ARTICLE_URL followed by the entry's id.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.MyCollectionFragment;
import com.quarato.chatassistant.fragment.WebViewFragment;

import config.AppConstants;

public class MyCollectionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyCollectionFragment fragment;

    public MyCollectionItemClickListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String id = MyCollectionFragment.getItems(fragment).get(position).id;
        // Rows with a null or empty id do nothing. Otherwise the id is passed on its own and also
        // appended to the base address, e.g. id "42" gives ARTICLE_URL + "42".
        if (!TextUtils.isEmpty(id)) {
            MyCollectionFragment.getHostActivity(fragment).start(WebViewFragment.newInstance(id,
                    AppConstants.ARTICLE_URL + id, "内容详情", 2));
        }
    }
}
