/*
 * Handles the login reply. With code 200 it stores the token and profile fields in shared
 * preferences, clears the phone and password inputs, resets the code countdown and shows a success
 * toast. It then switches the parent home fragment to the user centre and closes the login page. A
 * parsed reply with another code shows its message, and a reply that does not parse does nothing.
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

public class LoginSuccessCallback implements HttpSuccessCallback {

    private final LoginFragment fragment;

    public LoginSuccessCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LoginBean loginBean = new JsonParser<LoginBean>().parse(response, LoginBean.class);
        if (loginBean != null && loginBean.code == 200) {
            // A 200 reply must carry data, which is read directly; sex is saved on this path as
            // well.
            SpUtil.put(LoginFragment.getHostActivity(fragment), AppConstants.TOKEN, loginBean.data.token);
            SpUtil.put(LoginFragment.getHostActivity(fragment), AppConstants.KEY_NAME, loginBean.data.name);
            SpUtil.put(LoginFragment.getHostActivity(fragment), AppConstants.KEY_PORTRAIT_URL, loginBean.data.portraitUrl);
            SpUtil.put(LoginFragment.getHostActivity(fragment), AppConstants.KEY_VIP, loginBean.data.vip);
            SpUtil.put(LoginFragment.getHostActivity(fragment), AppConstants.KEY_SEX, loginBean.data.sex);
            LoginFragment.getPhoneInput(fragment).setText("");
            LoginFragment.getPasswordInput(fragment).setText("");
            // CountDownTimer.cancel does not call onFinish, so onFinish is called directly to run
            // the end-of-count work at once.
            fragment.codeTimer.cancel();
            fragment.codeTimer.onFinish();
            ToastUtil.show(LoginFragment.getHostActivity(fragment), "登录成功");
            HomeIndexFragment parent = (HomeIndexFragment) fragment.getParentFragment();
            if (null != parent) {
                parent.switchToUserCenter();
            }
            fragment.closeLoginPage();
        } else if (loginBean != null) {
            ToastUtil.show(LoginFragment.getHostActivity(fragment), loginBean.message);
        }
    }
}
