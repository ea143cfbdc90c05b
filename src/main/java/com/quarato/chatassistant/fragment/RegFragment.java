/*
 * Runs the phone registration screen: it collects the phone, SMS code and password, requests a
 * verification code, and submits the registration. initView reads the device unique code and the
 * stored agency code, looks up the views, and then builds the countdown timer. All three clickable
 * views share onClick, which branches on the view id. Both requests hand this fragment to callback
 * objects, which reach its views, timer and phone through the static accessors and can close it
 * with close().
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;
import http.HttpClient;
import app.listeners.RegErrorCallback;
import app.listeners.RegFailCallback;
import app.listeners.RegInputCallback;
import app.listeners.RegLoginResultCallback;
import app.listeners.RegSendCodeCallback;
import util.CodeTimer;
import device.DeviceUtil;
import util.EncryptUtil;
import util.SpUtil;
import toast.ToastUtil;
import dialog.InputDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 注册
 */
public class RegFragment extends RainBowDelagate implements View.OnClickListener {
    public TextView getCodeText;
    public EditText codeEdit, phoneEdit, passwordEdit, confirmPasswordEdit;
    public Button submitButton;
    public LinearLayout agreementLayout;
    /**
     * validateInput fills these from the inputs on each submit; phone is also set by the get-code
     * click and by setPhone.
     */
    public String phone, password, confirmPassword, code, uniqueCode, agencyCode;
    public TextView titleView;
    /**
     * Starts at 1 and is sent unchanged as the "sex" parameter on registration; it is a public
     * field that callbacks holding the fragment can reach.
     */
    public int sex = 1;
    /**
     * Set in initTimer and exposed through getTimer; this class never starts it.
     */
    public CodeTimer timer;

    public static RegFragment newInstance() {
        RegFragment fragment = new RegFragment();
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_reg;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reg_submit_button:
                // validateInput refreshes phone, code and password, so register receives the
                // trimmed values read just now.
                if (validateInput())
                    register(phone, code, password);
                break;
            case R.id.reg_agreement_layout:
                // Opens an InputDialog with EncryptUtil.sexOptions(); its result goes to
                // RegInputCallback.
                new InputDialog(_mActivity, EncryptUtil.sexOptions(), new RegInputCallback(this));
                break;
            case R.id.get_code_text:
                phone = phoneEdit.getText().toString().trim();
                // Only the length is checked, so any 11 characters pass after trimming; for
                // example, " 13800000000 " passes, while a 10-character entry shows the toast and
                // sends nothing.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    sendSmsCode(phone);

                } else {
                    ToastUtil.show(_mActivity, "请输入正确手机号");
                }
                break;
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        uniqueCode = DeviceUtil.getUniqueCode(_mActivity);
        // Passes an empty string as the fallback when nothing is stored under AGENCY_CODE; both
        // values are read once for each view creation and reused by register.
        agencyCode = (String) SpUtil.get(_mActivity, AppConstants.AGENCY_CODE, "");
        initViews(rootView);
        // Must run after initViews, because CodeTimer is handed getCodeText, which is still null
        // before the views are looked up.
        initTimer();
    }


    private void initViews(View rootView) {
        titleView = rootView.findViewById(R.id.title_view);
        agreementLayout = rootView.findViewById(R.id.reg_agreement_layout);

        getCodeText = rootView.findViewById(R.id.get_code_text);
        codeEdit = rootView.findViewById(R.id.reg_code_edit);
        phoneEdit = rootView.findViewById(R.id.reg_phone_edit);
        passwordEdit = rootView.findViewById(R.id.reg_psw_edit);
        confirmPasswordEdit = rootView.findViewById(R.id.reg_confirm_psw_edit);
        submitButton = rootView.findViewById(R.id.reg_submit_button);


        // All three listeners are this fragment, so onClick's switch on the view id decides the
        // action.
        submitButton.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
    }

    /**
     * Checks run in a fixed order: empty phone, empty code, empty password, then mismatch. The
     * first failure shows one toast and returns false. Phone length is not checked here, and the
     * passwords are compared after trimming, so "abc " and "abc" match.
     */
    private boolean validateInput() {
        phone = phoneEdit.getText().toString().trim();
        code = codeEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(_mActivity, "请输入正确手机号");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(_mActivity, "请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(_mActivity, "请输入密码");
            return false;
        }
        if (!password.equals(confirmPassword)) {
            ToastUtil.show(_mActivity, "请确认密码一样");
            return false;
        }
        return true;
    }

    private void register(String phone, String code, String password) {
        // Sends the stored uniqueCode, agencyCode and sex along with the arguments; a success goes
        // to RegLoginResultCallback and a failure to RegErrorCallback.
        HttpClient.getInstance().url("user/mobile/register")
                .param("mobile", phone)
                .param("smsCode", code)
                .param("password", password)
                .param("uniqueCode", uniqueCode)
                .param("agencyCode", agencyCode)
                .param("sex", sex)
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .attach(_mActivity)
                .success(new RegLoginResultCallback(RegFragment.this))
                .error(new RegErrorCallback(RegFragment.this))
                .build()
                .execute();
    }

    /**
     * Reads the unique code again into a local variable instead of using the field.
     * bannelVersionNum is the fixed "quarato" here, not AppConstants.APP_VERSION, and opt is always
     * 3.
     */
    public void sendSmsCode(final String phone) {
        String uniqueCode = DeviceUtil.getUniqueCode(_mActivity);
        HttpClient.getInstance().url("sms/check/code")
                .param("phone", phone)
                .param("uniqueCode", uniqueCode)
                .param("bannelVersionNum", "quarato")
                .param("opt", 3)
                .attach(_mActivity)
                .success(new RegSendCodeCallback(RegFragment.this))
                .error(new RegFailCallback(RegFragment.this))
                .build()
                .execute();
    }

    private void initTimer() {
        // The duration is 60 * 1000 = 60000 ms with a 1000 ms interval, which gives 60 one-second
        // steps on getCodeText.
        timer = new CodeTimer(getCodeText, 60 * 1000, 1000, _mActivity);
    }

    /**
     * These static accessors let the callback classes read and set this fragment's views, timer
     * and phone.
     */
    public static SupportActivity getHostActivity(RegFragment parent) {
        return parent._mActivity;
    }

    public static TextView getTitleView(RegFragment parent) {
        return parent.titleView;
    }

    public static TextView getCodeTextView(RegFragment parent) {
        return parent.getCodeText;
    }

    public static EditText getPhoneEdit(RegFragment parent) {
        return parent.phoneEdit;
    }

    public static EditText getCodeEdit(RegFragment parent) {
        return parent.codeEdit;
    }

    public static CodeTimer getTimer(RegFragment parent) {
        return parent.timer;
    }

    public static void setPhone(RegFragment parent, String phone) {
        parent.phone = phone;
    }

    /**
     * Lets callback objects holding this fragment remove it with pop().
     */
    public void close() {
        pop();
    }
}
