// Stand-in for AutoFlowLayout (com.example.library): gives AutoFlowLayout one view per item.
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class FlowAdapter<T> {
    private final List<T> mList;

    public FlowAdapter(List<T> list) {
        mList = list;
    }

    public abstract View getView(int position);

    public int getCount() {
        return mList.size();
    }
}
