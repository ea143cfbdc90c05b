/*
 * Handles the adapter's load-more request for the CouserList fragment by moving its page counter
 * forward and loading the page the counter then holds.
 */
package app.listeners;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.CouserListFragment;

public class CouserListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final CouserListFragment fragment;

    public CouserListLoadMoreListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        Log.e("onLoadMoreRequested","onLoadMoreRequested");
        // The counter must advance before loading, so loadPage reads the next page, e.g. 3 when
        // the counter was at 2.
        CouserListFragment.incrementPage(fragment);
        CouserListFragment.loadPage(fragment, CouserListFragment.getPageNum(fragment));
    }
}
