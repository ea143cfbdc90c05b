/*
 * Fills item_practice_case rows from PracticeListItemBean, setting the title and then the content.
 * No child views are registered here, so any tap handling comes from row-level listeners that the
 * host sets.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.PracticeListItemBean;

import java.util.List;

/**
 * A chat-case row: its title and the start of its text.
 */
public class PracticeListAdapter extends BaseQuickAdapter<PracticeListItemBean, BaseViewHolder> {

    public PracticeListAdapter(@Nullable List<PracticeListItemBean> data) {
        super(R.layout.item_practice_case, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PracticeListItemBean item) {
        helper.setText(R.id.tv_case_title, item.title);
        // The whole content string is set. How much of it shows on screen is left to
        // tv_case_content's own layout attributes.
        helper.setText(R.id.tv_case_content, item.content);
    }
}
