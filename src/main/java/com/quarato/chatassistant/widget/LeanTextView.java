/*
 * Draws the ordinary TextView content on a canvas rotated by mDegrees about the view's centre;
 * positive values turn it clockwise.
 */
package com.quarato.chatassistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn rotated by mDegrees around its centre (the sale badge of a plan).
 */
public class LeanTextView extends TextView {
    public int mDegrees;

    public LeanTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmDegrees(int degrees) {
        mDegrees = degrees;
        // invalidate makes the new angle show on the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation from carrying over to anything drawn later on this
        // canvas.
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
