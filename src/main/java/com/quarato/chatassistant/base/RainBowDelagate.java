/*
 * Adds shared title-bar wiring to the base delegate. It fills a title text view and hooks the back
 * bar to a back-click listener built with this fragment. It also lets nested delegates reach their
 * parent, typed as the caller needs.
 */
package com.quarato.chatassistant.base;

import titlebar.BackClickListener;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarato.chatassistant.R;

abstract public class RainBowDelagate extends BaseDelegate {


    public void initTitleBar(@NonNull View view, String title) {
        TextView titleText = view.findViewById(R.id.tv_common_title);
        LinearLayout back = view.findViewById(R.id.back_bar);
        if (titleText != null) {
            titleText.setText(title);
            // The back listener is attached only when the title view exists in the layout.
            back.setOnClickListener(new BackClickListener(this));
        }
    }

    public void initTitleBarWithOption(@NonNull View view, String title, boolean showAction) {
        TextView titleText = view.findViewById(R.id.tv_common_title);
        LinearLayout back = view.findViewById(R.id.back_bar);
        if (titleText != null) {
            titleText.setText(title);
        }
        if (showAction) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new BackClickListener(this));
        } else {
            back.setVisibility(View.GONE);
        }
    }

    public <T extends RainBowDelagate> T getParentDelegate() {
        // This is an unchecked cast: a null parent returns null, and a parent of another type
        // fails only where the caller uses the result as T.
        return (T) getParentFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
