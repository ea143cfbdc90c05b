/*
 * Handles the server reply for one page of the agency income list. The JSON is parsed into an
 * AgencyTeamBean, the pull-to-refresh spinner is stopped, and on code 200 the page's rows are
 * appended to the record list the fragment holds, after which the adapter's load-more state is
 * set. The page number given at construction decides how the adapter is told about the new rows
 * and, on failure, how far the fragment's page counter is wound back. The refresh and load-more
 * listeners set that counter before a page is asked for.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.AgenyIncomeListFragment;
import com.quarato.chatassistant.model.AgencyTeamBean;

import callback.HttpSuccessCallback;
import config.AppConstants;
import json.JsonParser;
import toast.ToastUtil;

public class AgencyIncomeLoadCallback implements HttpSuccessCallback {

    public final AgenyIncomeListFragment fragment;
    /**
     * 1-based page this reply belongs to; the refresh listener resets the fragment to page 1.
     */
    public final int pageIndex;

    public AgencyIncomeLoadCallback(AgenyIncomeListFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<AgencyTeamBean> parser = new JsonParser<>();
        AgencyTeamBean teamBean = parser.parse(response, AgencyTeamBean.class);
        // The refresh layout may be null, hence the check; the spinner is stopped on success and
        // on failure alike.
        SwipeRefreshLayout refreshLayout = AgenyIncomeListFragment.getRefreshLayout(fragment);
        if (refreshLayout != null) {
            AgenyIncomeListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        if (teamBean != null && teamBean.code == 200) {
            // Rows are appended, not replaced, so page 1 only starts from an empty list because
            // the refresh listener clears it first.
            AgenyIncomeListFragment.getRecords(fragment).addAll(teamBean.data);
            if (pageIndex == 1) {
                // Page 1 passes the whole record list to the adapter with setNewData; later pages
                // only call notifyDataSetChanged after the append.
                AgenyIncomeListFragment.getAdapter(fragment).setNewData(AgenyIncomeListFragment.getRecords(fragment));
            } else {
                AgenyIncomeListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A page shorter than PAGE_SIZE is treated as the last: if PAGE_SIZE were 10, a page
            // of 7 rows calls loadMoreEnd, while a full page of 10 on page 2 or later calls
            // loadMoreComplete so another page can be requested.
            if (teamBean.data.size() < AppConstants.PAGE_SIZE) {
                AgenyIncomeListFragment.getAdapter(fragment).loadMoreEnd();
            } else {
                if(pageIndex > 1) {
                    AgenyIncomeListFragment.getAdapter(fragment).loadMoreComplete();
                }
            }
        } else {
            // A reply that fails to parse gets no toast but still goes through the rollback and
            // loadMoreFail below.
            if (teamBean != null) {
                ToastUtil.show(AgenyIncomeListFragment.getHostActivity(fragment), teamBean.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (pageIndex > 1) {
                AgenyIncomeListFragment.setPageNum(fragment, pageIndex - 1);
            }
            AgenyIncomeListFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
