/*
 * Screen with one account field and a submit button; the activity is its own click listener and
 * HTTP success callback. Submit checks the trimmed account, then posts it with the saved login
 * token to agency/incomeInfo/save. The reply's message is always toasted. The screen closes only
 * on code 200, so a rejected save keeps the input for another try. Other screens open it through
 * start.
 */
package com.quarato.chatassistant.activity;

import callback.HttpSuccessCallback;
import config.AppConstants;
import http.HttpClient;
import json.JsonParser;
import toast.ToastUtil;
import util.SpUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.BaseBean;

/**
 * Lets an agent save the account that withdrawals are paid to.
 */
public class AddIncomeInfoActivity extends Activity implements View.OnClickListener, HttpSuccessCallback {

    public EditText accountInput;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_income_info);
        ((TextView) findViewById(R.id.tv_common_title)).setText("收款信息");
        accountInput = findViewById(R.id.et_aii_account);
        findViewById(R.id.back_bar).setOnClickListener(this);
        findViewById(R.id.btn_aii_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One handler serves both views, and any id other than back_bar is treated as submit.
        if (view.getId() == R.id.back_bar) {
            finish();
            return;
        }
        // The input is trimmed, so spaces alone count as an empty account and trigger the prompt
        // toast.
        String account = accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(this, "请输入收款账号");
            return;
        }
        // The token is read from SpUtil at click time, not once in onCreate.
        HttpClient.getInstance().url("agency/incomeInfo/save")
                .param("token", (String) SpUtil.get(this, AppConstants.TOKEN, ""))
                .param("account", account)
                .success(this)
                .build()
                .execute();
    }

    @Override
    public void onSuccess(String response) {
        BaseBean bean = new JsonParser<BaseBean>().parse(response, BaseBean.class);
        ToastUtil.show(this, bean.message);
        if (bean.code == 200) {
            finish();
        }
    }

    /**
     * Static entry point that builds a plain explicit Intent for this activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddIncomeInfoActivity.class));
    }
}
