/*
 * Paged list of withdrawal records. The first page is requested the first time the fragment
 * becomes visible. Responses, errors, pull-to-refresh and load-more events are handled by listener
 * objects given this fragment. Those listeners read and change its adapter, record list, refresh
 * layout and page counter through the static helpers at the bottom.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import http.HttpClient;

import util.SpUtil;

import app.listeners.CashRecordFailCallback;
import app.listeners.CashRecordLoadMoreListener;
import app.listeners.CashRecordRefreshListener;
import app.listeners.CashRecordResponseCallback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.CashRecordListAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.CashRecordBean;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.SupportActivity;

public class AgenyCashRecordFragment extends RainBowDelagate {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CashRecordListAdapter adapter;
    /**
     * Handed to the adapter in initView; listeners reach it through getRecords.
     */
    public List<CashRecordBean.CashRecoed> records = new ArrayList<>();
    /**
     * Tracks the page the listeners have reached. loadRecords does not change it, so callers
     * update it with setPageNum or incrementPageNum.
     */
    public int pageNum = 1;

    public static AgenyCashRecordFragment newInstance() {
        Bundle args = new Bundle();
        AgenyCashRecordFragment fragment = new AgenyCashRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadRecords(1);
    }

    private void loadRecords(int page) {
        String token = (String) SpUtil.get(getActivity(), AppConstants.TOKEN, "");
        // Each request builds a fresh map of page number, page size and token, and the success
        // callback is given the page it asked for.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", page);
        params.put("token", token);
        params.put("pageSize", AppConstants.PAGE_SIZE);
        HttpClient.getInstance().url("agency/cashApply/list")
                .params(params)
                .success(new CashRecordResponseCallback(this, page))
                .error(new CashRecordFailCallback(this))
                .build()
                .execute();
    }

    private void setupLoadMore() {
        // Needs both the adapter and the RecyclerView, so it runs at the end of initView after
        // both are set.
        adapter.setOnLoadMoreListener(new CashRecordLoadMoreListener(this), recyclerView);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new CashRecordRefreshListener(this));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recycle_ofl);
        refreshLayout = view.findViewById(R.id.refresh_layout_ofl);
        adapter = new CashRecordListAdapter(records);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        initTitleBarWithOption(view, "提现记录", true);
        setupRefresh();
        setupLoadMore();
    }

    /**
     * These static getters and setters take the fragment explicitly so listener classes can reach
     * its fields.
     */
    public static SwipeRefreshLayout getRefreshLayout(AgenyCashRecordFragment parent) {
        return parent.refreshLayout;
    }

    public static CashRecordListAdapter getAdapter(AgenyCashRecordFragment parent) {
        return parent.adapter;
    }

    public static List<CashRecordBean.CashRecoed> getRecords(AgenyCashRecordFragment parent) {
        return parent.records;
    }

    public static SupportActivity getHostActivity(AgenyCashRecordFragment parent) {
        return parent._mActivity;
    }

    public static int getPageNum(AgenyCashRecordFragment parent) {
        return parent.pageNum;
    }

    public static void setPageNum(AgenyCashRecordFragment parent, int pageNum) {
        parent.pageNum = pageNum;
    }

    public static void incrementPageNum(AgenyCashRecordFragment parent) {
        parent.pageNum++;
    }

    /**
     * Static entry to the private loader, so listeners can request any page, for example the next
     * one after incrementPageNum.
     */
    public static void loadRecords(AgenyCashRecordFragment parent, int page) {
        parent.loadRecords(page);
    }
}
