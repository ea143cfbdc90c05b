/*
 * Hosts two child fragments for couple avatars: a category menu and a content grid. initView
 * requests the categories from "avatar/type", and PicIndexTabCallback or PicIndexErrorCallback
 * handles the answer with this fragment. showContent later replaces the grid with another
 * CoupleAvatarContentFragment.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.PicIndexErrorCallback;
import app.listeners.PicIndexTabCallback;
import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 情侣头像: category menu on the left (frame_one), avatar grid on the right (frame_two).
 */
public class PicIndexFragment extends RainBowDelagate {

    public static PicIndexFragment newInstance() {
        return new PicIndexFragment();
    }

    @Override
    public Object getLayout() {
        return R.layout.couple_avatar_fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBar(view, "情侣头像");
        // Skips the request when a CoupleAvatarMenuFragment child already exists, so a view
        // rebuilt with its children kept does not fetch and load the categories again.
        if (findChildFragment(CoupleAvatarMenuFragment.class) == null) {
            HttpClient.getInstance().url("avatar/type")
                    .success(new PicIndexTabCallback(this))
                    .error(new PicIndexErrorCallback(this))
                    .build()
                    .execute();
        }
    }

    /**
     * Replaces the avatar grid with the given one.
     */
    public void showContent(CoupleAvatarContentFragment content) {
        SupportFragment show = findChildFragment(CoupleAvatarContentFragment.class);
        // If no grid child exists yet, the call does nothing. Passing false to replaceFragment
        // swaps the grid without adding a back-stack entry.
        if (show != null) {
            show.replaceFragment(content, false);
        }
    }

    public static SupportActivity getHostActivity(PicIndexFragment fragment) {
        return fragment._mActivity;
    }
}
