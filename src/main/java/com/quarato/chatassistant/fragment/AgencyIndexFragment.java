/*
 * Agency dashboard. initView sets the title, binds the statistic text views and action controls,
 * and requests the agent's statistics with the saved token. The response goes to a callback built
 * with this fragment. The fragment holds the result in agencyData, which setAgencyData fills, and
 * updateViews copies its fields into the text views together with the nickname read from
 * preferences. Six views share one click listener, and the public getters give it the data, invite
 * code and host activity.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import http.HttpClient;

import util.SpUtil;

import app.listeners.AgencyIndexClickListener;
import app.listeners.AgencyIndexLoadCallback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.AgencyBean;

import me.yokeyword.fragmentation.SupportActivity;

public class AgencyIndexFragment extends RainBowDelagate {

    public AgencyBean agencyData;
    public TextView yesterdayMemberText, teamCountText, dayMemberText, dayBuyText, totalBuyText, dayMoneyText, monthMoneyText, lastMonthMoneyText, totalMonthMoneyText, cashMoneyText, teamListText, cashApplyText, incomeDetailText, nameText;
    public String nickname;
    public Button applyButton, teamButton, incomeButton;
    /**
     * Created with the fragment, so it already exists when initViews attaches it to three buttons
     * and three text views.
     */
    public View.OnClickListener clickListener = new AgencyIndexClickListener(this);


    public static AgencyIndexFragment newInstance() {
        Bundle args = new Bundle();
        AgencyIndexFragment fragment = new AgencyIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_agency_index;
    }


    /**
     * updateViews writes to these fields, so they must be bound before it is called.
     */
    private void initViews(View contentView) {
        yesterdayMemberText = contentView.findViewById(R.id.tv_af_yesterday_member);
        teamCountText = contentView.findViewById(R.id.tv_af_team_count);
        dayMemberText = contentView.findViewById(R.id.tv_af_day_member);
        dayBuyText = contentView.findViewById(R.id.tv_af_day_buy_amount);
        totalBuyText = contentView.findViewById(R.id.tv_af_total_buy_amount);
        dayMoneyText = contentView.findViewById(R.id.tv_af_day_money);
        monthMoneyText = contentView.findViewById(R.id.tv_af_month_money);
        lastMonthMoneyText = contentView.findViewById(R.id.tv_af_last_month_money);
        totalMonthMoneyText = contentView.findViewById(R.id.tv_af_total_money);
        cashMoneyText = contentView.findViewById(R.id.tv_af_cash_money);
        teamListText = contentView.findViewById(R.id.tv_af_team_member_list);
        cashApplyText = contentView.findViewById(R.id.tv_af_apply_cash);
        incomeDetailText = contentView.findViewById(R.id.tv_af_income_detail);
        nameText = contentView.findViewById(R.id.tv_af_name);

        applyButton = contentView.findViewById(R.id.btn_af_apply);
        teamButton = contentView.findViewById(R.id.btn_af_team);
        incomeButton = contentView.findViewById(R.id.btn_af_share);

        applyButton.setOnClickListener(clickListener);
        teamListText.setOnClickListener(clickListener);
        teamButton.setOnClickListener(clickListener);
        incomeButton.setOnClickListener(clickListener);
        incomeDetailText.setOnClickListener(clickListener);
        cashApplyText.setOnClickListener(clickListener);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBarWithOption(view, "代理详情", true);
        initViews(view);
        loadStatistics();
    }


    private void loadStatistics() {
        // The nickname is read here rather than in updateViews, so it reflects preferences at
        // request time.
        nickname = (String) SpUtil.get(getActivity(), AppConstants.KEY_NAME, "");
        String token = (String) SpUtil.get(getActivity(), AppConstants.TOKEN, "");
        // The endpoint gets only the token; no paging or date parameters are sent.
        HttpClient.getInstance().url("agency/statistics")
                .param("token", token)
                .success(new AgencyIndexLoadCallback(this))
                .build()
                .execute();
    }

    /**
     * Requires agencyData and its data object to be set, as by setAgencyData. Three counts are
     * turned into text by concatenating an empty string; the other fields go to setText as they
     * are. yesterdayMemberText is filled here but has no counterpart in the team screen.
     */
    public void updateViews() {
        nameText.setText(nickname);
        teamCountText.setText("团队人数：" + agencyData.data.totalMemberNum + "人");
        dayMemberText.setText(agencyData.data.dayMemberNum);
        dayBuyText.setText(agencyData.data.dayBuyMemberNum + "");
        totalBuyText.setText(agencyData.data.totalBuyMemberNum + "");
        dayMoneyText.setText(agencyData.data.dayMoney);
        monthMoneyText.setText(agencyData.data.monthMoney);
        lastMonthMoneyText.setText(agencyData.data.lastMonthMoney);
        totalMonthMoneyText.setText(agencyData.data.totalMonthMoney);
        cashMoneyText.setText(agencyData.data.cashMoney);
        yesterdayMemberText.setText(agencyData.data.yesterdayMemberNum);
    }

    public void setAgencyData(AgencyBean agencyData) {
        this.agencyData = agencyData;
    }

    public AgencyBean getAgencyData() {
        return agencyData;
    }

    public String getInviteCode() {
        // Returns an empty string when no agency code has been saved.
        return (String) SpUtil.get(_mActivity, config.AppConstants.AGENCY_CODE, "");
    }

    /**
     * Exposes the host activity to objects that hold this fragment, such as its click listener.
     */
    public SupportActivity getHostActivity() {
        return _mActivity;
    }
}
