/*
 * Hosts two child pages under one header, a video page at index 0 and a course page at index 1,
 * and switches between them with two text tabs. initView creates both children on a fresh start or
 * finds the existing ones after a restore. onClick shows one child and restyles the tabs so the
 * chosen tab is larger and bold.
 */
package com.quarato.chatassistant.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportFragment;

public class LoveStudyFragment extends RainBowDelagate implements View.OnClickListener {
    public ImageView backImage;
    public TextView courseTabText, videoTabText;
    /**
     * Index 0 holds VideoTeachFragment and index 1 holds CoursesFragment; onClick relies on this
     * order.
     */
    public SupportFragment[] fragments = new SupportFragment[2];

    @Override
    public Object getLayout() {
        return R.layout.fragment_love_study;
    }

    private void bindViews(View view) {
        backImage = view.findViewById(R.id.img_back);
        videoTabText = view.findViewById(R.id.tv_content);
        courseTabText = view.findViewById(R.id.tv_mp3);
        videoTabText.setOnClickListener(this);
        courseTabText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        // The starting style marks the tv_content tab as selected, which matches child 0 being
        // shown first.
        videoTabText.setTextSize(18);
        courseTabText.setTextSize(14);
        courseTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        videoTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static LoveStudyFragment newInstance() {
        Bundle args = new Bundle();

        LoveStudyFragment fragment = new LoveStudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        bindViews(view);
        // After a restore the children already exist, so they are looked up by class and the array
        // points at the restored instances instead of new ones.
        if (savedInstanceState == null) {
            fragments[1] = CoursesFragment.newInstance();
            fragments[0] = VideoTeachFragment.newInstance();
            // Both children are added at once, and position 0 is the one shown.
            loadMultipleRootFragment(R.id.fl_content_love_study,
                    0, fragments);
        } else {
            fragments[0] = findChildFragment(VideoTeachFragment.class);
            fragments[1] = findChildFragment(CoursesFragment.class);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                pop();
                break;
            case R.id.tv_content:
                courseTabText.setTextSize(14);
                videoTabText.setTextSize(18);
                courseTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                videoTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Shows the given child in place of the one now visible; the tab styles are set
                // first so they match.
                showHideFragment(fragments[0]);
                break;
            case R.id.tv_mp3:
                courseTabText.setTextSize(18);
                videoTabText.setTextSize(14);
                courseTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                videoTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                showHideFragment(fragments[1]);
                break;
        }
    }
}
