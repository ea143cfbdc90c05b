/*
 * Fills VideoTeachFragment's category list from one response and lays the tabs out to match. On
 * code 200 it appends the categories, picks the anchor visibility and tab mode by count, and then
 * builds the pager.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.fragment.VideoTeachFragment;
import com.quarato.chatassistant.model.TabClassifyBean;

import json.JsonParser;
import callback.HttpSuccessCallback;

public class VideoTeachResultCallback implements HttpSuccessCallback {
    public final VideoTeachFragment fragment;

    public VideoTeachResultCallback(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        JsonParser<TabClassifyBean> parser = new JsonParser<>();
        TabClassifyBean result = parser.parse(json, TabClassifyBean.class);
        if (result != null && result.code == 200) {
            VideoTeachFragment.getClassifyList(fragment).addAll(result.data);
            // Five or more categories show the anchor view and use tab mode 0, which is scrollable
            // on a TabLayout. Fewer hide the anchor and use mode 1, which is fixed; e.g. 4
            // categories give mode 1.
            if (VideoTeachFragment.getClassifyList(fragment).size() >= 5) {
                VideoTeachFragment.getAnchorView(fragment).setVisibility(View.VISIBLE);
                VideoTeachFragment.getTabLayout(fragment).setTabMode(0);
            } else {
                VideoTeachFragment.getAnchorView(fragment).setVisibility(View.GONE);
                VideoTeachFragment.getTabLayout(fragment).setTabMode(1);
            }
            VideoTeachFragment.setupViewPager(fragment);
        }
    }
}
