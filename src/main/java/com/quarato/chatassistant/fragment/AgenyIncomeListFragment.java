/*
 * Paged list of agency income entries, built the same way as the withdrawal record list. The first
 * page is requested the first time the fragment becomes visible. Responses, errors,
 * pull-to-refresh and load-more events are handled by listener objects given this fragment. Those
 * listeners read and change its adapter, entry list, refresh layout and page counter through the
 * static helpers at the bottom.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import http.HttpClient;

import util.SpUtil;

import app.listeners.AgencyIncomeLoadCallback;
import app.listeners.AgencyIncomeLoadMoreListener;
import app.listeners.AgencyIncomeRefreshListener;
import app.listeners.IncomeListErrorCallback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.AgencyIncomeListAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.AgencyTeamBean;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.SupportActivity;

public class AgenyIncomeListFragment extends RainBowDelagate {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public AgencyIncomeListAdapter adapter;
    /**
     * Handed to the adapter in initView; listeners reach it through getRecords.
     */
    public List<AgencyTeamBean.AgencyTeam> records = new ArrayList<>();
    /**
     * Tracks the page the listeners have reached. loadIncome does not change it, so callers update
     * it with setPageNum or incrementPageNum.
     */
    public int pageNum = 1;

    public static AgenyIncomeListFragment newInstance() {
        Bundle args = new Bundle();
        AgenyIncomeListFragment fragment = new AgenyIncomeListFragment();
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
        loadIncome(1);
    }

    private void loadIncome(int p) {
        String token = (String) SpUtil.get(getActivity(), AppConstants.TOKEN, "");
        // Each request builds a fresh map of page number, page size and token, and the success
        // callback is given the page it asked for.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", p);
        params.put("token", token);
        params.put("pageSize", AppConstants.PAGE_SIZE);
        HttpClient.getInstance().url("agency/income/list")
                .params(params)
                .success(new AgencyIncomeLoadCallback(this, p))
                .error(new IncomeListErrorCallback(this))
                .build()
                .execute();
    }

    private void setupLoadMore() {
        // Needs both the adapter and the RecyclerView, so it runs at the end of initView after
        // both are set.
        adapter.setOnLoadMoreListener(new AgencyIncomeLoadMoreListener(this), recyclerView);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new AgencyIncomeRefreshListener(this));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recycle_ofl);
        refreshLayout = view.findViewById(R.id.refresh_layout_ofl);
        adapter = new AgencyIncomeListAdapter(records);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        initTitleBarWithOption(view, "收益明细", true);
        setupRefresh();
        setupLoadMore();
    }

    /**
     * These static getters and setters take the fragment explicitly so listener classes can reach
     * its fields.
     */
    public static SwipeRefreshLayout getRefreshLayout(AgenyIncomeListFragment parent) {
        return parent.refreshLayout;
    }

    public static AgencyIncomeListAdapter getAdapter(AgenyIncomeListFragment parent) {
        return parent.adapter;
    }

    public static List<AgencyTeamBean.AgencyTeam> getRecords(AgenyIncomeListFragment parent) {
        return parent.records;
    }

    public static SupportActivity getHostActivity(AgenyIncomeListFragment parent) {
        return parent._mActivity;
    }

    public static int getPageNum(AgenyIncomeListFragment parent) {
        return parent.pageNum;
    }

    public static void setPageNum(AgenyIncomeListFragment parent, int pageNum) {
        parent.pageNum = pageNum;
    }

    public static void incrementPageNum(AgenyIncomeListFragment parent) {
        parent.pageNum++;
    }

    /**
     * Static entry to the private loader, so listeners can request any page, for example the next
     * one after incrementPageNum.
     */
    public static void loadIncome(AgenyIncomeListFragment parent, int page) {
        parent.loadIncome(page);
    }
}
