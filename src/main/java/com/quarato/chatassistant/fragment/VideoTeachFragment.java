/*
 * Teaching-video screen: when the tab is first shown, onLazyInitView requests video/type with a
 * success callback and an error callback. setupViewPager then turns classifyList into one
 * VideoFragment per category, in list order, and binds the pager and the tabs. A click on the
 * anchor view goes to VideoTeachClassifyClickListener. The static getters give the listener and
 * callback classes the views, the list and the host activity.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.VideoTeachClassifyClickListener;
import app.listeners.VideoTeachErrorCallback;
import app.listeners.VideoTeachResultCallback;
import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.PracticePageAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Teaching videos: a tab per category, each a VideoFragment; the anchor opens the category grid.
 */
public class VideoTeachFragment extends RainBowDelagate {

    /**
     * Shared by reference through getClassifyList, so whatever is added there is what
     * setupViewPager builds the pages and tab titles from.
     */
    public List<ClassifyBean> classifyList = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View anchorView;

    public static VideoTeachFragment newInstance() {
        return new VideoTeachFragment();
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_video_teach;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        tabLayout = view.findViewById(R.id.tab_video_teach);
        viewPager = view.findViewById(R.id.vp_video_teach);
        anchorView = view.findViewById(R.id.iv_video_classify);
        // The fragment is handed to the listener, which reaches the anchor and the host activity
        // through the static getters.
        anchorView.setOnClickListener(new VideoTeachClassifyClickListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // This request sends no parameters and no token, unlike the other requests in these
        // fragments.
        HttpClient.getInstance().url("video/type")
                .success(new VideoTeachResultCallback(this))
                .error(new VideoTeachErrorCallback(this))
                .build()
                .execute();
    }

    /**
     * Page i is built from classifyList.get(i).id, and PracticePageAdapter gets the same list for
     * its titles, so page i and tab i always match. An empty list gives an empty pager with no
     * tabs, and calling again replaces all the pages.
     */
    public static void setupViewPager(VideoTeachFragment fragment) {
        List<Fragment> pages = new ArrayList<>();
        for (ClassifyBean classify : fragment.classifyList) {
            pages.add(VideoFragment.newInstance(classify.id));
        }
        fragment.viewPager.setAdapter(new PracticePageAdapter(fragment.getChildFragmentManager(), pages, fragment.classifyList));
        // Must follow setAdapter, because the tabs are built from the adapter's titles.
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
    }

    public static SupportActivity getHostActivity(VideoTeachFragment fragment) {
        return fragment._mActivity;
    }

    public static View getAnchorView(VideoTeachFragment fragment) {
        return fragment.anchorView;
    }

    public static List<ClassifyBean> getClassifyList(VideoTeachFragment fragment) {
        return fragment.classifyList;
    }

    public static TabLayout getTabLayout(VideoTeachFragment fragment) {
        return fragment.tabLayout;
    }

    public static ViewPager getViewPager(VideoTeachFragment fragment) {
        return fragment.viewPager;
    }
}
