/*
 * Restarts the agency income list on pull-to-refresh: the page counter goes back to 1, the record
 * list is emptied and the adapter redrawn, and page 1 is requested again.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.AgenyIncomeListFragment;

public class AgencyIncomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AgenyIncomeListFragment fragment;

    public AgencyIncomeRefreshListener(AgenyIncomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        AgenyIncomeListFragment.setPageNum(fragment, 1);
        // Clearing must come before the load, because the load callback appends to this list
        // instead of replacing it.
        AgenyIncomeListFragment.getRecords(fragment).clear();
        AgenyIncomeListFragment.getAdapter(fragment).notifyDataSetChanged();
        AgenyIncomeListFragment.loadIncome(fragment, AgenyIncomeListFragment.getPageNum(fragment));
    }
}
