/*
 * Builds the tab pager for one typeId. initView sends typeId as "time" to
 * "youaskianswer/category", and QuestionListLoadCallback or QuestionListEmptyCallback is given
 * this fragment. tabList holds ClassifyBean categories and fragments holds the matching pages. The
 * static getters expose both lists along with the pager, the tab bar and typeId, so code outside
 * the class can fill and wire them.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.QuestionListEmptyCallback;
import app.listeners.QuestionListLoadCallback;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions of one stage (typeId), with a tab and a QuestionClassifyListFragment per category.
 */
public class QuestionListFragment extends RainBowDelagate {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String typeId;
    /**
     * Both lists start empty and nothing in this class adds to them, so the pager has no pages
     * until outside code fills them.
     */
    public List<ClassifyBean> tabList = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public static QuestionListFragment newInstance(String typeId, String title) {
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        args.putString("title", title);
        QuestionListFragment fragment = new QuestionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_question_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        typeId = getArguments().getString("typeId");
        initTitleBar(view, getArguments().getString("title"));
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        // Sent on every initView without checking for existing data, unlike the avatar screen's
        // child-fragment check, so a rebuilt view requests the categories again.
        HttpClient.getInstance()
                .url("youaskianswer/category")
                .param("time", typeId)
                .success(new QuestionListLoadCallback(this))
                .error(new QuestionListEmptyCallback(this))
                .build()
                .execute();
    }

    public static List getTabList(QuestionListFragment parent) {
        return parent.tabList;
    }

    public static String getTypeId(QuestionListFragment parent) {
        return parent.typeId;
    }

    public static List getFragments(QuestionListFragment parent) {
        return parent.fragments;
    }

    public static ViewPager getViewPager(QuestionListFragment parent) {
        return parent.viewPager;
    }

    public static TabLayout getTabLayout(QuestionListFragment parent) {
        return parent.tabLayout;
    }
}
