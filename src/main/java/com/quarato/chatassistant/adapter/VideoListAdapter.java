/*
 * Fills item_video rows with a title, a like label and a picture loaded by Glide. Taps on the like
 * label go to the host's child-click listener with the row position.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.VideoItemBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoItemBean, BaseViewHolder> {

    public VideoListAdapter(@Nullable List<VideoItemBean> data) {
        super(R.layout.item_video, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoItemBean item) {
        helper.setText(R.id.tv_video_title, item.title);
        // The prefix depends only on likeStatus. For example, status 1 with like 12 shows 已赞 12,
        // and any other status shows 赞 12.
        helper.setText(R.id.video_text_like_num_course, (item.likeStatus == 1 ? "已赞 " : "赞 ") + item.like);
        // Glide loads picUrl asynchronously into the row's ImageView, using the adapter's context
        // mContext.
        Glide.with(mContext).load(item.picUrl).into((ImageView) helper.getView(R.id.iv_video_pic));
        helper.addOnClickListener(R.id.video_text_like_num_course);
    }
}
