/*
 * Shows a paged list with pull-to-refresh, filled from the cheats endpoint, and an empty view when
 * there are no entries. loadPage passes the requested page number into LoveMijiResultCallback. The
 * refresh, load-more and item-click listeners work on this fragment through the static helpers,
 * which read or change items, the adapter, the refresh view and pageNum. showReceiveDialogFor
 * opens a bottom dialog that shows a code with a button to copy it.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.CopyTextClickListener;
import app.listeners.LoveMijiErrorCallback;
import app.listeners.LoveMijiItemClickListener;
import app.listeners.LoveMijiLoadMoreListener;
import app.listeners.LoveMijiRefreshListener;
import app.listeners.LoveMijiResultCallback;

import http.HttpClient;

import dialog.BottomDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.LoveValuableAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.LoveMijiBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class LoveMijiFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LoveValuableAdapter adapter;
    public LinearLayout rootLayout;
    public List<LoveMijiBean.LoveValuableItem> items = new ArrayList<>();
    /**
     * Page counter that starts at 1, matching the first loadPage(1) call; listeners change it only
     * through setPageNum and getAndIncrementPage.
     */
    public int pageNum = 1;

    public static LoveMijiFragment newInstance() {
        Bundle args = new Bundle();

        LoveMijiFragment fragment = new LoveMijiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_love_miji;
    }

    /**
     * The page number goes to the result callback as well as to the request, so the callback knows
     * which page a response answers; pageSize comes from AppConstants.PAGE_SIZE.
     */
    private void loadPage(int page) {
        HttpClient.getInstance()
                .url("cheats")
                .param("pageNum", page)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .success(new LoveMijiResultCallback(this, page))
                .error(new LoveMijiErrorCallback(this))
                .build()
                .execute();
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new LoveMijiLoadMoreListener(this), recyclerView);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new LoveMijiRefreshListener(this));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.love_valuable_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        rootLayout = view.findViewById(R.id.love_valuable_layout);
        initTitleBar(view, "恋爱秘籍");
        rootLayout.setBackgroundResource(R.drawable.bg_love_miji);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the items list and set on the list view before setEmptyView,
        // which takes that view as its second argument.
        adapter = new LoveValuableAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_love_miji_empty, recyclerView);
        // The first page is requested before the refresh and load-more listeners are attached.
        loadPage(1);
        setupRefresh();
        setupLoadMore();
        adapter.setOnItemClickListener(new LoveMijiItemClickListener(this));
    }

    private void showReceiveDialog(String weiCode) {
        BottomDialog bottomDialog = new BottomDialog(_mActivity, R.layout.dialog_love_miji_receive, R.style.ActionSheetDialogStyle);
        TextView mWeiCodeText = bottomDialog.findViewById(R.id.id_tv_dialog_wei_code);
        TextView tvRemains = bottomDialog.findViewById(R.id.id_tv_dialog_remains);
        Button btnReceive = bottomDialog.findViewById(R.id.id_btn_dialog_receive);
        // random remaining count shown to the user, from 1 to 9
        int unsent = (int) (Math.random() * 9.0);

        // Html.fromHtml turns the markup into styled text so the count is coloured.
        tvRemains.setText(Html.fromHtml(new StringBuffer("还剩<font color='#30A2FC'><large>")
                .append(unsent + 1)
                .append("</large></font>份，送完即止").toString()));
        mWeiCodeText.setText("领取微信：" + weiCode);
        // The copy button's listener gets both the code and the dialog itself.
        btnReceive.setOnClickListener(new CopyTextClickListener(this, weiCode, bottomDialog));
        bottomDialog.show();
    }

    /**
     * Returns the field itself, not a copy, as a raw List.
     */
    public static List getValuableItems(LoveMijiFragment parent) {
        return parent.items;
    }

    public static LoveValuableAdapter getAdapter(LoveMijiFragment parent) {
        return parent.adapter;
    }

    public static SwipeRefreshLayout getRefreshLayout(LoveMijiFragment parent) {
        return parent.refreshLayout;
    }

    public static int getPageNum(LoveMijiFragment parent) {
        return parent.pageNum;
    }

    /**
     * Returns the value just assigned, so setPageNum(p, 1) returns 1.
     */
    public static int setPageNum(LoveMijiFragment parent, int pageNum) {
        return parent.pageNum = pageNum;
    }

    /**
     * Post-increment: returns the current page and stores the next one; with pageNum 3 it returns
     * 3 and pageNum becomes 4.
     */
    public static int getAndIncrementPage(LoveMijiFragment parent) {
        return parent.pageNum++;
    }

    public static void loadPageFor(LoveMijiFragment parent, int page) {
        parent.loadPage(page);
    }

    public static void showReceiveDialogFor(LoveMijiFragment parent, String weiCode) {
        parent.showReceiveDialog(weiCode);
    }

    public static SupportActivity getHostActivity(LoveMijiFragment parent) {
        return parent._mActivity;
    }
}
