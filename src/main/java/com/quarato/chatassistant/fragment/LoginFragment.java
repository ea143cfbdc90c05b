/*
 * Runs the sign-in page. initView binds the form, wires the buttons to onClick and sizes the
 * header art from the screen width, and onClick routes each tap. Login taps first check the agency
 * code stored in SpUtil and open an invite dialog when it is empty; otherwise password login, the
 * QQ path or the Weixin path goes ahead, the last two only when the agreement box is ticked. Each
 * request hands this fragment to a listener object from app.listeners, and the public static
 * getters let those objects reach the activity, the dialog and the input views.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.LoginBindCallback;
import app.listeners.LoginInviteDialogListener;
import app.listeners.LoginCodeSentCallback;
import app.listeners.LoginFailPopCallback;
import app.listeners.LoginFailTipCallback;
import app.listeners.LoginInputListener;
import app.listeners.LoginLinkClickListener;
import app.listeners.LoginResponseListener;
import app.listeners.LoginSuccessCallback;
import app.listeners.LoginVerifyListener;

import permission.PermissionHelper;

import util.CodeTimer;
import util.ScreenUtils;
import util.SpUtil;

import dialog.ActionDialog;

import device.DeviceUtil;
import http.HttpClient;
import share.ShareManager;
import toast.ToastUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.widget.AutoLinkStyleTextView;

import java.util.WeakHashMap;

import me.yokeyword.fragmentation.SupportActivity;

public class LoginFragment extends RainBowDelagate implements View.OnClickListener {
    public ImageView backImage;
    public TextView forgetText;
    public EditText phoneInput;
    public EditText passwordInput;
    public EditText loginPasswordInput;
    public TextView getCodeText;
    public TextView registerText;
    public TextView forgetPwdText;
    public Button loginButton;
    public ImageView wxLoginImage, qqLoginImage, loginBgImage;
    public LinearLayout thirdLoginLayout;
    public CheckBox agreeCheck;
    /**
     * Created once in initView over the send-code view, with a 60000 ms span and a 1000 ms step;
     * this class never starts it, so starting it is left to code that holds the public field.
     */
    public CodeTimer codeTimer;
    public AutoLinkStyleTextView userLicenseText;
    public LinearLayout marginLayout;
    /**
     * Read from SpUtil with an empty default, so a missing stored code becomes the empty string
     * and makes onClick open the invite dialog; the same value goes out with each login request.
     */
    public String agencyCode;
    /**
     * Replaced each time showInviteDialog runs; getInviteDialog hands the latest one to code
     * outside the class.
     */
    public ActionDialog inviteDialog;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_login;
    }

    /**
     * Lint's WrongViewCast check is silenced for the findViewById assignments below.
     */
    @SuppressLint("WrongViewCast")
    private void bindViews(View view) {
        userLicenseText = view.findViewById(R.id.r_userlic);
        backImage = view.findViewById(R.id.iv_back);
        forgetText = view.findViewById(R.id.tv_forget);
        marginLayout = view.findViewById(R.id.login_margin_layout);
        phoneInput = view.findViewById(R.id.feiji);
        passwordInput = view.findViewById(R.id.password);
        getCodeText = view.findViewById(R.id.tv_get_code);
        loginButton = view.findViewById(R.id.bt_login);
        qqLoginImage = view.findViewById(R.id.iv_qqlogin);
        wxLoginImage = view.findViewById(R.id.iv_wxlogin);
        loginBgImage = view.findViewById(R.id.main_login_bg);
        thirdLoginLayout = view.findViewById(R.id.thrid_login_layout);
        loginPasswordInput = view.findViewById(R.id.xingfu);
        registerText = view.findViewById(R.id.tv_register);
        forgetPwdText = view.findViewById(R.id.tv_code_forget);
        agreeCheck = view.findViewById(R.id.cb_agree_user);
        // The license view is initialised before its click callback is attached, and the callback
        // receives this fragment so it can act on the page.
        userLicenseText.init();
        userLicenseText.setOnClickCallBack(new LoginLinkClickListener(this));
    }

    private void initCodeTimer() {
        codeTimer = new CodeTimer(getCodeText, 60000, 1000, _mActivity);
    }

    private void showInviteDialog() {
        // The title joins a fixed greeting with the app_name resource, and the dialog's buttons
        // report to LoginInviteDialogListener, which is also given this fragment.
        inviteDialog = new ActionDialog(_mActivity, "欢迎使用" + getResources().getString(R.string.app_name),
                new LoginInviteDialogListener(this), "请填写邀请码");
        inviteDialog.setConfirmText("确定");
        inviteDialog.setCancelText("退出");
        inviteDialog.setCancelable(false);
        inviteDialog.show();
    }

    private void startQqLogin() {
        // The permission request starts only when the agreement box is ticked, and its outcome
        // goes to LoginInputListener rather than back to this method.
        if (agreeCheck.isChecked()) {
            PermissionHelper.getInstance().setListener(new LoginInputListener(this))
                    .request(_mActivity);
        } else {
            ToastUtil.show(_mActivity, "请同意用户协议与隐私政策");
        }
    }

    private void startWeixinLogin() {
        if (agreeCheck.isChecked()) {
            // Same agreement check as startQqLogin; ShareManager reports back through
            // LoginVerifyListener.
            ShareManager.getInstance().setListener(new LoginVerifyListener(this)).start();
        } else {
            ToastUtil.show(_mActivity, "请同意用户协议与隐私政策");
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Read here before bindViews, and onClick reads it again on every tap.
        agencyCode = (String) SpUtil.get(_mActivity, AppConstants.AGENCY_CODE, "");
        bindViews(view);
        loginButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        wxLoginImage.setOnClickListener(this);
        qqLoginImage.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        initCodeTimer();
        // size the background image and the form padding from the screen width
        int screenWidth = ScreenUtils.getScreenWidth((Context) _mActivity);
        // For a 1080 px wide screen: bgHeight = (int) 993.6 = 993, topOffset = 248 and topMargin =
        // 348, and the form gets 135 px of left padding and 248 px of top padding.
        int bgHeight = (int) (screenWidth * 0.92F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, bgHeight);
        int topOffset = bgHeight / 4;
        params.topMargin = topOffset + 100;
        loginBgImage.setLayoutParams(params);
        marginLayout.setPadding(screenWidth / 8, topOffset, 0, 0);
        thirdLoginLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        String phone;
        String password;
        // without a stored agency code the user is asked for an invite code first
        agencyCode = (String) SpUtil.get(_mActivity, AppConstants.AGENCY_CODE, "");
        switch (view.getId()) {
            case R.id.iv_back:
                // Opened on its own (not as a home tab), the page only closes.
                if (getParentFragment() != null) ((HomeIndexFragment) getParentFragment()).switchToUserCenter();
                pop();
                break;
            case R.id.tv_register:
                RegFragment regFragment = RegFragment.newInstance();
                // Register and forgot-password open on top of this page through the host activity,
                // with no checks.
                _mActivity.start(regFragment);
                break;
            case R.id.iv_qqlogin:
                // Both third-party paths return early while the agency code is empty, so the
                // agreement check in startQqLogin or startWeixinLogin is reached only once a code
                // exists.
                if (TextUtils.isEmpty(agencyCode)) {
                    showInviteDialog();
                    return;
                }
                startQqLogin();
                break;
            case R.id.iv_wxlogin:
                if (TextUtils.isEmpty(agencyCode)) {
                    showInviteDialog();
                    return;
                }
                startWeixinLogin();
                break;
            case R.id.bt_login:
                // The checks run in a fixed order, and the first one that fails shows its toast
                // and stops: agency code, then phone, then password, then the agreement box.
                if (TextUtils.isEmpty(agencyCode)) {
                    showInviteDialog();
                } else {
                    phone = phoneInput.getText().toString().trim();
                    password = loginPasswordInput.getText().toString().trim();
                    // Only the ends of the input are trimmed, so the phone must be exactly 11
                    // characters; "138 0000 0000" has 13 and is rejected.
                    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                        ToastUtil.show(_mActivity, "请输入正确手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.show(_mActivity, "请输入密码");
                        return;
                    }
                    if (!agreeCheck.isChecked()) {
                        ToastUtil.show(_mActivity, "请同意用户协议与隐私政策");
                        return;
                    }
                    loginWithPassword(phone, password);
                }
                break;
            case R.id.tv_get_code:
                // Sending a code checks only the phone number; this branch needs neither an agency
                // code nor the agreement box.
                phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtil.show(_mActivity, "请输入正确手机号");
                    return;
                }
                sendSmsCode(phone);
                break;
            case R.id.tv_code_forget:
                FindPwdFragment pwdFragment = FindPwdFragment.newInstance();
                _mActivity.start(pwdFragment);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Public so that code outside this class can pass in the uid and token it got; whatever
     * agencyCode holds at call time is what gets sent.
     */
    public void loginWithQq(String uid, String accessToken) {
        // The QQ and Weixin requests send the same four fields and differ only in URL and success
        // listener; neither sets an error listener or attaches the activity, unlike the two
        // requests below.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("openId", uid);
        params.put("accessToken", accessToken);
        params.put("agencyCode", agencyCode);
        params.put("bannelVersionNum", AppConstants.APP_VERSION);
        HttpClient.getInstance()
                .url("user/qq/login")
                .params(params)
                .success(new LoginResponseListener(this))
                .build()
                .execute();
    }

    /**
     * Success goes to LoginBindCallback rather than the LoginResponseListener used for QQ.
     */
    public void loginWithWeixin(String uid, String accessToken) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("openId", uid);
        params.put("accessToken", accessToken);
        params.put("agencyCode", agencyCode);
        params.put("bannelVersionNum", AppConstants.APP_VERSION);
        HttpClient.getInstance()
                .url("user/weixin/login")
                .params(params)
                .success(new LoginBindCallback(this))
                .build()
                .execute();
    }

    /**
     * Sends the phone, the device's unique code from DeviceUtil and opt 1; success goes to
     * LoginCodeSentCallback and failure to LoginFailPopCallback, and both are given this fragment.
     */
    public void sendSmsCode(String phone) {
        String machineCode = DeviceUtil.getUniqueCode(_mActivity);
        HttpClient.getInstance()
                .url("sms/check/code")
                .param("phone", phone)
                .param("uniqueCode", machineCode)
                .param("opt", 1)
                .attach(_mActivity)
                .success(new LoginCodeSentCallback(this))
                .error(new LoginFailPopCallback(this))
                .build()
                .execute();
    }

    /**
     * Reached only from the bt_login branch after every check has passed; failures go to
     * LoginFailTipCallback, a different callback from the one sendSmsCode uses.
     */
    private void loginWithPassword(String phone, String password) {
        HttpClient.getInstance()
                .url("user/mobile/login")
                .param("mobile", phone)
                .param("password", password)
                .param("agencyCode", agencyCode)
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .attach(_mActivity)
                .success(new LoginSuccessCallback(this))
                .error(new LoginFailTipCallback(this))
                .build()
                .execute();
    }

    /**
     * These static getters take the fragment as an argument so that listener classes holding this
     * fragment can reach its activity, dialog and views.
     */
    public static SupportActivity getHostActivity(LoginFragment parent) {
        return parent._mActivity;
    }

    public static ActionDialog getInviteDialog(LoginFragment parent) {
        return parent.inviteDialog;
    }

    public static TextView getSendCodeView(LoginFragment parent) {
        return parent.getCodeText;
    }

    public static EditText getPhoneInput(LoginFragment parent) {
        return parent.phoneInput;
    }

    /**
     * The password that is sent, so the field the user typed in is the one cleared.
     */
    public static EditText getPasswordInput(LoginFragment parent) {
        return parent.loginPasswordInput;
    }

    /**
     * Public wrapper around pop, so code outside this class can close the page.
     */
    public void closeLoginPage() {
        pop();
    }
}
