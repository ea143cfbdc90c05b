/*
 * Lists the display-type categories passed in as a TabClassifyBean and switches the content on
 * click. A click goes through ShowGroupMenuItemClickListener to selectItemAt. That call highlights
 * the row in the adapter, builds a ShowGroupContentFragment for the category's id, and asks the
 * parent ShowGroupIndexFragment to swap it in. The parent delegate must be a
 * ShowGroupIndexFragment, or the cast in selectItem fails.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.ShowGroupMenuItemClickListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.CoupleAvatarMenuAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.ClassifyBean;
import com.quarato.chatassistant.model.TabClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示面
 * 分类菜单
 */
public class ShowGroupMenuFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public CoupleAvatarMenuAdapter adapter;
    public List<ClassifyBean> classifyItems = new ArrayList<>();

    public static ShowGroupMenuFragment newInstance(TabClassifyBean avatarsType) {
        Bundle args = new Bundle();
        // Passed as a Serializable, so the whole bean, including its data list, travels in the
        // arguments.
        args.putSerializable("avatarsType", avatarsType);
        ShowGroupMenuFragment fragment = new ShowGroupMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.shop_left_menu;
    }
    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.fl_rv);
        TabClassifyBean avatarsType = (TabClassifyBean) getArguments().getSerializable("avatarsType");
        // Requires the "avatarsType" argument and its data list to be present, or this line
        // throws; classifyItems keeps the order in which the menu rows are shown.
        classifyItems.addAll(avatarsType.data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CoupleAvatarMenuAdapter(classifyItems);//展示面类型

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShowGroupMenuItemClickListener(this));

    }

    public CoupleAvatarMenuAdapter getAdapter() {
        return adapter;
    }

    /*** 选中指定位置的分类 */
    public static void selectItemAt(ShowGroupMenuFragment showGroupMenuFragment, int position) {
        showGroupMenuFragment.selectItem(position);
    }

    /** 选中分类并切换到对应的展示面内容页 */
    private void selectItem(int position){
        adapter.selectItem(position);
        // The position indexes classifyItems directly, so it must be between 0 and size - 1; for
        // example, a tap on row 2 opens the content for classifyItems.get(2).id.
        ShowGroupContentFragment contentFragment = ShowGroupContentFragment.newInstance(classifyItems.get(position).id);
        // Casts without a check, which is why this menu works only as a child of
        // ShowGroupIndexFragment.
        ShowGroupIndexFragment parentFragment = (ShowGroupIndexFragment) getParentDelegate();
        parentFragment.showContent(contentFragment);
    }


}
