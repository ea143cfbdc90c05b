/*
 * Agreement dialog handlers for IndexFiveFragment. Agreeing saves KEY_SHOW_AGREEMENT as false and,
 * unlike the splash AgreementListener, does not navigate. Cancelling finishes the host activity.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import config.AppConstants;
import dialog.AgreementDialog;
import util.SpUtil;

public class IndexFiveAgreementCallback implements AgreementDialog.AgreementCallback {
    public final IndexFiveFragment fragment;

    public IndexFiveAgreementCallback(IndexFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAgree(String version) {
        SpUtil.put(IndexFiveFragment.getHostActivity(fragment), AppConstants.KEY_SHOW_AGREEMENT, false);
    }

    @Override
    public void onCancel() {
        IndexFiveFragment.getHostActivity(fragment).finish();
    }
}
