/*
 * Shows a list of plain strings in item_poetry rows. The host's child-click listener receives the
 * row position and looks the string up in the adapter's data to act on tv_copy.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;

import java.util.List;

/**
 * One line per row; a tap on tv_copy is a child click.
 */
public class PoetryListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PoetryListAdapter(@Nullable List<String> data) {
        super(R.layout.item_poetry, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_poetry, item);
        helper.addOnClickListener(R.id.tv_copy);
    }
}
