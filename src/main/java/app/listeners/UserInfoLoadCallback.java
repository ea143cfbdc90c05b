/*
 * Applies the user profile reply to the user center screen and caches parts of it. The JSON is
 * parsed into a LoginBean, and on code 200 its data fills the avatar, the VIP header and account
 * line, the name and the agency code views, while several fields are saved to shared preferences.
 * Other codes are passed to ClipboardUtil.handleErrorCode and the server message is toasted. A
 * reply that fails to parse is ignored.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.quarato.chatassistant.fragment.UserCenterFragment;
import com.quarato.chatassistant.model.LoginBean;

import callback.HttpSuccessCallback;
import config.AppConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import json.JsonParser;
import toast.ToastUtil;
import util.ClipboardUtil;
import util.SpUtil;

public class UserInfoLoadCallback implements HttpSuccessCallback {

    public final UserCenterFragment fragment;

    public UserInfoLoadCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<LoginBean> parser = new JsonParser<>();
        LoginBean loginBean = parser.parse(response, LoginBean.class);
        if (loginBean != null && loginBean.code == 200) {
            // data is used without a null check, so a 200 reply must carry it.
            LoginBean.LoginParamsBean paramsBean = loginBean.data;
            // 加载头像
            Glide.with(UserCenterFragment.getHostActivity(fragment)).load(paramsBean.portraitUrl)
                    .apply(RequestOptions.placeholderOf(UserCenterFragment.getProgressView(fragment)))
                    .into(UserCenterFragment.getAvatarImage(fragment));
            // 是否开通
            if (paramsBean.vip == 1) {
                // vip 1 shows the header container and the account line with vipTime; any other
                // value hides both with GONE, so they take no space.
                UserCenterFragment.getAccountText(fragment).setVisibility(View.VISIBLE);
                UserCenterFragment.getHeaderContainer(fragment).setVisibility(View.VISIBLE);
                UserCenterFragment.getAccountText(fragment).setText("" + paramsBean.vipTime + "");
            } else {
                UserCenterFragment.getHeaderContainer(fragment).setVisibility(View.GONE);
                UserCenterFragment.getAccountText(fragment).setVisibility(View.GONE);
            }
            // 昵称
            UserCenterFragment.getNameText(fragment).setText(paramsBean.name);
            // Name and portrait URL are cached only when non-empty, so a blank value keeps what
            // was stored before; vip and agency are written every time.
            if(!TextUtils.isEmpty(paramsBean.name)) {
                SpUtil.put(UserCenterFragment.getHostActivity(fragment), AppConstants.KEY_NAME, paramsBean.name);
            }
            if(!TextUtils.isEmpty(paramsBean.portraitUrl)) {
                SpUtil.put(UserCenterFragment.getHostActivity(fragment), AppConstants.KEY_PORTRAIT_URL, paramsBean.portraitUrl);
            }
            SpUtil.put(UserCenterFragment.getHostActivity(fragment), AppConstants.KEY_VIP, paramsBean.vip);
            SpUtil.put(UserCenterFragment.getHostActivity(fragment), AppConstants.KEY_AGENCY, paramsBean.agency);
            // The agency flag is stored and also passed to setAgentStatus on the fragment.
            UserCenterFragment.setAgentStatus(fragment, paramsBean.agency);
            // 代理商编码
            if(paramsBean.agencyCode != null) {
                // agencyCode and moneyPicUrl are checked only for null, so an empty string is
                // still stored, and the code is still shown.
                SpUtil.put(UserCenterFragment.getHostActivity(fragment), AppConstants.AGENCY_CODE, paramsBean.agencyCode);
                UserCenterFragment.getLevelText(fragment).setText("" + paramsBean.agencyCode);
            }
            if(paramsBean.moneyPicUrl != null) {
                SpUtil.put(UserCenterFragment.getHostActivity(fragment), AppConstants.KEY_MONEY_PIC, paramsBean.moneyPicUrl);
            }
        } else if(loginBean != null) {
            ClipboardUtil.handleErrorCode(fragment, loginBean.code);
            ToastUtil.show(UserCenterFragment.getHostActivity(fragment), loginBean.message);
        }
    }
}
