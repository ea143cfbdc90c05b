/*
 * Sends a feedback text. The submit button's listener calls submitFeedback, which runs submit: the
 * input is trimmed and checked, then posted to user/suggestion with the stored token, and
 * SuggestionResponseCallback handles the reply.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import http.HttpClient;

import util.SpUtil;

import app.listeners.SuggestionResponseCallback;
import app.listeners.SuggestionSubmitClickListener;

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

/**
 * 意见反馈
 */
public class SuggestionFragment extends RainBowDelagate {

    public EditText contentInput;
    public Button submitButton;

    public static SuggestionFragment newInstance() {
        return new SuggestionFragment();
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_suggestion;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBar(view, "意见反馈");
        contentInput = view.findViewById(R.id.et_suggestion_content);
        submitButton = view.findViewById(R.id.btn_suggestion_submit);
        submitButton.setOnClickListener(new SuggestionSubmitClickListener(this));
    }

    private void submit() {
        // Trimming makes input of only whitespace count as empty: "  " becomes "", which shows the
        // toast and sends nothing.
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(_mActivity, "请输入反馈内容");
            return;
        }
        // The token is read with "" as its default and cast to String; no error callback is set
        // for this request.
        HttpClient.getInstance().url("user/suggestion")
                .param("token", (String) SpUtil.get(_mActivity, AppConstants.TOKEN, ""))
                .param("content", content)
                .success(new SuggestionResponseCallback(this))
                .build()
                .execute();
    }

    public static void submitFeedback(SuggestionFragment parent) {
        parent.submit();
    }

    public static SupportActivity getHostActivity(SuggestionFragment parent) {
        return parent._mActivity;
    }
}
