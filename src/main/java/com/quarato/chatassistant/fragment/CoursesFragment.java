/*
 * Course home: fetches curriculum/index and shows one row per section through
 * CoursesSectionAdapter. CoursesLoadCallback receives the fragment and uses bindCourses,
 * getRefreshLayout and getHostActivity to apply the response. Pull-to-refresh calls refreshData
 * again through CoursesRefreshListener. Child taps inside a section go to
 * CoursesChildClickListener.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.CoursesChildClickListener;
import app.listeners.CoursesLoadCallback;
import app.listeners.CoursesRefreshListener;
import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.CoursesSectionAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.CoursesPageBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Course home: one row per section.
 */
public class CoursesFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public CoursesSectionAdapter adapter;
    /**
     * The adapter is built on this list, so it must be changed in place and the adapter notified
     * afterwards.
     */
    public List<CoursesPageBean.Section> courseItems = new ArrayList<>();

    public static CoursesFragment newInstance() {
        return new CoursesFragment();
    }

    @Override
    public Object getLayout() {
        return R.layout.e_refresh_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new CoursesSectionAdapter(courseItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new CoursesChildClickListener(this));
        refreshLayout.setOnRefreshListener(new CoursesRefreshListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs on lazy init, using the same path as pull-to-refresh.
        refreshData(this);
    }

    /**
     * Static so the refresh listener can call it with only the fragment in hand. Only a success
     * callback is registered.
     */
    public static void refreshData(CoursesFragment fragment) {
        HttpClient.getInstance().url("curriculum/index")
                .success(new CoursesLoadCallback(fragment))
                .build()
                .execute();
    }

    public static void bindCourses(CoursesFragment fragment, CoursesPageBean bean) {
        // Appends to the adapter's list without clearing it or notifying the adapter. A refreshing
        // caller must therefore clear courseItems first and notify afterwards, or the sections
        // appear twice. addAll throws NullPointerException if bean.data is null.
        fragment.courseItems.addAll(bean.data);
    }

    public static SwipeRefreshLayout getRefreshLayout(CoursesFragment fragment) {
        return fragment.refreshLayout;
    }

    public static SupportActivity getHostActivity(CoursesFragment fragment) {
        return fragment._mActivity;
    }
}
