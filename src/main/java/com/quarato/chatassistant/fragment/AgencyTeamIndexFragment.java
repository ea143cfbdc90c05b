/*
 * Team statistics screen built like the agency dashboard but fed from the all-statistics endpoint.
 * initView sets the title, binds the views and requests data with the saved token through a
 * callback given this fragment. Instead of instance accessors, static methods take the fragment as
 * an argument to set or read agencyData, refresh the views, read the invite code and reach the
 * host activity. updateViews itself is private, and within the class only its static wrapper calls
 * it.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import http.HttpClient;

import util.SpUtil;

import app.listeners.AgencyInfoResponseCallback;
import app.listeners.AgencyTeamIndexClickListener;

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

public class AgencyTeamIndexFragment extends RainBowDelagate {

    public AgencyBean agencyData;
    public TextView teamCountText, dayMemberText, dayBuyText, totalBuyText, dayMoneyText, monthMoneyText, lastMonthMoneyText, totalMonthMoneyText, cashMoneyText, totalMemberText, teamListText, nameText;
    public String nickname;
    public Button applyButton, teamButton, shareButton;
    /**
     * Created with the fragment and shared by four views in initViews.
     */
    public View.OnClickListener clickListener = new AgencyTeamIndexClickListener(this);


    public static AgencyTeamIndexFragment newInstance() {
        Bundle args = new Bundle();
        AgencyTeamIndexFragment fragment = new AgencyTeamIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_agency_team_index;
    }



    /**
     * Binds every view that updateViews writes to, so it has to run before any update.
     */
    private void initViews(View contentView) {
        teamCountText = contentView.findViewById(R.id.tv_af_team_count);
        dayMemberText = contentView.findViewById(R.id.tv_af_day_member);
        dayBuyText = contentView.findViewById(R.id.tv_af_day_buy_amount);
        totalBuyText = contentView.findViewById(R.id.tv_af_total_buy_amount);
        dayMoneyText = contentView.findViewById(R.id.tv_af_day_money);
        monthMoneyText = contentView.findViewById(R.id.tv_af_month_money);
        lastMonthMoneyText = contentView.findViewById(R.id.tv_af_last_month_money);
        totalMonthMoneyText = contentView.findViewById(R.id.tv_af_total_money);
        cashMoneyText = contentView.findViewById(R.id.tv_af_cash_money);
        totalMemberText = contentView.findViewById(R.id.tv_atf_total_member);
        teamListText = contentView.findViewById(R.id.tv_af_team_member_list);
        nameText = contentView.findViewById(R.id.tv_af_name);

        applyButton = contentView.findViewById(R.id.btn_af_apply);
        teamButton = contentView.findViewById(R.id.btn_af_team);
        shareButton = contentView.findViewById(R.id.btn_af_share);

        applyButton.setOnClickListener(clickListener);
        teamListText.setOnClickListener(clickListener);
        teamButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBarWithOption(view, "团队数据", true);
        initViews(view);
        loadStatistics();
    }


    private void loadStatistics() {
        // The nickname is read alongside the token so it is ready when the views are filled.
        nickname = (String) SpUtil.get(getActivity(), AppConstants.KEY_NAME, "");
        String token = (String) SpUtil.get(getActivity(), AppConstants.TOKEN, "");
        HttpClient.getInstance().url("agency/all/statistics")
                .param("token", token)
                .success(new AgencyInfoResponseCallback(this))
                .build()
                .execute();
    }

    /**
     * Needs agencyData and its data object set first. The total member count appears twice: inside
     * the team label and on its own in totalMemberText. Counts that need text are converted by
     * appending an empty string.
     */
    private void updateViews() {
        nameText.setText(nickname);
        teamCountText.setText("团队人数：" + agencyData.data.totalMemberNum + "人");
        totalMemberText.setText(agencyData.data.totalMemberNum + "");
        dayMemberText.setText(agencyData.data.dayMemberNum);
        dayBuyText.setText(agencyData.data.dayBuyMemberNum + "");
        totalBuyText.setText(agencyData.data.totalBuyMemberNum + "");
        dayMoneyText.setText(agencyData.data.dayMoney);
        monthMoneyText.setText(agencyData.data.monthMoney);
        lastMonthMoneyText.setText(agencyData.data.lastMonthMoney);
        totalMonthMoneyText.setText(agencyData.data.totalMonthMoney);
        cashMoneyText.setText(agencyData.data.cashMoney);
    }

    /**
     * Static setter so code holding the fragment can store the response; it does not refresh the
     * views, so updateViews must be called afterwards.
     */
    public static void setAgencyData(AgencyTeamIndexFragment parent, AgencyBean agencyData) {
        parent.agencyData = agencyData;
    }

    public static AgencyBean getAgencyData(AgencyTeamIndexFragment parent) {
        return parent.agencyData;
    }

    /**
     * Wrapper that lets outside code call the private updateViews.
     */
    public static void updateViews(AgencyTeamIndexFragment parent) {
        parent.updateViews();
    }

    public static String getInviteCode(AgencyTeamIndexFragment parent) {
        // Reads the saved agency code through the fragment's host activity, defaulting to an empty
        // string.
        return (String) SpUtil.get(parent._mActivity, config.AppConstants.AGENCY_CODE, "");
    }

    public static SupportActivity getHostActivity(AgencyTeamIndexFragment parent) {
        return parent._mActivity;
    }
}
