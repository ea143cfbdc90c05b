/*
 * A search screen that lists the hot search phrases. onLazyInitView requests the permission from
 * words/switch, whose answer VerbalTrickConfigResponseListener stores, and the ranking from
 * word/ranking, which this fragment parses itself in onSuccess. It also shows the rating prompt
 * while IS_RATED is false. The search-button and ranking-item listeners get this fragment and work
 * through the static accessors to read the permission, the search text and the member data, and to
 * open the member dialog. A purchase result with request 300 and result 200 reloads the
 * permission.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.VerbalTrickClickListener;
import app.listeners.VerbalTrickConfigResponseListener;
import app.listeners.VerbalTrickItemClickListener;
import app.listeners.VerbalTrickMemberResponseListener;
import app.listeners.VerbalTrickPayDialogListener;
import app.listeners.VerbalTrickRateDialogListener;

import callback.HttpSuccessCallback;

import dialog.ActionDialog;

import http.HttpClient;

import json.JsonParser;

import util.SpUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.VerbalTrickRankingAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.MemberListBean;
import com.quarato.chatassistant.model.RankingItemBean;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Search entry with the hot search phrases (word/ranking). Searching needs a login and, where
 * words/switch says "0", a membership.
 */
public class VerbalTrickRankingList extends RainBowDelagate implements HttpSuccessCallback {
    public EditText searchInput;
    public RecyclerView recyclerView;
    public VerbalTrickRankingAdapter rankingAdapter;
    /**
     * Starts as true, and no code here changes it.
     */
    public boolean searchEnabled = true;
    /**
     * Defaults to false, and isSearchMode exposes it.
     */
    public boolean searchMode;
    /**
     * words is the user's permission ("0" = not a member), switchState the paywall ("1" = on).
     */
    public String words = "0";
    public String switchState = "0";
    public MemberListBean memberBean;
    public ActionDialog memberDialog;

    public static VerbalTrickRankingList newInstance() {
        Bundle args = new Bundle();
        VerbalTrickRankingList fragment = new VerbalTrickRankingList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_verbal_trick_ranking;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBar(view, "话术搜索");
        searchInput = view.findViewById(R.id.et_ranking_search);
        recyclerView = view.findViewById(R.id.rv_ranking);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        rankingAdapter = new VerbalTrickRankingAdapter(new ArrayList<RankingItemBean>());
        recyclerView.setAdapter(rankingAdapter);
        rankingAdapter.setOnItemClickListener(new VerbalTrickItemClickListener(this));
        view.findViewById(R.id.tv_ranking_search).setOnClickListener(new VerbalTrickClickListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadPermission();
        // The ranking is fetched with a GET and no token, and this fragment is its own success
        // callback.
        HttpClient.getInstance()
                .url("word/ranking")
                .success(this)
                .build()
                .get();
        // Until the user has gone to rate the app, the prompt comes with every visit.
        if (!(boolean) SpUtil.get(_mActivity, AppConstants.IS_RATED, false)) {
            // Its confirm text is "以后再说" and its cancel text "去评价"; both go to
            // VerbalTrickRateDialogListener.
            ActionDialog rateDialog = new ActionDialog(_mActivity, "给个好评吧", new VerbalTrickRateDialogListener(this), null);
            rateDialog.setMessage("用得顺手的话，去应用市场给我们一个好评吧");
            rateDialog.setConfirmText("以后再说");
            rateDialog.setCancelText("去评价");
            rateDialog.show();
        }
    }

    /**
     * Unlike the list screen, this request has no error callback, so words and switchState keep
     * their "0" defaults until an answer is stored.
     */
    private void loadPermission() {
        HttpClient.getInstance()
                .url("words/switch")
                .param("token", SpUtil.get(_mActivity, AppConstants.TOKEN, ""))
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .success(new VerbalTrickConfigResponseListener(this))
                .build()
                .execute();
    }

    /**
     * The word/ranking answer.
     */
    @Override
    public void onSuccess(String response) {
        // Any code other than 200, or a null parse, leaves the adapter's current list as it is,
        // which is empty at first.
        RankingItemBean bean = new JsonParser<RankingItemBean>().parse(response, RankingItemBean.class);
        if (bean != null && bean.code == 200) {
            rankingAdapter.setNewData(bean.data);
        }
    }

    /**
     * A paid plan (request 300 from the member dialog) may change the permission.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 300 && resultCode == 200) {
            loadPermission();
        }
    }

    public static boolean isSearchMode(VerbalTrickRankingList r) {
        return r.searchMode;
    }

    public static void openSearch(VerbalTrickRankingList r) {
        // Only moves focus to the input and sends no request.
        r.searchInput.requestFocus();
    }

    public static void loadMemberInfo(VerbalTrickRankingList r) {
        HttpClient.getInstance()
                .url("rights/list")
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .success(new VerbalTrickMemberResponseListener(r))
                .build()
                .get();
    }

    /**
     * Builds a new dialog on every call and replaces memberDialog, so getMemberDialog always
     * returns the most recent one.
     */
    public static void showMemberDialog(VerbalTrickRankingList r) {
        r.memberDialog = new ActionDialog(r._mActivity, "开通会员", new VerbalTrickPayDialogListener(r), null);
        r.memberDialog.setMessage("开通会员即可使用");
        r.memberDialog.setConfirmText("开通会员");
        r.memberDialog.setCancelText("立即支付");
        r.memberDialog.show();
    }

    public static ActionDialog getMemberDialog(VerbalTrickRankingList r) {
        return r.memberDialog;
    }

    public static void setWords(VerbalTrickRankingList r, String words) {
        r.words = words;
    }

    public static void setSwitch(VerbalTrickRankingList r, String switchState) {
        r.switchState = switchState;
    }

    /**
     * Returns words, which is the user's permission, not the paywall switch.
     */
    public static String getPermission(VerbalTrickRankingList r) {
        return r.words;
    }

    public static String getSwitchState(VerbalTrickRankingList r) {
        return r.switchState;
    }

    public static void setMemberBean(VerbalTrickRankingList r, MemberListBean memberBean) {
        r.memberBean = memberBean;
    }

    public static MemberListBean getMemberBean(VerbalTrickRankingList r) {
        return r.memberBean;
    }

    public static EditText getSearchInput(VerbalTrickRankingList r) {
        return r.searchInput;
    }

    public static SupportActivity getHostActivity(VerbalTrickRankingList r) {
        return r._mActivity;
    }
}
