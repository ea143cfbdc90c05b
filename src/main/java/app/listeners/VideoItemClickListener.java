/*
 * Plays the tapped video. The item at the click position in the fragment's list supplies the link
 * and showVip flag, which go to the shared video opener on the host activity with false as the
 * last argument.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.chatassistant.fragment.VideoFragment;
import com.quarato.chatassistant.model.VideoItemBean;

import util.ClipboardUtil;

public class VideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final VideoFragment fragment;

    public VideoItemClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoItemBean item = (VideoItemBean) VideoFragment.getItems(fragment).get(position);
        ClipboardUtil.openVideo(VideoFragment.getHostActivity(fragment), item.videoLink, item.showVip, false);
    }
}
