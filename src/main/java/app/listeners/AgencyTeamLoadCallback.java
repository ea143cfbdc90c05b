/*
 * Handles the server reply for one page of the agency team list, following the same steps as the
 * income loader but against AgenyTeamListFragment. The reply is parsed into an AgencyTeamBean, the
 * refresh spinner is stopped, and on code 200 the rows are appended to the fragment's record list
 * and the adapter's load-more state is updated. On failure the page counter is stepped back
 * through setPage and load-more is marked failed.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.AgenyTeamListFragment;
import com.quarato.chatassistant.model.AgencyTeamBean;

import callback.HttpSuccessCallback;
import config.AppConstants;
import json.JsonParser;
import toast.ToastUtil;

public class AgencyTeamLoadCallback implements HttpSuccessCallback {

    public final AgenyTeamListFragment fragment;
    /**
     * 1-based page this reply belongs to; it picks setNewData for page 1 and decides whether the
     * counter is rolled back.
     */
    public final int pageIndex;

    public AgencyTeamLoadCallback(AgenyTeamListFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<AgencyTeamBean> parser = new JsonParser<>();
        AgencyTeamBean teamBean = parser.parse(response, AgencyTeamBean.class);
        // The refresh layout is checked for null before its spinner is stopped.
        SwipeRefreshLayout refreshLayout = AgenyTeamListFragment.getRefreshLayout(fragment);
        if (refreshLayout != null) {
            AgenyTeamListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        if (teamBean != null && teamBean.code == 200) {
            // New rows are appended to the fragment's list, so earlier pages stay in place.
            AgenyTeamListFragment.getRecords(fragment).addAll(teamBean.data);
            if (pageIndex == 1) {
                // On page 1 the adapter is given the full list; later pages only trigger
                // notifyDataSetChanged.
                AgenyTeamListFragment.getAdapter(fragment).setNewData(AgenyTeamListFragment.getRecords(fragment));
            } else {
                AgenyTeamListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // Fewer rows than PAGE_SIZE ends load-more; a full page after page 1 marks loading
            // complete so the next page can be asked for.
            if (teamBean.data.size() < AppConstants.PAGE_SIZE) {
                AgenyTeamListFragment.getAdapter(fragment).loadMoreEnd();
            } else {
                if(pageIndex > 1) {
                    AgenyTeamListFragment.getAdapter(fragment).loadMoreComplete();
                }
            }
        } else {
            // The server message is toasted only when parsing succeeded; a null bean goes straight
            // to the rollback.
            if (teamBean != null) {
                ToastUtil.show(AgenyTeamListFragment.getHostActivity(fragment), teamBean.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (pageIndex > 1) {
                AgenyTeamListFragment.setPage(fragment, pageIndex - 1);
            }
            AgenyTeamListFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
