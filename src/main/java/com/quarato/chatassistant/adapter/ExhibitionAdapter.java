/*
 * Binds exhibition items to item_exhibition rows: Glide loads the picture and the content text is
 * set. The row layout is registered for both child click and child long-press events.
 */
package com.quarato.chatassistant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.ExhibitionBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Picture-and-text cells; the cell is the click and long-press target and carries its text as
 * tag. Text-only items hide the picture.
 */
public class ExhibitionAdapter extends BaseQuickAdapter<ExhibitionBean, BaseViewHolder> {

    public ExhibitionAdapter(Context context, List<ExhibitionBean> data) {
        super(R.layout.item_exhibition, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExhibitionBean item) {
        // setGone shows the picture only when imgUrl is non-empty. Otherwise the picture is GONE,
        // and the text takes up its space.
        helper.setGone(R.id.iv_exhibition_pic, !TextUtils.isEmpty(item.imgUrl));
        Glide.with(mContext).load(item.imgUrl).into((ImageView) helper.getView(R.id.iv_exhibition_pic));
        helper.setText(R.id.tv_exhibition_content, item.content);
        helper.setTag(R.id.ll_exhibition_item, item.content);
        // Click and long-press are registered on the same view, so each handler receives that
        // view's id.
        helper.addOnClickListener(R.id.ll_exhibition_item);
        helper.addOnLongClickListener(R.id.ll_exhibition_item);
    }
}
