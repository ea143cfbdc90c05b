/*
 * Loads horoscope data for the star info page. A non-null parsed StartBean is stored on the
 * fragment, and the day tab gets the highlighted background while the tomorrow, week, month and
 * year tabs are set to transparent. The day view is then bound. A null parse returns early and
 * leaves the page as it was.
 */
package app.listeners;

import android.util.Log;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.StarInfoFragment;
import com.quarato.chatassistant.model.StartBean;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class StarInfoResponseCallback implements HttpSuccessCallback {
    public final StarInfoFragment fragment;

    public StarInfoResponseCallback(StarInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        StartBean startBean = new JsonParser<StartBean>().parse(response, StartBean.class);
        if (startBean == null) {
            return;
        }
        // The bean is stored before bindDay so that binding reads this response.
        StarInfoFragment.setStarBean(fragment, startBean);
        // Resetting all five tab backgrounds here makes the day tab the only highlighted one after
        // every successful load, whichever tab was active before.
        StarInfoFragment.getDayTab(fragment).setBackgroundResource(R.drawable.star_info_tab_bg);
        StarInfoFragment.getTomorrowTab(fragment).setBackgroundResource(R.color.transparent);
        StarInfoFragment.getWeekTab(fragment).setBackgroundResource(R.color.transparent);
        StarInfoFragment.getMonthTab(fragment).setBackgroundResource(R.color.transparent);
        StarInfoFragment.getYearTab(fragment).setBackgroundResource(R.color.transparent);
        StarInfoFragment.bindDay(fragment);
        Log.e("star", StarInfoFragment.getStarBean(fragment).showapi_res_body.star);
    }
}
