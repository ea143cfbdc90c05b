/*
 * On swipe-to-refresh, restarts the video list: the counter returns to 1, the items are cleared
 * and the adapter is redrawn empty before page 1 is requested.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.chatassistant.fragment.VideoFragment;

public class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoFragment fragment;

    public VideoRefreshListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        VideoFragment.setPageNum(fragment, 1);
        VideoFragment.getItems(fragment).clear();
        VideoFragment.getAdapter(fragment).notifyDataSetChanged();
        VideoFragment.loadPage(fragment, VideoFragment.getPageNum(fragment));
    }
}
