/*
 * Bottom navigation tab built in code. It is a vertical LinearLayout holding the icon image and a
 * 12sp title whose colour comes from a ColorStateList keyed on the selected state.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom bar tab: icon over title; the title turns pink while the tab is selected.
 */
public class BottomBarTab extends LinearLayout {

    public BottomBarTab(Context context, int icon, String title, int gravity) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(gravity);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        addView(iconView);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(12);
        // State sets are matched in order and the empty set matches every state, so it must come
        // last as the grey fallback.
        titleView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFF5A8C, 0xFF999999}));
        addView(titleView);
    }
}
