// Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar): five stars, setStar fills them.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Always five platform star images, no half stars; the library's star attributes are ignored.
 */
public class RatingBar extends LinearLayout {

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 5; i++) {
            addView(new ImageView(context));
        }
        setStar(0);
    }

    /** Stars up to the rounded value are filled. */
    public void setStar(float star) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i + 0.5f <= star ? android.R.drawable.star_on : android.R.drawable.star_off);
        }
    }
}
