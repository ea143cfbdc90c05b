/*
 * Shows the avatars of one category, fetched from avatar/list by the typeId argument, in a
 * three-column grid. The load and error listeners receive the fragment and reach avatarList and
 * the adapter through the static accessors. Child taps and long presses go to their own listener
 * classes. A long press can lead to showCopyDialog, which confirms before
 * CoupleAvatarDialogListener acts on the text.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.CoupleAvatarChildClickListener;
import app.listeners.CoupleAvatarDialogListener;
import app.listeners.CoupleAvatarErrorListener;
import app.listeners.CoupleAvatarLoadResponseListener;
import app.listeners.CoupleAvatarLongClickListener;
import dialog.ActionDialog;
import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.CoupleAvatarContentAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.AvatarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of one category in three columns; the pane is the screen less the menu.
 */
public class CoupleAvatarContentFragment extends RainBowDelagate {

    /**
     * The adapter is built on this list, so the load listener must fill it in place and then
     * notify the adapter.
     */
    public List<AvatarBean> avatarList = new ArrayList<>();
    public CoupleAvatarContentAdapter adapter;

    public static CoupleAvatarContentFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        CoupleAvatarContentFragment fragment = new CoupleAvatarContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.e_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The adapter receives the pixel width left beside the menu. For example, on a 1080px-wide
        // screen at density 3 it gets 1080 - 96 × 3 = 792. The int cast truncates a fractional
        // density product.
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        // The menu (shop_left_menu) is 96dp wide.
        adapter = new CoupleAvatarContentAdapter(avatarList, getResources().getDisplayMetrics().widthPixels
                - (int) (96 * getResources().getDisplayMetrics().density));
        recyclerView.setAdapter(adapter);
        // Both child listeners get the fragment rather than the adapter, so they can reach the
        // data and showCopyDialog through the static methods.
        adapter.setOnItemChildClickListener(new CoupleAvatarChildClickListener(this));
        adapter.setOnItemChildLongClickListener(new CoupleAvatarLongClickListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // typeId comes from the newInstance arguments. A fragment created without them would fail
        // on getArguments().
        HttpClient.getInstance().url("avatar/list")
                .param("typeId", getArguments().getString("typeId"))
                .success(new CoupleAvatarLoadResponseListener(this))
                .error(new CoupleAvatarErrorListener(this))
                .build()
                .execute();
    }

    public static List<AvatarBean> getAvatarList(CoupleAvatarContentFragment fragment) {
        return fragment.avatarList;
    }

    public static CoupleAvatarContentAdapter getAvatarAdapter(CoupleAvatarContentFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Nothing is copied here. The text and the fragment go into CoupleAvatarDialogListener, which
     * the dialog holds for the confirm action.
     */
    public static void showCopyDialog(CoupleAvatarContentFragment fragment, String content) {
        new ActionDialog(fragment._mActivity, "复制这段文字?", new CoupleAvatarDialogListener(fragment, content), null).show();
    }
}
