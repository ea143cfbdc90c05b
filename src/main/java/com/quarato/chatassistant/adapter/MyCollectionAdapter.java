package com.quarato.chatassistant.adapter;

import imagerequest.ImageOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.HomeListItemBean;

import imageloader.ImageLoader;

import java.util.List;

import transform.RoundedCornersTransform;

public class MyCollectionAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {
    public ImageOptions requestOptions ;
    public MyCollectionAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.item_video_list, data);
        requestOptions= ImageOptions.ofTransform(new RoundedCornersTransform(10))
                .placeholder(R.mipmap.ic_loading_bg);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItemBean item) {
        helper.setText(R.id.tv_video_item_name, item.title);
        ImageLoader.with(mContext).load(item.picUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_video_item_pic));
    }
}
