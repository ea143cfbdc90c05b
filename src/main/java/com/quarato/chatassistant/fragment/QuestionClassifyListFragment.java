/*
 * Shows one category's questions in a RecyclerView with pull-to-refresh, load-more and likes. Page
 * 1 is fetched lazily once the fragment first shows. Every page request and every like carries the
 * saved token; QuestionListResponseListener is given the page number, and QuestionFinishListener
 * runs on completion. The refresh, load-more, item and child listeners all hold this fragment and
 * act through the static helpers: they read and change pageNum, call loadPageFor and likeQuestion,
 * and reach the adapter, the list and the refresh layout.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.QuestionChildClickListener;
import app.listeners.QuestionClassifyLoadMoreListener;
import app.listeners.QuestionClassifyRefreshListener;
import app.listeners.QuestionFinishListener;
import app.listeners.QuestionItemClickListener;
import app.listeners.QuestionLikeResponseListener;
import app.listeners.QuestionListResponseListener;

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
 * One tab of QuestionListFragment: the answered questions of a stage (typeId) and category
 * (classifyId), paged, with refresh, load-more and likes.
 */
public class QuestionClassifyListFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public QuestionAdapter questionAdapter;
    /**
     * The list is handed to the adapter in initView, and the response listener reaches it through
     * getQuestionList.
     */
    public List<MyQuestionBean> questionList = new ArrayList<>();
    public String typeId;
    public String classifyId;
    /**
     * Starts at 1, the page that onLazyInitView requests. incrementPage and setPageNum are the
     * only helpers here that change it.
     */
    public int pageNum = 1;

    public static QuestionClassifyListFragment newInstance(String typeId, String classifyId) {
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        args.putString("classifyId", classifyId);
        QuestionClassifyListFragment fragment = new QuestionClassifyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_question_classify;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Read in initView, ahead of the lazy load that passes them to loadPage.
        typeId = getArguments().getString("typeId");
        classifyId = getArguments().getString("classifyId");
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        questionAdapter = new QuestionAdapter(questionList);
        questionAdapter.bindToRecyclerView(recyclerView);
        questionAdapter.setOnItemClickListener(new QuestionItemClickListener(this));
        questionAdapter.setOnItemChildClickListener(new QuestionChildClickListener(this));
        refreshLayout.setOnRefreshListener(new QuestionClassifyRefreshListener(this));
        questionAdapter.setOnLoadMoreListener(new QuestionClassifyLoadMoreListener(this), recyclerView);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loaded here rather than in initView, so a tab that has been built but never opened sends
        // no request.
        loadPage(1);
    }

    private void loadPage(int page) {
        // typeId is sent as "time" and classifyId as "type". When no token is saved, an empty
        // token is sent; the request is not skipped.
        HttpClient.getInstance()
                .url("youaskianswer/list")
                .param("time", typeId)
                .param("type", classifyId)
                .param("pageNum", page)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .param("token", SpUtil.get(_mActivity, AppConstants.TOKEN, ""))
                .success(new QuestionListResponseListener(this, page))
                .onComplete(new QuestionFinishListener(this))
                .build()
                .execute();
    }

    /**
     * The server receives only the id and the token, while position goes to the response listener
     * together with this fragment.
     */
    private void like(String id, int position) {
        HttpClient.getInstance()
                .url("youaskianswer/like")
                .param("token", SpUtil.get(_mActivity, AppConstants.TOKEN, ""))
                .param("id", id)
                .success(new QuestionLikeResponseListener(this, position))
                .build()
                .execute();
    }

    public static QuestionAdapter getQuestionAdapter(QuestionClassifyListFragment parent) {
        return parent.questionAdapter;
    }

    public static List<MyQuestionBean> getQuestionList(QuestionClassifyListFragment parent) {
        return parent.questionList;
    }

    public static SwipeRefreshLayout getRefreshLayout(QuestionClassifyListFragment parent) {
        return parent.refreshLayout;
    }

    public static int getPageNum(QuestionClassifyListFragment parent) {
        return parent.pageNum;
    }

    /**
     * Returns the value it assigned, so setPageNum(p, 1) yields 1.
     */
    public static int setPageNum(QuestionClassifyListFragment parent, int pageNum) {
        return parent.pageNum = pageNum;
    }

    /**
     * Uses post-increment: with pageNum 3 it returns 3 and leaves the field at 4.
     */
    public static int incrementPage(QuestionClassifyListFragment parent) {
        return parent.pageNum++;
    }

    public static void loadPageFor(QuestionClassifyListFragment parent, int page) {
        parent.loadPage(page);
    }

    public static void likeQuestion(QuestionClassifyListFragment parent, String id, int position) {
        parent.like(id, position);
    }

    public static SupportActivity getHostActivity(QuestionClassifyListFragment parent) {
        return parent._mActivity;
    }
}
