/*
 * Restarts MyCouserListFragment's course list on swipe-to-refresh. The page number is set to 1,
 * the items are cleared and the adapter is notified, all before loadPage(1) is called, so that
 * page starts from an empty list.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.MyCouserListFragment;

public class CourseListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyCouserListFragment fragment;

    public CourseListRefreshListener(MyCouserListFragment fragment) {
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
