/*
 * Requests the next agency income page when the list's load-more fires. The fragment's page
 * counter is increased first, so the load is made with the new page number.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.AgenyIncomeListFragment;

public class AgencyIncomeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final AgenyIncomeListFragment fragment;

    public AgencyIncomeLoadMoreListener(AgenyIncomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        AgenyIncomeListFragment.incrementPageNum(fragment);
        AgenyIncomeListFragment.loadIncome(fragment, AgenyIncomeListFragment.getPageNum(fragment));
    }
}
