/*
 * When the adapter asks for more rows, advances the AgenyTeamListFragment page counter and
 * requests that page. The increment must come first because the request reads the updated page.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.AgenyTeamListFragment;

public class TeamLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final AgenyTeamListFragment fragment;

    public TeamLoadMoreListener(AgenyTeamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        AgenyTeamListFragment.increasePage(fragment);
        AgenyTeamListFragment.requestTeamList(fragment, AgenyTeamListFragment.getPage(fragment));
    }
}
