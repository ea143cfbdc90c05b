/*
 * Lists exhibition items through the ShowGroupContentFragment base and picks the picture or the
 * text endpoint from the type argument. loadData sends the current page to one of two paths
 * together with the page size, and both the success and the error callbacks receive this fragment.
 * The static helpers let the listener classes read type, items and page, advance page and open the
 * copy dialog.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.ExhibitionDialogCallback;
import app.listeners.ExhibitionItemChildClickListener;
import app.listeners.ExhibitionItemChildLongClickListener;
import app.listeners.ExhibitionLoadMoreListener;
import app.listeners.ShowGroupContentCallback;
import app.listeners.ShowGroupContentErrorCallback;
import config.AppConstants;
import dialog.ConfirmDialog;
import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.ExhibitionBean;

import java.util.List;

/**
 * Paged exhibition: type 1 pictures (a tap opens one), type 2 texts (a long press copies one).
 */
public class ExhibitionFragment extends ShowGroupContentFragment {

    public int type;

    public static ExhibitionFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        ExhibitionFragment fragment = new ExhibitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.e_title_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Read before anything else, since loadData branches on it.
        type = getArguments().getInt("type");
        super.initView(savedInstanceState, view);
        initTitleBar(view, getArguments().getString("title"));
        adapter.setOnItemChildClickListener(new ExhibitionItemChildClickListener(this));
        adapter.setOnItemChildLongClickListener(new ExhibitionItemChildLongClickListener(this));
        adapter.setOnLoadMoreListener(new ExhibitionLoadMoreListener(this), recyclerView);
    }

    @Override
    public void loadData() {
        // Only 1 selects pictures. Any other value, including the default 0 if loadData ran before
        // initView, requests "display/text/list".
        if (type == 1) {
            loadPage(this, page);
        } else {
            loadTypedPage(this, page);
        }
    }

    /**
     * Both list endpoints take the same page and pageSize parameters and share the success and
     * error callbacks, which are given this fragment.
     */
    private void request(String url, int page) {
        HttpClient.getInstance().url(url)
                .param("page", page)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .success(new ShowGroupContentCallback(this))
                .error(new ShowGroupContentErrorCallback(this))
                .build()
                .execute();
    }

    public static void loadPage(ExhibitionFragment fragment, int page) {
        fragment.request("display/picture/list", page);
    }

    public static void loadTypedPage(ExhibitionFragment fragment, int page) {
        fragment.request("display/text/list", page);
    }

    public static int getType(ExhibitionFragment fragment) {
        return fragment.type;
    }

    public static List<ExhibitionBean> getItems(ExhibitionFragment fragment) {
        return fragment.items;
    }

    /**
     * The caller passes in the text to copy, and ExhibitionDialogCallback receives it together
     * with this fragment.
     */
    public static void showCopyDialog(ExhibitionFragment fragment, String text) {
        new ConfirmDialog(fragment._mActivity, "复制这段文字?", new ExhibitionDialogCallback(fragment, text));
    }

    public static void incrementPage(ExhibitionFragment fragment) {
        // Advances the page number that the next loadData call will request.
        fragment.page++;
    }

    public static int getPageNum(ExhibitionFragment fragment) {
        return fragment.page;
    }
}
