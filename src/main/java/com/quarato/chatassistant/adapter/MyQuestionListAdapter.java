/*
 * Binds each MyQuestionListBean to an item_question row, filling only the question and answer
 * texts, and registers no click views, so these rows take no like taps.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.MyQuestionListBean;

import java.util.List;

public class MyQuestionListAdapter extends BaseQuickAdapter<MyQuestionListBean, BaseViewHolder> {
    public MyQuestionListAdapter(@Nullable List<MyQuestionListBean> data) {
        super(R.layout.item_question, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyQuestionListBean item) {
        helper.setText(R.id.tv_question, item.question);
        helper.setText(R.id.tv_answer, item.answer);
        // BaseQuickAdapter's setGone with false hides tv_like. QuestionAdapter fills that view in
        // the same shared layout, but this row sets no like text.
        helper.setGone(R.id.tv_like, false);
    }
}
