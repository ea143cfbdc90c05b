/*
 * Resets a password in two steps that share one click handler. The send-code text posts the phone
 * number to "sms/check/code" with the device's unique code and opt 2, and the submit button posts
 * the phone, SMS code and new password to "user/mobile/findPwd". Both paths first need an
 * 11-character phone, and the submit path also needs a non-empty code and password. Results go to
 * callback classes that are given this fragment; they use the getters to reach the host activity,
 * the send-code view, the countdown timer and the inputs, and call goBack to pop this screen.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.FindPwdCodeErrorCallback;
import app.listeners.FindPwdErrorCallback;
import app.listeners.FindPwdResponseCallback;
import app.listeners.FindPwdCodeSentCallback;

import device.DeviceUtil;
import http.HttpClient;
import toast.ToastUtil;
import util.CodeTimer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Resets a forgotten password with an SMS code (opt 2).
 */
public class FindPwdFragment extends RainBowDelagate implements View.OnClickListener {
    public EditText phoneInput, codeInput, passwordInput;
    public TextView sendCodeText;
    public Button submitButton;
    public CodeTimer countDownTimer;

    public static FindPwdFragment newInstance() {
        return new FindPwdFragment();
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_find_pwd;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBar(view, "找回密码");
        phoneInput = view.findViewById(R.id.et_fp_phone);
        codeInput = view.findViewById(R.id.et_fp_code);
        passwordInput = view.findViewById(R.id.et_fp_password);
        sendCodeText = view.findViewById(R.id.tv_fp_get_code);
        submitButton = view.findViewById(R.id.btn_fp_submit);
        sendCodeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Made once with the view and bound to the send-code text; callbacks reach this same
        // instance through getCountDownTimer.
        countDownTimer = new CodeTimer(sendCodeText, 60000, 1000, _mActivity);
    }

    @Override
    public void onClick(View view) {
        // Checked before the two buttons are told apart, so a bad phone number blocks both sending
        // a code and submitting. Because of the trim, a padded 11-digit entry passes, while 10
        // digits fail the length test.
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.show(_mActivity, "请输入正确手机号");
            return;
        }
        if (view.getId() == R.id.tv_fp_get_code) {
            HttpClient.getInstance().url("sms/check/code")
                    .param("phone", phone)
                    .param("uniqueCode", DeviceUtil.getUniqueCode(_mActivity))
                    .param("opt", 2)
                    .success(new FindPwdCodeSentCallback(this))
                    .error(new FindPwdCodeErrorCallback(this))
                    .build()
                    .execute();
            return;
        }
        // Reached only from the submit button. Trimming makes a password of only spaces count as
        // empty, and it also removes leading and trailing spaces from a real password before it is
        // sent.
        String code = codeInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(_mActivity, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(_mActivity, "请输入密码");
            return;
        }
        HttpClient.getInstance().url("user/mobile/findPwd")
                .param("mobile", phone)
                .param("smsCode", code)
                .param("password", password)
                .success(new FindPwdResponseCallback(this))
                .error(new FindPwdErrorCallback(this))
                .build()
                .execute();
    }

    public SupportActivity getHostActivity() {
        return _mActivity;
    }

    public TextView getSendCodeButton() {
        return sendCodeText;
    }

    public CodeTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void goBack() {
        pop();
    }

    public static EditText getCodeInput(FindPwdFragment parent) {
        return parent.codeInput;
    }

    public static EditText getPasswordInput(FindPwdFragment parent) {
        return parent.passwordInput;
    }
}
