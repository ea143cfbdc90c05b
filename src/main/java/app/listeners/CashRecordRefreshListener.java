/*
 * Restarts the cash-record list on pull-to-refresh: it resets the page counter to 1, empties the
 * shared record list, notifies the adapter and requests page 1. Clearing before the load matters
 * because the response callback appends to this same list.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.AgenyCashRecordFragment;

public class CashRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AgenyCashRecordFragment fragment;

    public CashRecordRefreshListener(AgenyCashRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        AgenyCashRecordFragment.setPageNum(fragment, 1);
        AgenyCashRecordFragment.getRecords(fragment).clear();
        AgenyCashRecordFragment.getAdapter(fragment).notifyDataSetChanged();
        AgenyCashRecordFragment.loadRecords(fragment, AgenyCashRecordFragment.getPageNum(fragment));
    }
}
