/*
 * Sends a like for a video when its like-count view is tapped, but only if the item's likeStatus
 * is 0. Items with any other status, and taps on other child views, do nothing.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.VideoFragment;
import com.quarato.chatassistant.model.VideoItemBean;

public class VideoLikeChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final VideoFragment fragment;

    public VideoLikeChildClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.video_text_like_num_course) {
            // The item is read from the fragment's list by click position, which is also passed on
            // to likeVideo.
            VideoItemBean item = (VideoItemBean) VideoFragment.getItems(fragment).get(position);
            if (item.likeStatus == 0) {
                VideoFragment.likeVideo(fragment, item.id, position);
            }
        }
    }
}
