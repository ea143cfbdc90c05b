/*
 * Shows the VIP prompt when a row's VIP element is tapped in the verbal trick list. An existing
 * VIP dialog is shown as it is, or showVipPrompt is called with the prompt text when there is
 * none. The row position is not used.
 */
package app.listeners;

import com.quarato.chatassistant.adapter.VerbalTrickListAdapter;
import com.quarato.chatassistant.fragment.VerbalTrickListFragment;

public class VerbalTrickVipPromptListener implements VerbalTrickListAdapter.OnItemVipClickListener {

    public final VerbalTrickListFragment fragment;

    public VerbalTrickVipPromptListener(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVipClick(int position) {
        if (VerbalTrickListFragment.getVipDialog(fragment) != null) {
            // Unlike the search handlers, the existing dialog's message is not set again here.
            VerbalTrickListFragment.getVipDialog(fragment).show();
        } else {
            VerbalTrickListFragment.showVipPrompt(fragment, "开通会员即可使用");
        }
    }
}
