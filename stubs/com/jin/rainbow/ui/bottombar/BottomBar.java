// Stand-in for the app maker's BottomBar (com.jin.rainbow.ui.bottombar): a row of widget.BottomBarTab
// views; the selected tab is View.setSelected(true) and every change is reported to the listener.
package com.jin.rainbow.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import widget.BottomBarTab;

public class BottomBar extends LinearLayout implements View.OnClickListener {
    private OnTabSelectedListener listener;
    private int current;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** The first tab added starts selected. */
    public BottomBar addItem(BottomBarTab tab) {
        tab.setSelected(getChildCount() == current);
        tab.setOnClickListener(this);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setCurrentItem(int position) {
        int pre = current;
        if (position == pre) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        getChildAt(pre).setSelected(false);
        getChildAt(position).setSelected(true);
        current = position;
        if (listener != null) {
            listener.onTabSelected(position, pre);
            listener.onTabUnselected(pre);
        }
    }

    @Override
    public void onClick(View v) {
        setCurrentItem(indexOfChild(v));
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
