/*
 * Shows the chat-case categories from case/type in a single vertical list. The request goes out
 * once, on lazy init, with no parameters. ArticleClassifySuccessCallback and
 * ArticleClassifyErrorCallback receive the fragment and reach classifyList and the adapter through
 * the static accessors. Row taps go to ArticleClassifyItemClickListener, which also receives the
 * fragment and can read the tapped category from the same list.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.ArticleClassifyErrorCallback;
import app.listeners.ArticleClassifyItemClickListener;
import app.listeners.ArticleClassifySuccessCallback;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.ArticleClassifyListAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The 恋聊 tab: the chat-case categories; a category opens its case list.
 */
public class ArticleClassifyFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public ArticleClassifyListAdapter adapter;
    /**
     * Shared with the adapter by reference. A callback must fill this same list and then notify
     * the adapter; replacing the field would leave the adapter showing the old list.
     */
    public List<ClassifyBean> classifyList = new ArrayList<>();

    public static ArticleClassifyFragment newInstance() {
        Bundle args = new Bundle();
        ArticleClassifyFragment fragment = new ArticleClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBarWithOption(view, "恋聊", false);
        // Pull-to-refresh is switched off because no refresh listener is set and the categories
        // are fetched only once.
        view.findViewById(R.id.swipe_refresh).setEnabled(false);
        recyclerView = view.findViewById(R.id.fl_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleClassifyListAdapter(classifyList);
        adapter.setOnItemClickListener(new ArticleClassifyItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        HttpClient.getInstance().url("case/type")
                .success(new ArticleClassifySuccessCallback(this))
                .error(new ArticleClassifyErrorCallback(this))
                .build()
                .execute();
    }

    public static SupportActivity getHostActivity(ArticleClassifyFragment parent) {
        return parent._mActivity;
    }

    /**
     * Returns a raw List, so adding items through it gets no compile-time check that they are
     * ClassifyBean.
     */
    public static List getClassifyList(ArticleClassifyFragment parent) {
        return parent.classifyList;
    }

    public static ArticleClassifyListAdapter getAdapter(ArticleClassifyFragment parent) {
        return parent.adapter;
    }
}
