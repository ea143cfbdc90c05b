package com.quarato.chatassistant.adapter;

import Eb.g_2;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.LoveMijiBean;

import hb.d_2;

import java.util.List;

import vb.z_2;

public class LoveValuableAdapter extends BaseQuickAdapter<LoveMijiBean.LoveValuableItem,BaseViewHolder> {
    public g_2 requestOptions ;
    public LoveValuableAdapter(@Nullable List<LoveMijiBean.LoveValuableItem> data) {
        super(2131427372, data);
        requestOptions= g_2.a(new z_2(20))
                .h(R.mipmap.ic_loading_bg);
    }

    @Override
    public void convert(BaseViewHolder helper, LoveMijiBean.LoveValuableItem item) {
        helper.setText(2131231355,item.title);
        helper.setText(R.id.tv_date,item.date);
        d_2.f(mContext).load(item.thumbnail).a(requestOptions).a((ImageView) helper.getView(R.id.iv_video_item_pic));
    }
}
