/*
 * Binds MyQuestionBean into the shared item_question layout, adding a like count and a liked or
 * not-liked icon to the question and answer. Taps on the like view go to the host's child-click
 * listener with the row position.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.MyQuestionBean;

import java.util.List;

/**
 * Answered question rows with a like count; a tap on tv_like is a child click.
 */
public class QuestionAdapter extends BaseQuickAdapter<MyQuestionBean, BaseViewHolder> {
    public QuestionAdapter(@Nullable List<MyQuestionBean> data) {
        super(R.layout.item_question, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyQuestionBean item) {
        helper.setText(R.id.tv_question, item.question);
        helper.setText(R.id.tv_answer, item.answer);
        // The int goes through String.valueOf because BaseViewHolder.setText with a bare int would
        // treat it as a string resource id. The icon set next is drawn on the left: icon_liked
        // when likeStatus is 1, and icon_love_no for any other value.
        helper.setText(R.id.tv_like, String.valueOf(item.likeCount));
        ((TextView) helper.getView(R.id.tv_like)).setCompoundDrawablesWithIntrinsicBounds(
                item.likeStatus == 1 ? R.mipmap.icon_liked : R.mipmap.icon_love_no, 0, 0, 0);
        helper.addOnClickListener(R.id.tv_like);
    }
}
