/*
 * Shows the questions that match one keyword as a paged list that supports pull-to-refresh,
 * load-more and likes. initView builds the adapter over the shared items list and wires the click,
 * child-click, refresh and load-more listeners, each holding this fragment. onLazyInitView then
 * asks for page 1. The listeners and the HTTP callbacks reach back through the static accessors to
 * read or change items, the adapter, the refresh layout and pageNum, and to start loadPage or
 * likeQuestion.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.QuestionLikeCallback;
import app.listeners.QuestionSearchChildClickListener;
import app.listeners.QuestionSearchClickListener;
import app.listeners.QuestionSearchEmptyCallback;
import app.listeners.QuestionSearchLoadMoreListener;
import app.listeners.QuestionSearchRefreshListener;
import app.listeners.QuestionSearchResultCallback;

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
import com.quarato.chatassistant.adapter.QuestionAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.MyQuestionBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Questions matching a keyword, paged, with refresh, load-more and likes.
 */
public class QuestionSearchListFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public QuestionAdapter adapter;
    /**
     * The adapter is built over this list and getItems hands it out raw-typed, so the callbacks
     * and the adapter work on the same list object.
     */
    public List<MyQuestionBean> items = new ArrayList<>();
    public String keyword;
    /**
     * Starts at 1, which matches the first request made in onLazyInitView; after that, only the
     * static setPageNum and incrementPage change it.
     */
    public int pageNum = 1;

    /**
     * The keyword travels in the arguments bundle under "keyword", so it survives the system
     * re-creating the fragment; initView reads it back under the same key.
     */
    public static QuestionSearchListFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        QuestionSearchListFragment fragment = new QuestionSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        keyword = getArguments().getString("keyword");
        initTitleBar(view, "搜索结果");
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new QuestionAdapter(items);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_empty_layout, recyclerView);
        adapter.setOnItemClickListener(new QuestionSearchClickListener(this));
        adapter.setOnItemChildClickListener(new QuestionSearchChildClickListener(this));
        refreshLayout.setOnRefreshListener(new QuestionSearchRefreshListener(this));
        // Load-more is attached together with the RecyclerView that it watches; when it fires, the
        // listener gets this fragment and can call loadPage.
        adapter.setOnLoadMoreListener(new QuestionSearchLoadMoreListener(this), recyclerView);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load always asks for page 1; pageNum is not touched here, so it keeps its
        // initial value of 1.
        search(1);
    }

    /**
     * Sends the keyword, page, page size and stored token, with the token defaulting to "" when
     * none is saved. The page goes to QuestionSearchResultCallback as well, so the answer is tied
     * to the page it was asked for. Failures go to QuestionSearchEmptyCallback.
     */
    private void search(int page) {
        HttpClient.getInstance()
                .url("youaskianswer/search")
                .param("keyword", keyword)
                .param("pageNum", page)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .param("token", SpUtil.get(_mActivity, AppConstants.TOKEN, ""))
                .success(new QuestionSearchResultCallback(this, page))
                .error(new QuestionSearchEmptyCallback(this))
                .build()
                .execute();
    }

    /**
     * Only the id and the token go to the server; position is not sent and is passed only to
     * QuestionLikeCallback. No error callback is set.
     */
    private void like(String id, int position) {
        HttpClient.getInstance()
                .url("youaskianswer/like")
                .param("token", SpUtil.get(_mActivity, AppConstants.TOKEN, ""))
                .param("id", id)
                .success(new QuestionLikeCallback(this, position))
                .build()
                .execute();
    }

    public static QuestionAdapter getAdapter(QuestionSearchListFragment parent) {
        return parent.adapter;
    }

    public static List getItems(QuestionSearchListFragment parent) {
        return parent.items;
    }

    public static SwipeRefreshLayout getRefreshLayout(QuestionSearchListFragment parent) {
        return parent.refreshLayout;
    }

    public static int getPageNum(QuestionSearchListFragment parent) {
        return parent.pageNum;
    }

    /**
     * Returns the value just assigned, so a caller can set the page and use it in one expression.
     */
    public static int setPageNum(QuestionSearchListFragment parent, int pageNum) {
        return parent.pageNum = pageNum;
    }

    /**
     * Post-increment, so this returns the page before the step: if pageNum is 1, the call returns
     * 1 and leaves pageNum at 2.
     */
    public static int incrementPage(QuestionSearchListFragment parent) {
        return parent.pageNum++;
    }

    public static void loadPage(QuestionSearchListFragment parent, int page) {
        parent.search(page);
    }

    public static void likeQuestion(QuestionSearchListFragment parent, String id, int position) {
        parent.like(id, position);
    }

    public static SupportActivity getHostActivity(QuestionSearchListFragment parent) {
        return parent._mActivity;
    }
}
