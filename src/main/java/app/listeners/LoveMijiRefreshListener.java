/*
 * On swipe-to-refresh, restarts the LoveMiji list: the page counter goes back to 1, the stored
 * items are cleared, the adapter is redrawn empty and page 1 is requested.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.LoveMijiFragment;

public class LoveMijiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LoveMijiFragment fragment;

    public LoveMijiRefreshListener(LoveMijiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        LoveMijiFragment.setPageNum(fragment, 1);
        LoveMijiFragment.getValuableItems(fragment).clear();
        LoveMijiFragment.getAdapter(fragment).notifyDataSetChanged();
        // This reads the counter that was just reset, so the request is for page 1.
        LoveMijiFragment.loadPageFor(fragment, LoveMijiFragment.getPageNum(fragment));
    }
}
