/*
 * Applies a successful like to one video row. On code 200 it sets that row's likeStatus to 1, adds
 * one to its like count and redraws only that row.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VideoFragment;
import com.quarato.chatassistant.model.DataStringBean;

import json.JsonParser;
import callback.HttpSuccessCallback;
import toast.ToastUtil;

public class VideoLikeCallback implements HttpSuccessCallback {
    public final VideoFragment fragment;

    /**
     * Index of the liked row, used both in the fragment's item list and in the adapter.
     */
    public final int position;

    public VideoLikeCallback(VideoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String json) {
        JsonParser<DataStringBean> parser = new JsonParser<>();
        DataStringBean result = parser.parse(json, DataStringBean.class);
        if (result != null && result.code == 200) {
            VideoFragment.getItems(fragment).get(position).likeStatus = 1;
            // The count rises by one, e.g. 7 becomes 8.
            VideoFragment.getItems(fragment).get(position).like++;
            VideoFragment.getAdapter(fragment).notifyItemChanged(position);
        } else if (result != null) {
            // Any other parsed code only shows the message and leaves the row unchanged.
            ToastUtil.show(VideoFragment.getHostActivity(fragment), result.message);
        }
    }
}
