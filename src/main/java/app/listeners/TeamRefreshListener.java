/*
 * Pull-to-refresh for AgenyTeamListFragment. It resets the page to 1, empties the records and
 * redraws before requesting page 1, so old rows vanish while new ones load and later load-more
 * calls count from 1 again.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.AgenyTeamListFragment;

public class TeamRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AgenyTeamListFragment fragment;

    public TeamRefreshListener(AgenyTeamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        AgenyTeamListFragment.setPage(fragment, 1);
        AgenyTeamListFragment.getRecords(fragment).clear();
        AgenyTeamListFragment.getAdapter(fragment).notifyDataSetChanged();
        AgenyTeamListFragment.requestTeamList(fragment, AgenyTeamListFragment.getPage(fragment));
    }
}
