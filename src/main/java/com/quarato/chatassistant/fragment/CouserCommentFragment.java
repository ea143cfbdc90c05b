/*
 * Shows the review list passed in the arguments, without any network request. The adapter is local
 * to initView. Row taps go to CouserCommentClickListener, which receives only the fragment.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.CouserCommentClickListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.CourseCommentAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.CouserCommentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评价: the approved reviews.
 */
public class CouserCommentFragment extends RainBowDelagate {

    public static CouserCommentFragment newInstance(ArrayList<CouserCommentItem> comments) {
        Bundle args = new Bundle();
        args.putSerializable("comments", comments);
        CouserCommentFragment fragment = new CouserCommentFragment();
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
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The reviews are the ArrayList stored by newInstance, read back with an unchecked cast.
        // The adapter's data is whatever list the caller passed, unfiltered.
        CourseCommentAdapter adapter = new CourseCommentAdapter((List<CouserCommentItem>) getArguments().getSerializable("comments"));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CouserCommentClickListener(this));
    }
}
