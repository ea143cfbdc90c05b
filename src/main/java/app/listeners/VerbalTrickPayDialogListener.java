package app.listeners;

import com.quarato.chatassistant.fragment.OpenMemberFragment;
import com.quarato.chatassistant.fragment.PayFragment;
import com.quarato.chatassistant.fragment.VerbalTrickRankingList;

import dialog.ActionDialog;

/**
 * Routes the two buttons of the member dialog. Cancel starts the pay fragment for the stored
 * member plan and waits for its result under request code 300; confirm opens the member fragment.
 */
public class VerbalTrickPayDialogListener implements ActionDialog.DialogListener {

    public final VerbalTrickRankingList rankingList;

    public VerbalTrickPayDialogListener(VerbalTrickRankingList list) {
        this.rankingList = list;
    }

    @Override
    public void onCancel() {
        // The stored member plan must already be set by the member reply, since it is read three
        // times here; the price becomes text by appending an empty string.
        rankingList.startForResult(PayFragment.newInstance(rankingList.getMemberBean(rankingList).id,
                rankingList.getMemberBean(rankingList).price + "",
                rankingList.getMemberBean(rankingList).title, 3), 300);
    }

    @Override
    public void onConfirm(String code) {
        rankingList.getHostActivity(rankingList).start(OpenMemberFragment.newInstance());
    }
}
