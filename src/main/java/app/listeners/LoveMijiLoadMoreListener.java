/*
 * Serves the LoveMiji list's load-more request by moving the page counter on and loading the page
 * the counter then holds.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.LoveMijiFragment;

public class LoveMijiLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final LoveMijiFragment fragment;

    public LoveMijiLoadMoreListener(LoveMijiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is read back after the increment, so a counter at 2 loads page 3.
        LoveMijiFragment.getAndIncrementPage(fragment);
        LoveMijiFragment.loadPageFor(fragment, LoveMijiFragment.getPageNum(fragment));
    }
}
