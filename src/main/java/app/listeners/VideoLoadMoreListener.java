/*
 * Serves the video list's load-more request by advancing the page counter and loading the page it
 * then holds, e.g. page 2 after page 1.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.VideoFragment;

public class VideoLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final VideoFragment fragment;

    public VideoLoadMoreListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        VideoFragment.incrementPage(fragment);
        VideoFragment.loadPage(fragment, VideoFragment.getPageNum(fragment));
    }
}
