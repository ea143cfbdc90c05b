/*
 * Opens a nested team list when a row of the agency team list is tapped. Taps do nothing while a
 * search keyword is set, and only a member whose agency flag is 1 leads anywhere; a new
 * AgenyTeamListFragment for that member's id and name is handed to the fragment's select listener.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.AgenyTeamListFragment;
import com.quarato.chatassistant.model.AgencyTeamBean;

public class AgencyTeamItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final AgenyTeamListFragment fragment;

    public AgencyTeamItemClickListener(AgenyTeamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(TextUtils.isEmpty(AgenyTeamListFragment.getSearchKeyword(fragment))) {
            // position indexes the adapter's current data, which holds AgencyTeam rows.
            AgencyTeamBean.AgencyTeam team = (AgencyTeamBean.AgencyTeam) adapter.getData().get(position);
            if(team.agency == 1) {
                AgenyTeamListFragment.getSelectListener(fragment).onResult(AgenyTeamListFragment.newInstance(team.id, team.name));
            }
        }
    }
}
