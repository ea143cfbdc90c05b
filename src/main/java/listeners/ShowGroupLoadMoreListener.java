/*
 * Load-more for ShowGroupContentFragment. It bumps the fragment's public page field and then calls
 * loadData, so the field has to be advanced before that call.
 */
package listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.ShowGroupContentFragment;

public class ShowGroupLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final ShowGroupContentFragment fragment;

    public ShowGroupLoadMoreListener(ShowGroupContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.page++;
        fragment.loadData();
    }
}
