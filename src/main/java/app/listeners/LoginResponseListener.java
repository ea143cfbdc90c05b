/*
 * Completes a login from the server reply. When the account is reported as mobile-bound, it saves
 * the token, name and portrait URL in shared preferences and shows a toast. It then switches the
 * home fragment to its user center if that fragment is found, and pops the login fragment.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.HomeIndexFragment;
import com.quarato.chatassistant.fragment.LoginFragment;
import com.quarato.chatassistant.model.LoginBean;

import config.AppConstants;
import json.JsonParser;
import toast.ToastUtil;
import util.SpUtil;

public class LoginResponseListener implements callback.HttpSuccessCallback {

    public final LoginFragment loginFragment;

    public LoginResponseListener(LoginFragment fragment){
        this.loginFragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<LoginBean> parser =new JsonParser<>();
        LoginBean bean =parser.parse(response,LoginBean.class);

        // Only isMobileBinding == 1 counts as logged in. Any other value, null data or a reply
        // that does not parse stores nothing and leaves the login screen open with no message.
        if(bean!=null&&bean.data!=null&&bean.data.isMobileBinding==1){

            //首先将token存入sp中
            SpUtil.put(LoginFragment.getHostActivity(loginFragment), AppConstants.TOKEN,
                    bean.data.token);
            //存入名字
            SpUtil.put(LoginFragment.getHostActivity(loginFragment), AppConstants.KEY_NAME,
                    bean.data.name);
            //存入头像
            SpUtil.put(LoginFragment.getHostActivity(loginFragment), AppConstants.KEY_PORTRAIT_URL,
                    bean.data.portraitUrl);

            //显示登录信息
            ToastUtil.show(LoginFragment.getHostActivity(loginFragment),
                    "登录成功");

            //获取主界面 HomeIndexFragment
            HomeIndexFragment homeFragment= LoginFragment.getHostActivity(loginFragment).findFragment(HomeIndexFragment.class);
            // The home fragment may be absent from the host; the pop below still runs in that
            // case.
            if(homeFragment!=null){
                homeFragment.switchToUserCenter();
            }
            loginFragment.pop();
        }
    }
}
