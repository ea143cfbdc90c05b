/*
 * Withdrawal-request screen. The available balance is passed in as a string argument and shown on
 * screen. It is then used to check the amount the user types before that amount is posted with the
 * login token. The submit button and the withdraw-all text share one click listener created with
 * the fragment.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import http.HttpClient;

import util.SpUtil;

import app.listeners.AgencyCashApplyCallback;
import app.listeners.AgencyCashApplyClickListener;

import toast.ToastUtil;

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

public class AgencyCashApplyFragment extends RainBowDelagate {

    public TextView balanceText, withdrawAllView;
    public EditText amountInput;
    public Button submitButton;
    public String balance;
    /**
     * Built when the fragment object is constructed, before any view exists, and then attached to
     * two views in initView.
     */
    public View.OnClickListener clickListener = new AgencyCashApplyClickListener(this);

    public static AgencyCashApplyFragment newInstance(String balance) {

        Bundle args = new Bundle();
        // Stored under the key cash; initView reads it back from the same key, and validateAmount
        // parses it as a number.
        args.putString("cash", balance);
        AgencyCashApplyFragment fragment = new AgencyCashApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_agency_cash_apply;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBarWithOption(view, "提现申请", true);
        balance = getArguments().getString("cash");
        balanceText = view.findViewById(R.id.tv_aca_balance);
        balanceText.setText("可提现金额：" + balance + "元");
        submitButton = view.findViewById(R.id.btn_af_apply);
        amountInput = view.findViewById(R.id.et_aca_amount);
        withdrawAllView = view.findViewById(R.id.tv_af_apply_cash);
        submitButton.setOnClickListener(clickListener);
        withdrawAllView.setOnClickListener(clickListener);
    }

    public void submitApply() {
        // The amount is sent as trimmed text, only after validateAmount has checked it.
        if (!validateAmount(amountInput.getText().toString().trim())) return;
        // An absent token is sent as the empty-string default.
        String token = (String) SpUtil.get(getActivity(), AppConstants.TOKEN, "");
        HttpClient.getInstance().url("agency/cashApply/do")
                .param("token", token)
                .param("money", amountInput.getText().toString().trim())
                .success(new AgencyCashApplyCallback(this))
                .build()
                .execute();
    }

    /**
     * Empty input is rejected with a toast. Otherwise both strings are parsed as doubles, and the
     * amount may equal the balance but not exceed it. Example: with balance 100.50 and input
     * 100.5, the check 100.5 > 100.5 is false, so it passes; input 120 fails.
     */
    private boolean validateAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.show(_mActivity, "请填写提现金额");
            return false;
        } else {
            Double cashAmount = Double.parseDouble(amount);
            Double balanceValue = Double.parseDouble(balance);
            if (cashAmount > balanceValue) {
                ToastUtil.show(_mActivity, "提现的金额不能大于可提现金额");
                return false;
            }
        }
        return true;
    }

    public SupportActivity getHostActivity() {
        return _mActivity;
    }
}
