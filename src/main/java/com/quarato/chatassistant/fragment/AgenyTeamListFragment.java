/*
 * Loads an agent's team page by page from agency/team/list into records, the same list the adapter
 * displays. Each request sends the stored token, the agencyId argument (empty for the own team),
 * the page number and the shared page size. Success and error go to callback classes that receive
 * the fragment and work on its state through the static accessors at the bottom. Refresh,
 * load-more and row taps are likewise handed to listener classes that read and move page and call
 * requestTeamList through those accessors. The first request reads agencyId, which only initView
 * assigns.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import http.HttpClient;

import util.SpUtil;

import app.listeners.AgencyTeamItemClickListener;
import app.listeners.AgencyTeamLoadCallback;
import app.listeners.AgencyTeamErrorCallback;
import app.listeners.TeamLoadMoreListener;
import app.listeners.TeamRefreshListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.AgencyTeamListAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.AgencyTeamBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Paged list of an agent's team members: the own team, or (agencyId set) the team of a sub-agent
 * picked from this list.
 */
public class AgenyTeamListFragment extends RainBowDelagate {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public AgencyTeamListAdapter adapter;
    /**
     * The adapter is built on this exact list and the field is never reassigned here. Callbacks
     * must therefore change this list in place and then notify the adapter.
     */
    public List<AgencyTeamBean.AgencyTeam> records = new ArrayList<>();
    /**
     * Current page, starting at 1. Listener classes reset or advance it through setPage and
     * increasePage.
     */
    public int page = 1;
    /**
     * Starts empty and is only read through getSearchKeyword. requestTeamList does not send it.
     */
    public String searchKeyword = "";
    public String agencyId;

    public static AgenyTeamListFragment newInstance() {
        // Empty agencyId with the 团队成员 title means the signed-in agent's own team.
        return newInstance("", "团队成员");
    }

    public static AgenyTeamListFragment newInstance(String agencyId, String name) {
        Bundle args = new Bundle();
        args.putString("agencyId", agencyId);
        args.putString("name", name);
        AgenyTeamListFragment fragment = new AgenyTeamListFragment();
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
        // The first load always asks for page 1 and does not read the page field.
        requestTeamList(1);
    }

    /**
     * Private, so other packages reach it through the static requestTeamList. The success callback
     * gets p along with the fragment, so each response can be matched with the page it answers.
     */
    private void requestTeamList(int p) {
        HttpClient.getInstance().url("agency/team/list")
                .param("token", (String) SpUtil.get(_mActivity, AppConstants.TOKEN, ""))
                .param("agencyId", agencyId)
                .param("pageNum", p)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .success(new AgencyTeamLoadCallback(this, p))
                .error(new AgencyTeamErrorCallback(this))
                .build()
                .execute();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Read before any request is made, because requestTeamList sends this value.
        agencyId = getArguments().getString("agencyId");
        recyclerView = view.findViewById(R.id.recycle_ofl);
        refreshLayout = view.findViewById(R.id.refresh_layout_ofl);
        adapter = new AgencyTeamListAdapter(records);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        initTitleBarWithOption(view, getArguments().getString("name"), true);
        refreshLayout.setOnRefreshListener(new TeamRefreshListener(this));
        // BaseQuickAdapter's load-more is bound to this RecyclerView, which must already have the
        // adapter set, as the line before ensures.
        adapter.setOnLoadMoreListener(new TeamLoadMoreListener(this), recyclerView);
        adapter.setOnItemClickListener(new AgencyTeamItemClickListener(this));
    }

    /**
     * A sub-agent's row opens that agent's team on top of this list.
     */
    public void onResult(AgenyTeamListFragment next) {
        // start from the fragmentation library pushes next on the stack, so going back returns to
        // this list with its loaded pages kept.
        start(next);
    }

    /**
     * Returns the fragment itself, so a listener can call onResult on it.
     */
    public static AgenyTeamListFragment getSelectListener(AgenyTeamListFragment parent) {
        return parent;
    }

    public static String getSearchKeyword(AgenyTeamListFragment parent) {
        return parent.searchKeyword;
    }

    public static SwipeRefreshLayout getRefreshLayout(AgenyTeamListFragment parent) {
        return parent.refreshLayout;
    }

    public static AgencyTeamListAdapter getAdapter(AgenyTeamListFragment parent) {
        return parent.adapter;
    }

    public static List<AgencyTeamBean.AgencyTeam> getRecords(AgenyTeamListFragment parent) {
        return parent.records;
    }

    /**
     * _mActivity is the host activity the callbacks use, for example as a context for the stored
     * token or for toasts.
     */
    public static SupportActivity getHostActivity(AgenyTeamListFragment parent) {
        return parent._mActivity;
    }

    public static int getPage(AgenyTeamListFragment parent) {
        return parent.page;
    }

    public static void setPage(AgenyTeamListFragment parent, int page) {
        parent.page = page;
    }

    public static void increasePage(AgenyTeamListFragment parent) {
        parent.page++;
    }

    /**
     * A public static bridge to the private instance method, so the listener classes in
     * app.listeners can load any page.
     */
    public static void requestTeamList(AgenyTeamListFragment parent, int page) {
        parent.requestTeamList(page);
    }
}
