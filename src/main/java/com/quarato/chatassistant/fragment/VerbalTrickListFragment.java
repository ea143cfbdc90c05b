/*
 * Lists verbal tricks for one category (type) or one keyword, with paging and a membership
 * paywall. onLazyInitView starts the chain with the permission request, and later pages come from
 * the load-more and refresh listeners through searchTricks. A VIP click opens showVipPrompt, while
 * initSwitchData fetches the plans that the pay callback sells. A purchase result with request 300
 * and result 200 starts the chain again. The callbacks share page, itemList, words, switchState
 * and memberBean through the static accessors.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.MemberListCallback;
import app.listeners.VerbalTrickDataCallback;
import app.listeners.VerbalTrickErrorCallback;
import app.listeners.VerbalTrickItemChildClickListener;
import app.listeners.VerbalTrickLoadMoreListener;
import app.listeners.VerbalTrickPageCallback;
import app.listeners.VerbalTrickPayCallback;
import app.listeners.VerbalTrickRefreshListener;
import app.listeners.VerbalTrickVipPromptListener;

import dialog.ActionDialog;

import http.HttpClient;

import util.SpUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.VerbalTrickListAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.MemberListBean;
import com.quarato.chatassistant.model.VerbalTrickListItemBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Tricks of one category (type) or of a keyword. The permission answer (words/switch) comes
 * first, then page 1 of the list; the server answers 1006 where membership is needed.
 */
public class VerbalTrickListFragment extends RainBowDelagate {
    /**
     * The search text; for a category list it is "" because initView supplies that default.
     */
    public String keyWord;
    /**
     * The category id; the listeners also read it as "title" when they page on.
     */
    public String type;
    public String title;
    /**
     * Written by searchTricks before its request goes out, so it names the page last asked for,
     * not the page last loaded.
     */
    public int page = 1;
    /**
     * The adapter is built over this list, and the callbacks change it through getItemList.
     */
    public List<VerbalTrickListItemBean> itemList = new ArrayList<>();
    public VerbalTrickListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * words is the user's permission ("0" = not a member), switchState the paywall ("1" = on).
     */
    public String words = "0";
    public String switchState = "0";
    public MemberListBean memberBean;
    /**
     * Created on the first showVipPrompt and then reused; later calls only change its message.
     */
    public ActionDialog vipDialog;
    /**
     * Starts as true; setRetryEnabled and setLoading both write it.
     */
    public boolean retryEnabled = true;

