/*
 * A plain RecyclerView subclass whose only constructor is the two-argument one that layout
 * inflation calls, so it can be declared in XML layouts.
 */
package com.quarato.chatassistant.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
