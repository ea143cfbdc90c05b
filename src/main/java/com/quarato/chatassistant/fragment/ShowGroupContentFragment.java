/*
 * Shows the exhibition items for one menu id as a two-column, vertically scrolling grid. onCreate
 * takes menuId from the arguments. initView then builds the grid, the adapter and the load-more
 * listener, requests the list, and attaches the item-child click listener.
 * ShowGroupContentCallback and the listeners reach items, page and the adapter through the
 * getters. Swapping this fragment in uses no animation.
 */
package com.quarato.chatassistant.fragment;

import http.HttpClient;
import app.listeners.ShowGroupContentCallback;
import app.listeners.ShowGroupContentErrorCallback;
import listeners.ShowGroupItemChildClickListener;
import listeners.ShowGroupLoadMoreListener;
import util.ScreenUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.ExhibitionAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.ExhibitionBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 展示面
 */
public class ShowGroupContentFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    /**
     * The same key is used by newInstance to write the menu id and by onCreate to read it back.
     */
    public static final String ARG_MENU = "arg_menu";
    public List<ExhibitionBean> items = new ArrayList<>();
    /**
     * Sent as "page" and starts at 1; nothing in this class advances it, but it is public.
     */
    public int page = 1;
    public String menuId;
    public ExhibitionAdapter adapter;

    public static ShowGroupContentFragment newInstance(String menuId) {
        Bundle args = new Bundle();
        args.putString(ARG_MENU, menuId);
        ShowGroupContentFragment fragment = new ShowGroupContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.shop_right_content;
    }

    /**
     * Sends menuId as "typeId"; if the fragment had no arguments, menuId is still null here.
     */
    public void loadData() {
        HttpClient.getInstance().url("display/surface/list")
                .param("typeId", menuId)
                .param("page", page)
                .success(new ShowGroupContentCallback(ShowGroupContentFragment.this))
                .error(new ShowGroupContentErrorCallback(ShowGroupContentFragment.this))
                .build()
                .execute();
    }

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.fl_rv);
        //一行2个 纵向滚动
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Applied to the host activity, which is cast to Context for ScreenUtils.
        ScreenUtils.setFullScreen((Context) _mActivity);
        adapter = new ExhibitionAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        initLoadMore();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Leaves menuId null when no arguments were set, for example when the fragment was built
        // without newInstance.
        if (arguments != null) {
            menuId = arguments.getString(ARG_MENU);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // initViews must run first, because it creates the adapter that the next line needs.
        initViews(view);
        loadData();
        adapter.setOnItemChildClickListener(new ShowGroupItemChildClickListener(this));
    }

    public List<ExhibitionBean> getItems() {
        return items;
    }

    public int getPage() {
        return page;
    }

    public ExhibitionAdapter getAdapter() {
        return adapter;
    }

    public SupportActivity getHostActivity() {
        return _mActivity;
    }

    private void initLoadMore() {
        adapter.setOnLoadMoreListener(new ShowGroupLoadMoreListener(this), recyclerView);
    }


}
