/*
 * Shows the talk home list: bindViews sets up a vertical list with HomeVerbalTrickAdapter and
 * requests the word endpoint once. Results and errors go to callback objects that reach items and
 * the adapter through the static getters. The fragment itself is the adapter's listener: a child
 * click opens VerbalTrickListFragment and a banner click opens WebViewFragment. A separate
 * LoveTalkHomeItemChildClickListener is registered as well.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.LoveTalkHomeErrorCallback;
import app.listeners.LoveTalkHomeItemChildClickListener;
import app.listeners.LoveTalkHomeResultCallback;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.HomeVerbalTrickAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.BannerBean;
import com.quarato.chatassistant.model.LoveTalkItemBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class LoveTalkHomeFragment extends RainBowDelagate implements HomeVerbalTrickAdapter.OnVerbalTrickClickListener {
    public RecyclerView recyclerView;
    public HomeVerbalTrickAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    /**
     * The adapter is built on this list, and code outside the class reaches it through getItems.
     */
    public List<LoveTalkItemBean> items = new ArrayList<>();

    public static LoveTalkHomeFragment newInstance() {
        Bundle args = new Bundle();

        LoveTalkHomeFragment fragment = new LoveTalkHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_love_talk_home;
    }

    private void loadWords() {
        HttpClient.getInstance()
                .url("word")
                .param("bannelVersionNum", AppConstants.APP_VERSION)
                .success(new LoveTalkHomeResultCallback(this))
                .error(new LoveTalkHomeErrorCallback(this))
                .build()
                .execute();
    }

    private void bindViews(View view) {
        initTitleBarWithOption(view, "话术", false);
        recyclerView = view.findViewById(R.id.id_rv_verbal_trick_list);
        refreshLayout = view.findViewById(R.id.id_swipe_container_home);
        // Pull-to-refresh is switched off, so loadWords runs only once each time the view is set
        // up.
        refreshLayout.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new HomeVerbalTrickAdapter(_mActivity, items);
        // This fragment receives the adapter's child and banner clicks through the listener
        // interface it implements.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The request goes out after the adapter is set on the list, and the child-click listener
        // is attached after the request.
        loadWords();
        adapter.setOnItemChildClickListener(new LoveTalkHomeItemChildClickListener(this));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        bindViews(view);
    }

    @Override
    public void onItemChildClick(View parentView, int position, String type, String title) {
        // Passes null first, then the type and title that the adapter supplies for the tapped
        // entry.
        _mActivity.start(VerbalTrickListFragment.newInstance(null, type, title));
    }

    @Override
    public void onBannerClick(int position, BannerBean bean) {
        // bean.value is used twice, as the first argument and appended to ARTICLE_URL; with value
        // "12" the second argument becomes ARTICLE_URL + "12", with the title 内容详情 and 2 as the
        // last argument.
        _mActivity.start(WebViewFragment.newInstance(
                bean.value,
                AppConstants.ARTICLE_URL + bean.value, "内容详情", 2));
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only hands the call to the base class; this fragment handles no result itself.
        super.onFragmentResult(requestCode, resultCode, data);
    }

    public static SupportActivity getHostActivity(LoveTalkHomeFragment parent) {
        return parent._mActivity;
    }

    /**
     * Returns the field itself as a raw List, not a copy.
     */
    public static List getItems(LoveTalkHomeFragment parent) {
        return parent.items;
    }

    public static HomeVerbalTrickAdapter getAdapter(LoveTalkHomeFragment parent) {
        return parent.adapter;
    }
}
