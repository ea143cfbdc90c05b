/*
 * Shows a paged, pull-to-refresh list of practice cases for one type id. initView sets up the
 * vertical RecyclerView and reads "type" and "title" from the arguments. onLazyInitView then
 * clears the list, requests page 1, builds the adapter over items, and wires the item-click,
 * refresh and load-more listeners. Requests go to "case" with pageNum, PAGE_SIZE and typeId. The
 * listeners and PracticeLoadCallback, which is given the page number it loaded, work on the
 * fragment's items, adapter, refresh layout and page counter through the static accessors.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;
import http.HttpClient;
import listeners.PracticeItemClickListener;
import listeners.PracticeLoadCallback;
import listeners.PracticeLoadErrorCallback;
import listeners.PracticeLoadMoreListener;
import listeners.PracticeRefreshListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.PracticeListAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.PracticeListItemBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class SchoolPracticeFragment extends RainBowDelagate {
    public PracticeListAdapter adapter;
    public String title, typeId;
    /**
     * This list is filled by the load callback through getItems and passed to the adapter in
     * onLazyInitView.
     */
    public List<PracticeListItemBean> items = new ArrayList<>();
    /**
     * A page counter for the listeners, starting at 1; it is changed only by nextPageNum and
     * setPageNum.
     */
    public int pageNum = 1;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public void debugTest() {
        Log.e("ssssss--->", "testf");
    }

    public static SchoolPracticeFragment newInstance(String type, String title) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("title", title);
        SchoolPracticeFragment fragment = new SchoolPracticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a title, getArguments().getString("title") returns null, and initView passes that
     * null on as the title-bar text.
     */
    public static SchoolPracticeFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        SchoolPracticeFragment fragment = new SchoolPracticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_list;
    }



    @Override
    public void onLazyInitView(@Nullable final Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Clearing first makes loadIfEmpty see size 0, so every lazy init fetches page 1 again.
        items.clear();
        loadIfEmpty();
        // onLazyInitView depends on initView having run, since it uses recyclerView here and
        // typeId in loadPage.
        adapter = new PracticeListAdapter(items);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.rv_empty, recyclerView);
        adapter.setOnItemClickListener(new PracticeItemClickListener(SchoolPracticeFragment.this));
        initRefresh();
        initLoadMore();
    }

    private void loadIfEmpty() {
        if (items != null && items.size() == 0) {
            loadPage(1);
        }
    }
    /**
     * The parameter shadows the field, so this method does not change the page counter; for
     * example, loadPage(3) requests page 3 while the field keeps its value.
     */
    private void loadPage(final int pageNum) {
        HttpClient.getInstance().url("case")
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .param("typeId", typeId)
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .attach(_mActivity)
                .success(new PracticeLoadCallback(SchoolPracticeFragment.this, pageNum))
                .error(new PracticeLoadErrorCallback(SchoolPracticeFragment.this))
                .build()
                .execute();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBarWithOption(view, getArguments().getString("title"), true);
        recyclerView = view.findViewById(R.id.fl_rv);
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Stored for each loadPage request; it is the "type" argument from newInstance.
        typeId = getArguments().getString("type");
        initTitleBarWithOption(view, getArguments().getString("title"), true);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new PracticeRefreshListener(SchoolPracticeFragment.this));
    }

    private void initLoadMore() {
        adapter.setOnLoadMoreListener(new PracticeLoadMoreListener(SchoolPracticeFragment.this), recyclerView);
    }

    public static SupportActivity getHostActivity(SchoolPracticeFragment parent) {
        return parent._mActivity;
    }

    public static List<PracticeListItemBean> getItems(SchoolPracticeFragment parent) {
        return parent.items;
    }

    public static PracticeListAdapter getAdapter(SchoolPracticeFragment parent) {
        return parent.adapter;
    }

    public static SwipeRefreshLayout getRefreshLayout(SchoolPracticeFragment parent) {
        return parent.refreshLayout;
    }

    public static int getPageNum(SchoolPracticeFragment parent) {
        return parent.pageNum;
    }

    /**
     * Post-increment: with the counter at 1, this returns 1 and leaves the field at 2.
     */
    public static int nextPageNum(SchoolPracticeFragment parent) {
        return parent.pageNum++;
    }

    /**
     * Returns the value just stored, so callers can assign and read in one call.
     */
    public static int setPageNum(SchoolPracticeFragment parent, int pageNum) {
        parent.pageNum = pageNum;
        return parent.pageNum;
    }

    /**
     * Static bridge that lets the refresh and load-more listeners call the private loadPage.
     */
    public static void loadPage(SchoolPracticeFragment parent, int pageNum) {
        parent.loadPage(pageNum);
    }
}
