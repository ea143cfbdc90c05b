/*
 * Reuses ShowGroupMenuFragment's category menu for avatar categories. A menu tap is handed to
 * CoupleAvatarMenuClickListener, which uses switchContent to put a new CoupleAvatarContentFragment
 * for that category into the parent PicIndexFragment.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.CoupleAvatarMenuClickListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarato.chatassistant.adapter.CoupleAvatarMenuAdapter;
import com.quarato.chatassistant.model.TabClassifyBean;

/**
 * The avatar category menu; a tap switches PicIndexFragment's grid.
 */
public class CoupleAvatarMenuFragment extends ShowGroupMenuFragment {

    public static CoupleAvatarMenuFragment newInstance(TabClassifyBean avatarsType) {
        CoupleAvatarMenuFragment fragment = new CoupleAvatarMenuFragment();
        // The base newInstance is used only to build the argument Bundle, which is then attached
        // to this subclass so the inherited setup reads the same keys.
        fragment.setArguments(ShowGroupMenuFragment.newInstance(avatarsType).getArguments());
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        super.initView(savedInstanceState, view);
        adapter.setOnItemClickListener(new CoupleAvatarMenuClickListener(this));
    }

    public static CoupleAvatarMenuAdapter getMenuAdapter(CoupleAvatarMenuFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Requires the parent delegate to be a PicIndexFragment; any other parent throws
     * ClassCastException. Each call builds a fresh content fragment with the tapped item's id, so
     * its grid reloads from the server.
     */
    public static void switchContent(CoupleAvatarMenuFragment fragment, int position) {
        ((PicIndexFragment) fragment.getParentDelegate())
                .showContent(CoupleAvatarContentFragment.newInstance(fragment.classifyItems.get(position).id));
    }
}
