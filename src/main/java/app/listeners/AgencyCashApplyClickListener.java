/*
 * Routes clicks on AgencyCashApplyFragment by view id. The apply button calls the fragment's
 * submitApply, and the cash-record text opens AgenyCashRecordFragment on the host activity. Any
 * other id falls through the switch and does nothing.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.AgencyCashApplyFragment;
import com.quarato.chatassistant.fragment.AgenyCashRecordFragment;

public class AgencyCashApplyClickListener implements View.OnClickListener {
    public final AgencyCashApplyFragment fragment;

    public AgencyCashApplyClickListener(AgencyCashApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_af_apply:
                fragment.submitApply();
                break;
            case R.id.tv_af_apply_cash:
                fragment.getHostActivity().start(AgenyCashRecordFragment.newInstance());
                break;
        }
    }
}
