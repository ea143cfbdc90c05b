/*
 * Dispatches clicks on AgencyIndexFragment by view id. Team members, income details and cash
 * records each open a new fragment on the host activity, and the share button copies the invite
 * code and confirms with a toast. The apply button opens the cash-apply form and the team button
 * starts AddIncomeInfoActivity, while ids not listed do nothing.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.activity.AddIncomeInfoActivity;
import com.quarato.chatassistant.fragment.AgencyCashApplyFragment;
import com.quarato.chatassistant.fragment.AgencyIndexFragment;
import com.quarato.chatassistant.fragment.AgencyTeamIndexFragment;
import com.quarato.chatassistant.fragment.AgenyCashRecordFragment;
import com.quarato.chatassistant.fragment.AgenyIncomeListFragment;

import toast.ToastUtil;
import util.ClipboardUtil;

public class AgencyIndexClickListener implements View.OnClickListener {
    public final AgencyIndexFragment fragment;

    public AgencyIndexClickListener(AgencyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_af_team_member_list:
                fragment.getHostActivity().start(AgencyTeamIndexFragment.newInstance());
                break;
            case R.id.tv_af_income_detail:
                fragment.getHostActivity().start(AgenyIncomeListFragment.newInstance());
                break;
            case R.id.tv_af_apply_cash:
                fragment.getHostActivity().start(AgenyCashRecordFragment.newInstance());
                break;
            case R.id.btn_af_share:
                ClipboardUtil.copy(fragment.getInviteCode());
                ToastUtil.show(fragment.getHostActivity(), "邀请码复制成功");
                break;
            case R.id.btn_af_apply:
                // The amount comes from getAgencyData().data, which is stored by
                // AgencyIndexLoadCallback's setAgencyData. That load has to have finished before
                // this button is pressed.
                fragment.getHostActivity().start
                        (AgencyCashApplyFragment.newInstance(fragment.getAgencyData().data.cashMoney));
                break;
            case R.id.btn_af_team:
                AddIncomeInfoActivity.start(fragment.getHostActivity());
                break;
        }
    }
}
