package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.model.CashRecordBean;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Builds one row per withdrawal record: time, status text, amount and a payment-certificate image.
 */
public class CashRecordListAdapter extends BaseQuickAdapter<CashRecordBean.CashRecoed, BaseViewHolder> {

    public RequestOptions requestOptions;

    public CashRecordListAdapter(@Nullable List<CashRecordBean.CashRecoed> data) {
        super(2131427476, data);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(5))
                .placeholder(2131034266);
        requestOptions.error(2131165516);
        requestOptions.fallback(2131165516);
        requestOptions.placeholder(2131165516);
    }

    @Override
    public void convert(BaseViewHolder helper, CashRecordBean.CashRecoed item) {
        helper.setText(2131231245, item.createTimeStr);
        helper.setText(2131231344, item.applyStatusStr);
        helper.setText(2131231244, "￥" + item.money);
        // The certificate is shown only for status 1. Visibility is set on both branches because
        // rows are recycled. The image still loads for every row.
        if(item.applyStatus == 1){
            helper.setVisible(2131230930, true);
        }else{
            helper.setVisible(2131230930, false);
        }
        Glide.with(mContext).load(item.payCertificateUrl).apply(requestOptions).into((ImageView) helper.getView(2131230930));
    }

}
