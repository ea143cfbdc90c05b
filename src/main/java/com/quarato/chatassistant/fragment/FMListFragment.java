/*
 * Shows a paged list of CousersListBean items from "curriculum/list" in a RecyclerView with
 * pull-to-refresh and load-more. initView binds the adapter to the items list and loads page 1.
 * The refresh and load-more listeners, and the CourseListLoadCallback that is given each page
 * number, do their work through the public getters and the pageNum helpers. Every load goes from
 * loadPage to fetchPage, so a subclass that overrides fetchPage changes the request for the first
 * load, refreshes and load-more alike.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.CourseListLoadCallback;
import app.listeners.FMListLoadMoreListener;
import app.listeners.FMListRefreshListener;
import config.AppConstants;
import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.CoursesListAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.CousersListBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Paged course list of one type (1 = FM) or section (typeId). Subclasses change the request
 * through fetchPage.
 */
public class FMListFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public CoursesListAdapter adapter;
    public List<CousersListBean> items = new ArrayList<>();
    /**
     * Starts at 1, the same page that initView requests first.
     */
    public int pageNum = 1;

    public static FMListFragment newInstance(String title, int type, String typeId) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        args.putString("typeId", typeId);
        FMListFragment fragment = new FMListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        initTitleBar(view, getArguments().getString("title"));
        adapter = new CoursesListAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter.bindToRecyclerView(recyclerView);
        refreshLayout.setOnRefreshListener(new FMListRefreshListener(this));
        adapter.setOnLoadMoreListener(new FMListLoadMoreListener(this), recyclerView);
        loadPage(1);
    }

    /**
     * Package-private, so only subclasses in this package can override it. The same pageNum goes
     * to the server and into CourseListLoadCallback, so the callback knows which page an answer
     * belongs to.
     */
    void fetchPage(int pageNum) {
        HttpClient.getInstance().url("curriculum/list")
                .param("type", getArguments().getInt("type"))
                .param("typeId", getArguments().getString("typeId"))
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .success(new CourseListLoadCallback(this, pageNum))
                .build()
                .execute();
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public List getItems() {
        return items;
    }

    public CoursesListAdapter getAdapter() {
        return adapter;
    }

    public SupportActivity getHostActivity() {
        return _mActivity;
    }

    public int nextPageNum() {
        // Uses post-increment: with pageNum 2 it returns 2 and leaves the field at 3. The caller
        // gets the page to load now, and the field already points at the next one.
        return pageNum++;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void loadPage(int pageNum) {
        fetchPage(pageNum);
    }
}
