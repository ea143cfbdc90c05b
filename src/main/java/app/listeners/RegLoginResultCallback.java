/*
 * Handles the result of a RegFragment login request. On code 200 it stores the token, name,
 * portrait URL and VIP flag through SpUtil, clears the phone and code fields, stops the countdown,
 * shows a toast, switches the home page to the user center if one is found, and closes the page.
 * Any other parsed code shows the server message.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.HomeIndexFragment;
import com.quarato.chatassistant.fragment.RegFragment;
import com.quarato.chatassistant.model.LoginBean;

import config.AppConstants;
import json.JsonParser;
import callback.HttpSuccessCallback;
import toast.ToastUtil;
import util.SpUtil;

public class RegLoginResultCallback implements HttpSuccessCallback {
    public final RegFragment fragment;

    public RegLoginResultCallback(RegFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        JsonParser<LoginBean> parser = new JsonParser<>();
        LoginBean obj = parser.parse(json, LoginBean.class);
        if (obj != null && obj.code == 200) {
            // Each value is stored under its own AppConstants key, and the same keys must be used
            // wherever these values are read back.
            SpUtil.put(RegFragment.getHostActivity(fragment), AppConstants.TOKEN, obj.data.token);
            SpUtil.put(RegFragment.getHostActivity(fragment), AppConstants.KEY_NAME, obj.data.name);
            SpUtil.put(RegFragment.getHostActivity(fragment), AppConstants.KEY_PORTRAIT_URL, obj.data.portraitUrl);
            SpUtil.put(RegFragment.getHostActivity(fragment), AppConstants.KEY_VIP, obj.data.vip);
            RegFragment.getPhoneEdit(fragment).setText("");
            RegFragment.getCodeEdit(fragment).setText("");
            RegFragment.getTimer(fragment).cancel();
            // onFinish is called directly after cancel, so whatever the timer does when it
            // finishes also runs when it is stopped early.
            RegFragment.getTimer(fragment).onFinish();
            ToastUtil.show(RegFragment.getHostActivity(fragment), "注册成功");
            // The home fragment is looked up through the host activity, as this page has no
            // parent. Without it the switch is skipped and the page only closes.
            HomeIndexFragment home = RegFragment.getHostActivity(fragment).findFragment(HomeIndexFragment.class);
            if (home != null) {
                home.switchToUserCenter();
            }
            fragment.close();
        } else if (obj != null) {
            // This branch runs only when parsing worked but the code is not 200. A response that
            // cannot be parsed gives no feedback at all.
            ToastUtil.show(RegFragment.getHostActivity(fragment), obj.message);
        }
    }
}
