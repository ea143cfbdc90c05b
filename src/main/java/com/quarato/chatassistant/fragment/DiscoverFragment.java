/*
 * Shows a page whose only content is the fragment_discover layout and a title bar reading "发现",
 * set up through the base delegate's initTitleBarWithOption with false as its option.
 */
package com.quarato.chatassistant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

/**
 * The 发现 tab: a titled, empty page.
 */
public class DiscoverFragment extends RainBowDelagate {

    /**
     * Builds the fragment with an empty argument bundle, and nothing in this class reads it back.
     */
    public static DiscoverFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_discover;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBarWithOption(view, "发现", false);
    }
}
