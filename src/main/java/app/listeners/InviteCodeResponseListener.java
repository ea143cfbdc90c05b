package app.listeners;

import com.quarato.chatassistant.fragment.LoginFragment;
import com.quarato.chatassistant.model.BaseBean;

import config.AppConstants;
import json.JsonParser;
import toast.ToastUtil;
import util.SpUtil;

/**
 * Handles the validation reply for the code entered in LoginInviteDialogListener.
 */
public class InviteCodeResponseListener implements callback.HttpSuccessCallback {

    public final String code;
    public final LoginInviteDialogListener owner;

    public InviteCodeResponseListener(LoginInviteDialogListener owner, String code){
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<BaseBean> parser=new JsonParser<>();
        BaseBean bean=parser.parse(response,BaseBean.class);
        // Only code 200 stores the code under AGENCY_CODE; a reply that does not parse counts as
        // a wrong code.
        if(bean!=null&&bean.code== 200){
            SpUtil.put(LoginFragment.getHostActivity(owner.loginFragment),AppConstants.AGENCY_CODE,code);
        }else {
            // On any other code, it shows the error and reopens the invite dialog so the user can
            // enter the code again.
            ToastUtil.show(LoginFragment.getHostActivity(owner.loginFragment),"邀请码错误，请重新输入");
            LoginFragment.getInviteDialog(owner.loginFragment).show();
        }
    }
}
