/*
 * Lists the courses of one course-home section, using FMListFragment's list setup and its fields
 * refreshLayout, adapter, recyclerView, items and pageNum. fetchPage requests curriculum/list for
 * the section's typeId. CouserListLoadCallback gets the fragment and the page number, and the
 * refresh and load-more listeners move pageNum and call loadPage through the static accessors. A
 * row tap goes to CouserListItemClickListener, which opens the course detail.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.CouserListItemClickListener;
import app.listeners.CouserListLoadCallback;
import app.listeners.CouserListLoadMoreListener;
import app.listeners.CouserListRefreshListener;
import config.AppConstants;
import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.quarato.chatassistant.adapter.CoursesListAdapter;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The courses of one course-home section; a row opens the course detail.
 */
public class CouserListFragment extends FMListFragment {

    public static CouserListFragment newInstance(String typeId, String title) {
        CouserListFragment fragment = new CouserListFragment();
        // The base newInstance only builds the Bundle (title, 0, typeId). The Bundle is then moved
        // onto this subclass, so getArguments().getString("typeId") works in fetchPage.
        fragment.setArguments(FMListFragment.newInstance(title, 0, typeId).getArguments());
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Runs first because the listeners below attach to refreshLayout, adapter and
        // recyclerView, which this class never assigns itself.
        super.initView(savedInstanceState, view);
        refreshLayout.setOnRefreshListener(new CouserListRefreshListener(this));
        adapter.setOnLoadMoreListener(new CouserListLoadMoreListener(this), recyclerView);
        adapter.setOnItemClickListener(new CouserListItemClickListener(this));
    }

    @Override
    void fetchPage(int pageNum) {
        HttpClient.getInstance().url("curriculum/list")
                .param("typeId", getArguments().getString("typeId"))
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .success(new CouserListLoadCallback(this, pageNum))
                .build()
                .execute();
    }

    public static SupportActivity getHostActivity(CouserListFragment fragment) {
        return fragment._mActivity;
    }

    public static SwipeRefreshLayout getSwipeLayout(CouserListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List getItems(CouserListFragment fragment) {
        return fragment.items;
    }

    public static CoursesListAdapter getAdapter(CouserListFragment fragment) {
        return fragment.adapter;
    }

    public static void incrementPage(CouserListFragment fragment) {
        fragment.pageNum++;
    }

    /**
     * A public static bridge to the package-private fetchPage, so the listener classes in
     * app.listeners can load any page.
     */
    public static void loadPage(CouserListFragment fragment, int pageNum) {
        fragment.fetchPage(pageNum);
    }

    public static int getPageNum(CouserListFragment fragment) {
        return fragment.pageNum;
    }

    /**
     * Sets the inherited pageNum directly, without any range check.
     */
    public static void setPageNum(CouserListFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
    }
}
