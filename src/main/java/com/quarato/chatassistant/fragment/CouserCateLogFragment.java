/*
 * Shows a course's lessons from the list passed in the arguments; nothing is fetched. Row taps go
 * to CouserCataLogClickListener. That listener reads the type and the lesson list through the
 * static accessors, and type 1 lets a lesson play.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.CouserCataLogClickListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.CourseCateLogAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.CouserCataLogsItem;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 课程目录: the lessons; type 1 (from the detail) lets them play.
 */
public class CouserCateLogFragment extends RainBowDelagate {

    /**
     * Set only in initView, from the arguments. It stays null until then.
     */
    public List<CouserCataLogsItem> cataLogs;
    public int type;

    public static CouserCateLogFragment newInstance(ArrayList<CouserCataLogsItem> cataLogs, int type) {
        Bundle args = new Bundle();
        args.putSerializable("cataLogs", cataLogs);
        args.putInt("type", type);
        CouserCateLogFragment fragment = new CouserCateLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.e_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Unchecked cast of the ArrayList stored by newInstance. A missing argument gives null,
        // which the adapter receives as its data.
        cataLogs = (List<CouserCataLogsItem>) getArguments().getSerializable("cataLogs");
        // getInt falls back to 0 when no type was stored, so such a list never takes the type 1
        // path.
        type = getArguments().getInt("type");
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        CourseCateLogAdapter adapter = new CourseCateLogAdapter(cataLogs);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CouserCataLogClickListener(this));
    }

    public static int getType(CouserCateLogFragment fragment) {
        return fragment.type;
    }

    /**
     * Returns a raw List, so the listener must cast each element to CouserCataLogsItem itself.
     */
    public static List getCataLogs(CouserCateLogFragment fragment) {
        return fragment.cataLogs;
    }

    public static SupportActivity getHostActivity(CouserCateLogFragment fragment) {
        return fragment._mActivity;
    }
}
