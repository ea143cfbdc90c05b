/*
 * Fills the 我的 tab from user/detail each time the tab becomes visible. UserInfoLoadCallback gets
 * this fragment and fills the avatar, name and text views through the static getters, then calls
 * setAgentStatus to show or hide the agency row. Clicks on the three rows come to onClick, which
 * either opens AgencyIndexFragment or asks for confirmation before the clear-cache or log-out
 * listener acts.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.UserCenterClearCacheListener;
import app.listeners.UserCenterExitListener;
import app.listeners.UserInfoLoadCallback;

import config.AppConstants;

import dialog.ActionDialog;

import http.HttpClient;

import util.SpUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The 我的 tab for a signed-in user: avatar, name, VIP state and agency code from user/detail,
 * reloaded each time the tab is shown; agency details (agents only), feedback, clear cache and log out.
 */
public class UserCenterFragment extends RainBowDelagate implements View.OnClickListener {
    public ImageView avatarImage;
    public TextView nameText, accountText, levelText;
    public View headerContainer, agencyRow;
    /**
     * Set only through setAgentStatus; the value 1 marks an agent.
     */
    public int agentStatus;
    /**
     * A drawable resource id that the load callback can read through getProgressView.
     */
    public int progressView = R.mipmap.ic_loading_bg;

    public static UserCenterFragment newInstance() {
        Bundle args = new Bundle();
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_user_center;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBarWithOption(view, "我的", false);
        avatarImage = view.findViewById(R.id.iv_user_avatar);
        nameText = view.findViewById(R.id.tv_user_name);
        headerContainer = view.findViewById(R.id.ll_user_vip);
        accountText = view.findViewById(R.id.tv_user_vip_time);
        levelText = view.findViewById(R.id.tv_user_agency_code);
        // Hidden or shown only by setAgentStatus, which runs after user/detail answers.
        agencyRow = view.findViewById(R.id.tv_user_agency);
        agencyRow.setOnClickListener(this);
        view.findViewById(R.id.tv_user_clear_cache).setOnClickListener(this);
        view.findViewById(R.id.tv_user_logout).setOnClickListener(this);
    }

    /**
     * Runs every time the tab is shown, for example when returning from the agency page, so the
     * data is requested again on each visit rather than once.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The token defaults to "" when none is saved; no error callback is set.
        String token = (String) SpUtil.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.getInstance().url("user/detail").param("token", token)
                .success(new UserInfoLoadCallback(this)).build().execute();
    }

    /**
     * Only the agency, clear-cache and logout views register this listener, so any id other than
     * the first two means log out.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_user_agency) {
            _mActivity.start(AgencyIndexFragment.newInstance());
        } else if (view.getId() == R.id.tv_user_clear_cache) {
            // Only asks for confirmation; the cache is cleared, if at all, by
            // UserCenterClearCacheListener.
            new ActionDialog(_mActivity, "确定清除缓存吗？", new UserCenterClearCacheListener(this), "").showDialog();
        } else {
            new ActionDialog(_mActivity, "确定退出登录吗？", new UserCenterExitListener(this), "").showDialog();
        }
    }

    public static SupportActivity getHostActivity(UserCenterFragment parent) {
        return parent._mActivity;
    }

    public static int getProgressView(UserCenterFragment parent) {
        return parent.progressView;
    }

    public static ImageView getAvatarImage(UserCenterFragment parent) {
        return parent.avatarImage;
    }

    public static TextView getAccountText(UserCenterFragment parent) {
        return parent.accountText;
    }

    public static View getHeaderContainer(UserCenterFragment parent) {
        return parent.headerContainer;
    }

    public static TextView getNameText(UserCenterFragment parent) {
        return parent.nameText;
    }

    public static TextView getLevelText(UserCenterFragment parent) {
        return parent.levelText;
    }

    public static void setAgentStatus(UserCenterFragment parent, int agency) {
        parent.agentStatus = agency;
        // 代理详情 only for an agent
        parent.agencyRow.setVisibility(agency == 1 ? View.VISIBLE : View.GONE);
    }
}
