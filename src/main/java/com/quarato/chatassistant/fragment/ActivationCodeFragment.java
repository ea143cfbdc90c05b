/*
 * Screen for redeeming an activation code. initView sets the title, finds the code field and the
 * submit button, and gives the button a click listener built with this fragment.
 * submitActivationCode sends the code with the saved login token, or sends the user to login when
 * no token is stored. getHostActivity lets the objects that receive this fragment reach its host
 * activity.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import http.HttpClient;

import util.SpUtil;

import app.listeners.ActivationClickListener;
import app.listeners.ActivationCodeCallback;
import app.listeners.ActivationCompleteCallback;
import app.listeners.ActivationErrorCallback;

import toast.ToastUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportActivity;

public class ActivationCodeFragment extends RainBowDelagate {

    public Button submitButton;
    public EditText codeInput;

    public static ActivationCodeFragment newInstance() {
        Bundle args = new Bundle();
        ActivationCodeFragment fragment = new ActivationCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.activation_fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBar(view, "激活码兑换");
        submitButton = view.findViewById(R.id.btn_p_submit);
        codeInput = view.findViewById(R.id.et_p_activation_code);
        submitButton.setOnClickListener(new ActivationClickListener(this));
    }

    public void submitActivationCode(String code) {
        // The token defaults to an empty string when none is saved, so the empty check below
        // covers both absent and blank values.
        String token = (String) SpUtil.get(_mActivity, AppConstants.TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            // Success, error and completion each go to a separate callback object that is given
            // this fragment.
            HttpClient.getInstance().url("activationCode")
                    .param("token", token)
                    .param("code", code)
                    .success(new ActivationCodeCallback(this))
                    .error(new ActivationErrorCallback(this))
                    .onComplete(new ActivationCompleteCallback(this))
                    .build()
                    .execute();
        } else {
            ToastUtil.show(_mActivity, "请先登录");
            // Pushes the login screen on top of this one, so this screen stays on the stack
            // beneath it.
            _mActivity.start(LoginFragment.newInstance());
        }
    }

    public SupportActivity getHostActivity() {
        return _mActivity;
    }
}
