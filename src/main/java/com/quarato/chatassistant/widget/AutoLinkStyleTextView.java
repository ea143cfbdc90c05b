/*
 * Turns each 《…》 run of the current text into a clickable span numbered in order. Clicks on a span
 * go to the LinkClickListener set through setOnClickCallBack.
 */
package com.quarato.chatassistant.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text whose parts in 《》 are links; a click reports the link's position in the text (0 = first).
 */
public class AutoLinkStyleTextView extends TextView {

    public LinkClickListener clickListener;

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the text already set, so it has to run after setText; a later setText replaces the
     * spans.
     */
    public void init() {
        String text = getText().toString();
        SpannableString span = new SpannableString(text);
        int start = text.indexOf('《');
        // Example: "a《x》b《y》" gives start 1 and end 4 for link 0, then start 5 and end 8 for link
        // 1. A 《 with no closing 》 makes end 0 and ends the loop, leaving that part plain.
        for (int position = 0; start >= 0; position++) {
            int end = text.indexOf('》', start) + 1;
            if (end == 0) {
                break;
            }
            span.setSpan(new LinkSpan(position), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf('《', end);
        }
        setText(span);
        // Without LinkMovementMethod the spans are drawn but never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickCallBack(LinkClickListener listener) {
        clickListener = listener;
    }

    public interface LinkClickListener {
        void onLinkClick(int position);
    }

    public class LinkSpan extends ClickableSpan {
        public final int position;

        public LinkSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            clickListener.onLinkClick(position);
        }
    }
}
