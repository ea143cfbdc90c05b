/*
 * Shows a paged, pull-to-refresh list for the user, picked by the int passed to newInstance: type
 * 1 reads user/collect and type 2 reads user/watch. initView reads that type to choose the title
 * and endpoint, then wires the adapter and the item-click listener and requests page 1. It
 * attaches the refresh and load-more listeners only after that first request. fetchPage sends the
 * stored token with the page number and page size, and hands each reply to a callback bound to
 * this fragment and that page. The static accessors at the end let those listener objects read and
 * change items, pageNum, the adapter and the refresh layout.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import listeners.MyCollectionErrorCallback;
import app.listeners.MyCollectionItemClickListener;
import listeners.MyCollectionLoadMoreListener;
import listeners.MyCollectionPageCallback;
import listeners.MyCollectionRefreshListener;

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
import com.quarato.chatassistant.adapter.PreferEverydayAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.HomeListItemBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class MyCollectionFragment extends RainBowDelagate {

    /**
     * Bundle key under which newInstance stores the type that initView reads back.
     */
    private static final String BUNDLE_TYPE = "type";
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public int type;
    public String requestUrl;
    public PreferEverydayAdapter adapter;
    public List<HomeListItemBean> items;
    /**
     * Next page to request; starts at 1 and moves through nextPageNum or setPageNum.
     */
    public int pageNum;

    /**
     * initView reads the type from the arguments, so this factory is the path that supplies it.
     */
    public static MyCollectionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, type);
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MyCollectionFragment() {
        items = new ArrayList<>();
        pageNum = 1;
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initView(@Nullable Bundle bundle, @NonNull View rootView) {
        // Sets a default title first; type 1 sets the same title again and type 2 replaces it,
        // while any other type keeps it and leaves requestUrl null.
        initTitleBar(rootView, "我的收藏");
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);

        type = getArguments().getInt(BUNDLE_TYPE);
        if (type == 1) {
            initTitleBar(rootView, "我的收藏");
            requestUrl = "user/collect";
        } else if (type == 2) {
            initTitleBar(rootView, "观看记录");
            requestUrl = "user/watch";
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PreferEverydayAdapter(items);
        adapter.setEmptyView(R.layout.view_empty_layout, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyCollectionItemClickListener(this));
        // The first page is requested before the refresh and load-more listeners are attached.
        fetchPage(1);
        setupRefresh();
        setupLoadMore();
    }

    private void fetchPage(final int page) {
        // A missing token falls back to an empty string, which is still sent as the token
        // parameter.
        String token = (String) SpUtil.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.getInstance()
                .url(requestUrl)
                .param("pageNum", page)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .param("token", token)
                .success(new MyCollectionPageCallback(this, page))
                .error(new MyCollectionErrorCallback(this))
                .build()
                .execute();
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new MyCollectionRefreshListener(this));
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new MyCollectionLoadMoreListener(this), recyclerView);
    }

    public static List<HomeListItemBean> getItems(MyCollectionFragment parent) {
        return parent.items;
    }

    public static SupportActivity getHostActivity(MyCollectionFragment parent) {
        return parent._mActivity;
    }

    public static SwipeRefreshLayout getRefreshLayout(MyCollectionFragment parent) {
        return parent.refreshLayout;
    }

    public static PreferEverydayAdapter getAdapter(MyCollectionFragment parent) {
        return parent.adapter;
    }

    public static int getPageNum(MyCollectionFragment parent) {
        return parent.pageNum;
    }

    /**
     * Post-increment returns the page before advancing it: with pageNum at 1 this returns 1 and
     * leaves 2 stored.
     */
    public static int nextPageNum(MyCollectionFragment parent) {
        return parent.pageNum++;
    }

    /**
     * Returns the value just stored, so a caller can reset the page and use it in one expression.
     */
    public static int setPageNum(MyCollectionFragment parent, int pageNum) {
        parent.pageNum = pageNum;
        return parent.pageNum;
    }

    /**
     * Gives outside listeners a way to reach fetchPage, which is private.
     */
    public static void loadPage(MyCollectionFragment parent, int pageNum) {
        parent.fetchPage(pageNum);
    }
}
