/*
 * Binds course comments to item_course_comment rows. Name, content and creation time are shown
 * exactly as received, with no date formatting.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.CouserCommentItem;

import java.util.List;

public class CourseCommentAdapter extends BaseQuickAdapter<CouserCommentItem, BaseViewHolder> {

    public CourseCommentAdapter(@Nullable List<CouserCommentItem> data) {
        // The list may be null because the annotation allows it; BaseQuickAdapter then starts with
        // an empty list.
        super(R.layout.item_course_comment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CouserCommentItem item) {
        helper.setText(R.id.tv_comment_name, item.name);
        helper.setText(R.id.tv_comment_content, item.content);
        helper.setText(R.id.tv_comment_time, item.createTime);
        // The click listener reads the comment id from the row's tag.
        helper.itemView.setTag(item.id);
    }
}
