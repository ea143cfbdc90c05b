/*
 * Shows the user's courses as a two-column grid with pull-to-refresh and load-more. It builds on
 * FMListFragment, which supplies the list, adapter, view and page fields. initView binds the
 * views, sets up the adapter, grid and spacing, then attaches the click, refresh and load-more
 * listeners. The first request waits for onLazyInitView. fetchPage sends the token, page number
 * and page size to user/curriculum and hands the reply to a callback bound to this fragment and
 * that page. The static accessors expose the inherited state to those listener objects.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import listeners.CourseItemClickListener;
import app.listeners.CourseListLoadCallback;
import app.listeners.CourseListRefreshListener;
import app.listeners.FMListLoadMoreListener;

import http.HttpClient;

import util.SpUtil;

import widgets.SpaceItemDecoration;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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

public class MyCouserListFragment extends FMListFragment {

    public static MyCouserListFragment newInstance() {
        Bundle args = new Bundle();
        MyCouserListFragment fragment = new MyCouserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the inherited items and pageNum fields, so the adapter built in initView is handed a
     * list and paging starts at page 1.
     */
    public MyCouserListFragment() {
        items = new ArrayList<>();
        pageNum = 1;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initView(@Nullable Bundle bundle, @NonNull View view) {
        bindViews(view);
        initTitleBar(view, "我的课程");
        adapter = new CoursesListAdapter(items);
        recyclerView.setAdapter(adapter);
        // Two columns stacked vertically; SpaceItemDecoration receives the same column count, 2,
        // as its first argument.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, 30, false));
        adapter.setEmptyView(R.layout.view_empty_layout, recyclerView);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new CourseItemClickListener(this));
        setupRefresh();
        setupLoadMore();
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is requested from Fragmentation's lazy-init callback rather than from
        // initView, so nothing loads until that callback runs.
        fetchPage(1);
    }

    /**
     * Package-private and sent with get() rather than execute(); the page comes from the argument,
     * not the field, so each caller names the page it wants.
     */
    void fetchPage(int pageNum) {
        String token = (String) SpUtil.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.getInstance()
                .url("user/curriculum")
                .param("token", token)
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .success(new CourseListLoadCallback(this, pageNum))
                .build()
                .get();
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new CourseListRefreshListener(this));
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new FMListLoadMoreListener(this), recyclerView);
    }

    public static SupportActivity getHostActivity(MyCouserListFragment parent) {
        return parent._mActivity;
    }

    public static SwipeRefreshLayout getRefreshLayout(MyCouserListFragment parent) {
        return parent.refreshLayout;
    }

    /**
     * Returns the inherited list as a raw List.
     */
    public static List getItems(MyCouserListFragment parent) {
        return parent.items;
    }

    public static CoursesListAdapter getAdapter(MyCouserListFragment parent) {
        return parent.adapter;
    }

    public static int getPageNum(MyCouserListFragment parent) {
        return parent.pageNum;
    }

    /**
     * Post-increment returns the current page and then advances it; for example 3 returns 3 and
     * leaves 4 stored.
     */
    public static int nextPageNum(MyCouserListFragment parent) {
        return parent.pageNum++;
    }

    /**
     * Stores the page and returns the stored value.
     */
    public static int setPageNum(MyCouserListFragment parent, int pageNum) {
        parent.pageNum = pageNum;
        return parent.pageNum;
    }

    /**
     * Routes outside listeners to fetchPage with an explicit page number.
     */
    public static void loadPage(MyCouserListFragment parent, int pageNum) {
        parent.fetchPage(pageNum);
    }


}
