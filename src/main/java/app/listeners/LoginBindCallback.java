/*
 * Completes a login once the reply shows the mobile number is bound. It saves the token, name,
 * portrait URL and VIP flag to shared preferences and shows a success toast. It then switches the
 * home fragment to the user centre if one is found, and closes the login page. Any other reply,
 * including one that fails to parse, is ignored with no message.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.HomeIndexFragment;
import com.quarato.chatassistant.fragment.LoginFragment;
import com.quarato.chatassistant.model.LoginBean;

import config.AppConstants;
import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;
import util.SpUtil;

public class LoginBindCallback implements HttpSuccessCallback {

    private final LoginFragment fragment;

    public LoginBindCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LoginBean loginBean = new JsonParser<LoginBean>().parse(response, LoginBean.class);
        // Only isMobileBinding equal to 1 counts here; the reply's code field is not checked.
        if (null != loginBean && null != loginBean.data && loginBean.data.isMobileBinding == 1) {
            SpUtil.put(LoginFragment.getHostActivity(fragment), AppConstants.TOKEN, loginBean.data.token);
            SpUtil.put(LoginFragment.getHostActivity(fragment), AppConstants.KEY_NAME, loginBean.data.name);
            SpUtil.put(LoginFragment.getHostActivity(fragment), AppConstants.KEY_PORTRAIT_URL, loginBean.data.portraitUrl);
            SpUtil.put(LoginFragment.getHostActivity(fragment), AppConstants.KEY_VIP, loginBean.data.vip);
            ToastUtil.show(LoginFragment.getHostActivity(fragment), "登录成功");
            HomeIndexFragment mainFragment = LoginFragment.getHostActivity(fragment).findFragment(HomeIndexFragment.class);
            if (mainFragment != null) {
                mainFragment.switchToUserCenter();
            }
            fragment.closeLoginPage();
        }
    }
}
