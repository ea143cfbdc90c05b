/*
 * Routes clicks on the agency team page by view id. The apply button opens a cash-apply page
 * seeded with the cash amount from the stored agency data. The share button copies the invite code
 * to the clipboard and confirms with a toast. Two more ids open the income list and the team
 * member list, and any other id is ignored.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.AgencyCashApplyFragment;
import com.quarato.chatassistant.fragment.AgencyTeamIndexFragment;
import com.quarato.chatassistant.fragment.AgenyIncomeListFragment;
import com.quarato.chatassistant.fragment.AgenyTeamListFragment;

import toast.ToastUtil;
import util.ClipboardUtil;

public class AgencyTeamIndexClickListener implements View.OnClickListener {
    public final AgencyTeamIndexFragment fragment;

    public AgencyTeamIndexClickListener(AgencyTeamIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_af_apply:
                // Reads data.cashMoney from the bean stored by AgencyInfoResponseCallback, so that
                // response must have been parsed and stored before this button is used.
                AgencyTeamIndexFragment.getHostActivity(fragment).start(AgencyCashApplyFragment.newInstance(AgencyTeamIndexFragment.getAgencyData(fragment).data.cashMoney));
                break;
            case R.id.btn_af_share:
                ClipboardUtil.copy(AgencyTeamIndexFragment.getInviteCode(fragment));
                ToastUtil.show(AgencyTeamIndexFragment.getHostActivity(fragment), "邀请码复制成功");
                break;
            case R.id.btn_af_team:
                AgencyTeamIndexFragment.getHostActivity(fragment).start(AgenyIncomeListFragment.newInstance());
                break;
            case R.id.tv_af_team_member_list:
                AgencyTeamIndexFragment.getHostActivity(fragment).start(AgenyTeamListFragment.newInstance());
                break;
            default:
                break;
        }
    }
}
