/*
 * Lists poems in a RecyclerView from a showapi GET request that is made when the fragment is first
 * lazily initialised. PoetryResponseListener is given this fragment and uses the static setters
 * and getters to store the list and the adapter and to reach the RecyclerView and the host
 * activity. PoetryEmptyCallback handles failures.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.PoetryResponseListener;
import app.listeners.PoetryEmptyCallback;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.PoetryListAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Love poems from showapi; the response listener builds the adapter, a tap copies a line.
 */
public class PoetryFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public PoetryListAdapter poetryAdapter;
    public List poetryList;

    public static PoetryFragment newInstance() {
        Bundle args = new Bundle();
        PoetryFragment fragment = new PoetryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBar(view, "情诗");
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The shared layout contains a refresh layout, which is disabled here because nothing
        // reloads the poems after the first request.
        view.findViewById(R.id.refresh_layout).setEnabled(false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Unlike the other requests in these screens, this one ends with get() and reports
        // problems through failure() rather than error().
        HttpClient.getInstance()
                .url("https://route.showapi.com/1211-1")
                .param("showapi_appid", "YOUR_SHOWAPI_APPID")
                .param("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .success(new PoetryResponseListener(this))
                .failure(new PoetryEmptyCallback(this))
                .build()
                .get();
    }

    public static void setPoetryList(PoetryFragment parent, List poetryList) {
        parent.poetryList = poetryList;
    }

    public static List getPoetryList(PoetryFragment parent) {
        return parent.poetryList;
    }

    public static void setPoetryAdapter(PoetryFragment parent, PoetryListAdapter adapter) {
        parent.poetryAdapter = adapter;
    }

    public static PoetryListAdapter getPoetryAdapter(PoetryFragment parent) {
        return parent.poetryAdapter;
    }

    public static RecyclerView getRecyclerView(PoetryFragment parent) {
        return parent.recyclerView;
    }

    public static SupportActivity getHostActivity(PoetryFragment parent) {
        return parent._mActivity;
    }
}
