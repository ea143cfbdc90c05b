/*
 * Shows each saved HomeListItemBean as an item_video_list row with its title and picture. Pictures
 * load through Glide with 10 px rounded corners and a loading placeholder.
 */
package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.HomeListItemBean;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MyCollectionAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {
    public RequestOptions requestOptions ;
    public MyCollectionAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.item_video_list, data);
        // One options object, built with the adapter, serves every row; the corner radius here is
        // 10 px, half that of the other list adapters.
        requestOptions= RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(R.mipmap.ic_loading_bg);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItemBean item) {
        helper.setText(R.id.tv_video_item_name, item.title);
        Glide.with(mContext).load(item.picUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_video_item_pic));
    }
}
