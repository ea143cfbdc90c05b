/*
 * Lists one video category page by page. initView binds the shared items list to VideoListAdapter
 * and attaches the item, like-button, load-more and pull-to-refresh listeners. The first request
 * waits for onLazyInitView, so a tab that is never shown in the parent pager sends nothing.
 * loadPage asks video/list for one page of typeId and gives the fragment and that page number to
 * VideoResultCallback; likeVideo does the same for one item with its list position. pageNum is
 * state shared with the listener classes, which move it through incrementPage and setPageNum.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.VideoItemClickListener;
import app.listeners.VideoLikeCallback;
import app.listeners.VideoLikeChildClickListener;
import app.listeners.VideoLoadMoreListener;
import app.listeners.VideoRefreshListener;
import app.listeners.VideoResultCallback;
import config.AppConstants;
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
import com.quarato.chatassistant.adapter.VideoListAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.VideoItemBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The paged videos of one category (a tab of VideoTeachFragment).
 */
public class VideoFragment extends RainBowDelagate {

    /**
     * Category id from the arguments, sent as typeId on every list request.
     */
    public String typeId;
    /**
     * Page counter that starts at 1; the fragment itself only reads it, and the static helpers
     * change it.
     */
    public int pageNum = 1;
    /**
     * The adapter was given this same list instance, so the list object must not be replaced: the
     * adapter would keep showing the old one.
     */
    public List<VideoItemBean> items = new ArrayList<>();
    public VideoListAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public static VideoFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.e_refresh_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        typeId = getArguments().getString("typeId");
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new VideoListAdapter(items);
        // bindToRecyclerView sets the adapter on the view and records the RecyclerView in the
        // adapter; load-more gets the same view on the line below.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new VideoItemClickListener(this));
        adapter.setOnItemChildClickListener(new VideoLikeChildClickListener(this));
        adapter.setOnLoadMoreListener(new VideoLoadMoreListener(this), recyclerView);
        refreshLayout.setOnRefreshListener(new VideoRefreshListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load always asks for page 1 and does not read the pageNum field, which is also
        // still 1 from its initializer.
        loadPage(this, 1);
    }

    /**
     * The page that is sent is the parameter, never the field, so callers choose which page to
     * fetch.
     */
    public static void loadPage(VideoFragment fragment, int pageNum) {
        HttpClient.getInstance().url("video/list")
                .param("typeId", fragment.typeId)
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .param("token", SpUtil.get(fragment._mActivity, AppConstants.TOKEN, ""))
                .success(new VideoResultCallback(fragment, pageNum))
                .build()
                .execute();
    }

    /**
     * id is the video to like, and position is its row index in the adapter; both go to
     * VideoLikeCallback along with the fragment.
     */
    public static void likeVideo(VideoFragment fragment, String id, int position) {
        HttpClient.getInstance().url("video/like")
                .param("token", SpUtil.get(fragment._mActivity, AppConstants.TOKEN, ""))
                .param("id", id)
                .success(new VideoLikeCallback(fragment, position))
                .build()
                .execute();
    }

    public static List<VideoItemBean> getItems(VideoFragment fragment) {
        return fragment.items;
    }

    public static VideoListAdapter getAdapter(VideoFragment fragment) {
        return fragment.adapter;
    }

    public static SwipeRefreshLayout getRefreshLayout(VideoFragment fragment) {
        return fragment.refreshLayout;
    }

    public static SupportActivity getHostActivity(VideoFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * A plain increment with no upper bound, called from the listener classes.
     */
    public static void incrementPage(VideoFragment fragment) {
        fragment.pageNum++;
    }

    public static int getPageNum(VideoFragment fragment) {
        return fragment.pageNum;
    }

    public static void setPageNum(VideoFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
    }
}
