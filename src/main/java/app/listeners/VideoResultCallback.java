/*
 * Applies one page of video results to the list. It stops the refresh spinner and parses the JSON.
 * On code 200 it appends the rows and updates the load-more footer; otherwise it toasts any server
 * message, steps the counter back and marks load-more failed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VideoFragment;
import com.quarato.chatassistant.model.VideoBean;

import config.AppConstants;
import json.JsonParser;
import callback.HttpSuccessCallback;
import toast.ToastUtil;

public class VideoResultCallback implements HttpSuccessCallback {
    public final VideoFragment fragment;

    /**
     * The page number this response was requested for, where 1 is the first page.
     */
    public final int position;

    public VideoResultCallback(VideoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String json) {
        if (VideoFragment.getRefreshLayout(fragment) != null) {
            VideoFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        JsonParser<VideoBean> parser = new JsonParser<>();
        VideoBean result = parser.parse(json, VideoBean.class);
        if (result != null && result.code == 200) {
            VideoFragment.getItems(fragment).addAll(result.data);
            // Page 1 hands the whole list to the adapter through setNewData, while later pages
            // only redraw after the append.
            if (position == 1) {
                VideoFragment.getAdapter(fragment).setNewData(VideoFragment.getItems(fragment));
            } else {
                VideoFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            // A page shorter than AppConstants.PAGE_SIZE ends load-more. A full later page calls
            // loadMoreComplete to allow the next request, and a full page 1 calls neither.
            if (result.data.size() < AppConstants.PAGE_SIZE) {
                VideoFragment.getAdapter(fragment).loadMoreEnd();
            } else if(position > 1) {
                VideoFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            if (result != null) {
                ToastUtil.show(VideoFragment.getHostActivity(fragment), result.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (position > 1) {
                // E.g. a failed page 4 sets the counter to 3, so the next load-more asks for 4
                // again.
                VideoFragment.setPageNum(fragment, position - 1);
            }
            VideoFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
