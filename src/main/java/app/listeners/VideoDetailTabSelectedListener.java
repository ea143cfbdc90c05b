/*
 * Links the video detail page's tabs to its comment input box, setting the box's visibility each
 * time a tab is selected; unselect and reselect events do nothing.
 */
package app.listeners;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.quarato.chatassistant.fragment.VideoCourseDetailFragment;

public class VideoDetailTabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final VideoCourseDetailFragment fragment;

    public VideoDetailTabSelectedListener(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    // Shows the comment input only while the course review tab is active
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The match uses the tab's visible text after trimming, so renaming that tab label stops
        // the box from appearing. GONE also frees the box's layout space on the other tabs.
        if (tab.getText().toString().trim().equals("课程评价")) {
            VideoCourseDetailFragment.getCommentLayout(fragment).setVisibility(View.VISIBLE);
        } else {
            VideoCourseDetailFragment.getCommentLayout(fragment).setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
