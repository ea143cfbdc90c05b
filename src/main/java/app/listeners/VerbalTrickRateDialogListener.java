/*
 * Rating prompt callback: cancel opens this app's page in a store through a market URI and records
 * IS_RATED in shared preferences, while confirm does nothing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.quarato.chatassistant.fragment.VerbalTrickRankingList;

import config.AppConstants;
import dialog.ActionDialog;
import util.SpUtil;

public class VerbalTrickRateDialogListener implements ActionDialog.DialogListener {

    public final VerbalTrickRankingList rankingList;

    public VerbalTrickRateDialogListener(VerbalTrickRankingList list) {
        this.rankingList = list;
    }

    @Override
    public void onCancel() {
        //打开应用市场
        Uri uri = Uri.parse("market://details?id=" + rankingList.getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK opens the store in its own task rather than on top of this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // IS_RATED is set to true after this block whether or not a store app was found.
        try {
            rankingList.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app store on the device: the prompt only closes.
        }
        // 将已评价写入sp
        SpUtil.put(rankingList.getActivity(), AppConstants.IS_RATED, true);
    }

    @Override
    public void onConfirm(String code) {
    }
}
