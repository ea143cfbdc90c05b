/*
 * On swipe-to-refresh, restarts the CouserList fragment from page 1: it resets the counter,
 * empties the item list, redraws the adapter and requests the first page.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.CouserListFragment;

public class CouserListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CouserListFragment fragment;

    public CouserListRefreshListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CouserListFragment.setPageNum(fragment, 1);
        CouserListFragment.getItems(fragment).clear();
        // The adapter is told of the clear at once, so the old rows leave the screen while page 1
        // is fetched.
        CouserListFragment.getAdapter(fragment).notifyDataSetChanged();
        CouserListFragment.loadPage(fragment, CouserListFragment.getPageNum(fragment));
    }
}
