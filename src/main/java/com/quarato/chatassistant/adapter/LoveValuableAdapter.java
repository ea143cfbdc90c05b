/*
 * Adapts LoveMijiBean.LoveValuableItem entries into item_love_valuable rows showing a title, a
 * date and a thumbnail. Thumbnails load through Glide with 20 px rounded corners and a loading
 * placeholder.
 */
package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.LoveMijiBean;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class LoveValuableAdapter extends BaseQuickAdapter<LoveMijiBean.LoveValuableItem,BaseViewHolder> {
    public RequestOptions requestOptions ;
    public LoveValuableAdapter(@Nullable List<LoveMijiBean.LoveValuableItem> data) {
        super(R.layout.item_love_valuable, data);
        // Built once per adapter and reused for every row's thumbnail load.
        requestOptions= RequestOptions.bitmapTransform(new RoundedCorners(20))
                .placeholder(R.mipmap.ic_loading_bg);
    }

    @Override
    public void convert(BaseViewHolder helper, LoveMijiBean.LoveValuableItem item) {
        helper.setText(R.id.tv_video_item_name,item.title);
        helper.setText(R.id.tv_date,item.date);
        // Glide shows the placeholder until the thumbnail has loaded.
        Glide.with(mContext).load(item.thumbnail).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_video_item_pic));
    }
}
