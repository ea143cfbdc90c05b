/*
 * Dialog listener used by VerbalTrickListFragment. Confirming opens the member page. Cancelling
 * starts PayFragment for the stored member plan with request code 300, so the payment result comes
 * back to the list fragment.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.OpenMemberFragment;
import com.quarato.chatassistant.fragment.PayFragment;
import com.quarato.chatassistant.fragment.VerbalTrickListFragment;

import dialog.ActionDialog;

public class VerbalTrickPayCallback implements ActionDialog.DialogListener {

    public final VerbalTrickListFragment fragment;

    public VerbalTrickPayCallback(VerbalTrickListFragment verbalTrickListFragment) {
        this.fragment = verbalTrickListFragment;
    }

    @Override
    public void onConfirm(String content) {
        VerbalTrickListFragment.getHostActivity(fragment).start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {
        // Needs the member bean stored by MemberListCallback. The price is converted to a String
        // by concatenation, and the final argument 3 is passed through to PayFragment unchanged.
        PayFragment payFragment = PayFragment.newInstance(VerbalTrickListFragment.getMemberBean(fragment).id, VerbalTrickListFragment.getMemberBean(fragment).price + "", VerbalTrickListFragment.getMemberBean(fragment).title, 3);
        fragment.startForResult(payFragment, 300);
    }
}
