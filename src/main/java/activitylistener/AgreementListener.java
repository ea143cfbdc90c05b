/*
 * Handles the two buttons of the splash agreement dialog for SplashFiveActivity. Only the boolean
 * flag is saved; the version string passed to onAgree is not used.
 */
package activitylistener;

import com.quarato.chatassistant.activity.SplashFiveActivity;

import config.AppConstants;
import dialog.AgreementDialog;
import util.SpUtil;

/**
 * Agreeing stores that the agreement need not be shown again and goes on; cancelling quits.
 */
public class AgreementListener implements AgreementDialog.AgreementCallback {

    public final SplashFiveActivity activity;

    public AgreementListener(SplashFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree(String version) {
        SpUtil.put(activity, AppConstants.KEY_SHOW_AGREEMENT, false);
        SplashFiveActivity.goNext(activity);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
