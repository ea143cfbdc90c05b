/*
 * Restarts FMListFragment's list on swipe-to-refresh. Page 1 is set, the items are cleared and the
 * adapter is notified before loadPage(1), so a page-1 reply starts from an empty item list.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.FMListFragment;

public class FMListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FMListFragment fragment;

    public FMListRefreshListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.setPageNum(1);
        fragment.getItems().clear();
        fragment.getAdapter().notifyDataSetChanged();
        fragment.loadPage(fragment.getPageNum());
    }
}
