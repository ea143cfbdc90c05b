package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import config.AppConstants;
import dialog.AgreementDialog;
import util.SpUtil;

public class IndexFivePayCallback implements AgreementDialog.AgreementCallback {
    public final IndexFiveFragment fragment;

    public IndexFivePayCallback(IndexFiveFragment fragment) {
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