    public static VerbalTrickListFragment newInstance(String keyWord, String type, String title) {
        Bundle args = new Bundle();
        args.putString("keyWord", keyWord);
        args.putString("type", type);
        args.putString("title", title);
        VerbalTrickListFragment fragment = new VerbalTrickListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_verbal_trick_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Each argument defaults to "", so a missing keyword, type or title becomes an empty
        // string rather than null.
        keyWord = getArguments().getString("keyWord", "");
        type = getArguments().getString("type", "");
        title = getArguments().getString("title", "");
        initTitleBar(view, title);
        refreshLayout = view.findViewById(R.id.verbal_trick_refresh);
        recyclerView = view.findViewById(R.id.verbal_trick_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new VerbalTrickListAdapter(itemList);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new VerbalTrickLoadMoreListener(this), recyclerView);
        adapter.setOnItemChildClickListener(new VerbalTrickItemChildClickListener(this));
        adapter.setOnItemVipClickListener(new VerbalTrickVipPromptListener(this));
        refreshLayout.setOnRefreshListener(new VerbalTrickRefreshListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadPermission();
    }

    /**
     * VerbalTrickDataCallback stores the answer and then asks for page 1.
     */
    private void loadPermission() {
        HttpClient.getInstance()
                .url("words/switch")
                .param("token", SpUtil.get(_mActivity, AppConstants.TOKEN, ""))
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .success(new VerbalTrickDataCallback(this))
                .error(new VerbalTrickErrorCallback(this))
                .build()
                .execute();
    }

    /**
     * A paid plan (request 300 from the VIP dialog) may change the permission, so it is read again.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Both codes must match; any other result leaves words and switchState as they are.
        if (requestCode == 300 && resultCode == 200) {
            loadPermission();
        }
    }

    /**
     * Redraws the whole list after the callbacks have changed itemList in place.
     */
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Records page first and then sends the request. keyWord and type come from the parameters,
     * not from the fields, and are handed to VerbalTrickPageCallback together with the page, so
     * the answer is tied to the query that was sent. Failures go to the same error callback as the
     * permission request.
     */
    public static void searchTricks(VerbalTrickListFragment f, int page, String keyWord, String type) {
        f.page = page;
        HttpClient.getInstance()
                .url("word/list")
                .param("pageNum", page)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .param("keyWord", keyWord)
                .param("type", type)
                .param("token", SpUtil.get(f._mActivity, AppConstants.TOKEN, ""))
                .success(new VerbalTrickPageCallback(f, page, keyWord, type))
                .error(new VerbalTrickErrorCallback(f))
                .build()
                .execute();
    }

    /**
     * The plans; the first one is what the VIP dialog's quick pay sells.
     */
    public static void initSwitchData(VerbalTrickListFragment f) {
        // Sent as a GET without a token; MemberListCallback receives this fragment.
        HttpClient.getInstance()
                .url("rights/list")
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .success(new MemberListCallback(f))
                .build()
                .get();
    }

    /**
     * The first call builds the dialog, and later calls reuse it with only a new message. Its
     * confirm text is "开通会员" and its cancel text "立即支付", and both answers go to
     * VerbalTrickPayCallback.
     */
    public static void showVipPrompt(VerbalTrickListFragment f, String message) {
        if (f.vipDialog == null) {
            f.vipDialog = new ActionDialog(f._mActivity, "开通会员", new VerbalTrickPayCallback(f), null);
            f.vipDialog.setConfirmText("开通会员");
            f.vipDialog.setCancelText("立即支付");
        }
        f.vipDialog.setMessage(message);
        f.vipDialog.show();
    }

    public static ActionDialog getVipDialog(VerbalTrickListFragment f) {
        return f.vipDialog;
    }

    public static void setWords(VerbalTrickListFragment f, String words) {
        f.words = words;
    }

    public static void setSwitch(VerbalTrickListFragment f, String switchState) {
        f.switchState = switchState;
    }

    /**
     * The permission ("0" = not a member), as on the ranking screen.
     */
    public static String getSwitch(VerbalTrickListFragment f) {
        return f.words;
    }

    /**
     * The paywall switch ("1" = on).
     */
    public static String getFlag(VerbalTrickListFragment f) {
        return f.switchState;
    }

    public static void setMemberBean(VerbalTrickListFragment f, MemberListBean memberBean) {
        f.memberBean = memberBean;
    }

    public static MemberListBean getMemberBean(VerbalTrickListFragment f) {
        return f.memberBean;
    }

    public static String getKeyword(VerbalTrickListFragment f) {
        return f.keyWord;
    }

    /**
     * setKeyword and setKeyWord write the same field.
     */
    public static void setKeyword(VerbalTrickListFragment f, String keyWord) {
        f.keyWord = keyWord;
    }

    public static void setKeyWord(VerbalTrickListFragment f, String keyWord) {
        f.keyWord = keyWord;
    }

    public static String getCategory(VerbalTrickListFragment f) {
        return f.type;
    }

    public static List<VerbalTrickListItemBean> getItemList(VerbalTrickListFragment f) {
        return f.itemList;
    }

    public static boolean isRetryEnabled(VerbalTrickListFragment f) {
        return f.retryEnabled;
    }

    public static void setRetryEnabled(VerbalTrickListFragment f, boolean retryEnabled) {
        f.retryEnabled = retryEnabled;
    }

    /**
     * Writes retryEnabled, exactly as setRetryEnabled does.
     */
    public static void setLoading(VerbalTrickListFragment f, boolean retryEnabled) {
        f.retryEnabled = retryEnabled;
    }

    public static int getPage(VerbalTrickListFragment f) {
        return f.page;
    }

    public static void setPage(VerbalTrickListFragment f, int page) {
        f.page = page;
    }

    /**
     * Only moves the counter; the caller must still start searchTricks.
     */
    public static void increasePage(VerbalTrickListFragment f) {
        f.page++;
    }

    public static SwipeRefreshLayout getRefreshLayout(VerbalTrickListFragment f) {
        return f.refreshLayout;
    }

    public static VerbalTrickListAdapter getAdapter(VerbalTrickListFragment f) {
        return f.adapter;
    }

    public static SupportActivity getHostActivity(VerbalTrickListFragment f) {
        return f._mActivity;
    }
}
