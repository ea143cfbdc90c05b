package com.quarato.chatassistant.adapter;

import Eb.g_2;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.HomeListItemBean;

import hb.d_2;

import java.util.List;

import vb.z_2;

public class MyCollectionAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {
    public g_2 requestOptions ;
    public MyCollectionAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.item_video_list, data);
        requestOptions= g_2.a(new z_2(10))
                .h(R.mipmap.ic_loading_bg);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItemBean item) {
        helper.setText(R.id.tv_video_item_name, item.title);
        d_2.f(mContext).load(item.picUrl).a(requestOptions).a((ImageView) helper.getView(R.id.iv_video_item_pic));
    }
}
