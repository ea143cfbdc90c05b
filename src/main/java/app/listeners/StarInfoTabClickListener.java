/*
 * Switches StarInfoFragment between its day, tomorrow, week, month and year tabs. Each click first
 * resets all five tab backgrounds to transparent. The clicked tab then gets star_info_tab_bg and
 * its matching bind method fills the content, so after a click on a tab only that tab is
 * highlighted.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.StarInfoFragment;

public class StarInfoTabClickListener implements View.OnClickListener {
    public final StarInfoFragment fragment;

    public StarInfoTabClickListener(StarInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // All five tabs are reset before the switch so the tab chosen earlier loses its highlight.
        // Without this step two tabs could appear selected.
        fragment.getDayTab().setBackgroundResource
                (R.color.transparent);
        fragment.getTomorrowTab().setBackgroundResource
                (R.color.transparent);
        fragment.getWeekTab().setBackgroundResource
                (R.color.transparent);
        fragment.getMonthTab().setBackgroundResource
                (R.color.transparent);
        fragment.getYearTab().setBackgroundResource
                (R.color.transparent);

        // An id outside these five cases leaves every tab transparent and binds nothing.
        switch (v.getId()) {
            case R.id.today_star_info_item_btn:
                fragment.getDayTab().setBackgroundResource
                        (R.drawable.star_info_tab_bg);
                fragment.bindDay();
                break;
            case R.id.tomorrow_star_info_item_btn:
                fragment.getTomorrowTab().setBackgroundResource
                        (R.drawable.star_info_tab_bg);
                fragment.bindTomorrow();
                break;
            case R.id.week_star_info_item_btn:
                fragment.getWeekTab().setBackgroundResource
                        (R.drawable.star_info_tab_bg);
                fragment.bindWeek();
                break;
            case R.id.month_star_info_item_btn:
                fragment.getMonthTab().setBackgroundResource
                        (R.drawable.star_info_tab_bg);
                fragment.bindMonth();
                break;
            case R.id.year_star_info_item_btn:
                fragment.getYearTab().setBackgroundResource
                        (R.drawable.star_info_tab_bg);
                fragment.bindYear();
                break;
        }
    }
}
