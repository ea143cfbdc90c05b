/*
 * Answers the adapter's load-more request by first advancing the fragment's page counter and then
 * loading that page, so the counter names the page in flight. The failure callbacks for this list
 * roll it back.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.AgenyCashRecordFragment;

public class CashRecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final AgenyCashRecordFragment fragment;

    public CashRecordLoadMoreListener(AgenyCashRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        AgenyCashRecordFragment.incrementPageNum(fragment);
        AgenyCashRecordFragment.loadRecords(fragment, AgenyCashRecordFragment.getPageNum(fragment));
    }
}
