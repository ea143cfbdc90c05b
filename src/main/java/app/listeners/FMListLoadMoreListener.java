/*
 * Loads the next page when the adapter asks for more. nextPageNum advances the fragment's page
 * number first, so loadPage receives the new value.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.FMListFragment;

public class FMListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final FMListFragment fragment;

    public FMListLoadMoreListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.nextPageNum();
        fragment.loadPage(fragment.getPageNum());
    }
}
