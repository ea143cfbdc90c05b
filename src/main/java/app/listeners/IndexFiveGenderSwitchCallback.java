/*
 * Reacts to a successful gender switch request. One of two toasts is shown, gender 1 picking the
 * first and any other value the second; the gender is then saved in shared preferences under
 * KEY_SEX, and the fragment is asked to reload its home info. The response body is not read.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import callback.HttpSuccessCallback;
import config.AppConstants;
import toast.ToastUtil;
import util.SpUtil;

public class IndexFiveGenderSwitchCallback implements HttpSuccessCallback {

    public final IndexFiveFragment fragment;
    public final int gender;

    public IndexFiveGenderSwitchCallback(IndexFiveFragment fragment, int gender) {
        this.fragment = fragment;
        this.gender = gender;
    }

    @Override
    public void onSuccess(String result) {
        if (gender == 1) {
            ToastUtil.show(IndexFiveFragment.getHostActivity(fragment), "已切换成男生专属");
        } else {
            ToastUtil.show(IndexFiveFragment.getHostActivity(fragment), "已切换成女生专属");
        }
        // The preference is written before the reload is triggered.
        SpUtil.put(IndexFiveFragment.getHostActivity(fragment), AppConstants.KEY_SEX, gender);
        IndexFiveFragment.triggerLoadHomeInfo(fragment);
    }
}
