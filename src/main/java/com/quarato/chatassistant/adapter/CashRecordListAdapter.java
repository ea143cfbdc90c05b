/*
 * Binds withdrawal records to item_cash_record rows showing time, status text and amount. It also
 * loads a payment certificate image that is visible only when applyStatus is 1.
 */
package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.CashRecordBean;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class CashRecordListAdapter extends BaseQuickAdapter<CashRecordBean.CashRecoed, BaseViewHolder> {

    public RequestOptions requestOptions;

    public CashRecordListAdapter(@Nullable List<CashRecordBean.CashRecoed> data) {
        super(R.layout.item_cash_record, data);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(5))
                .placeholder(R.color.transparent);
        // These calls use the RequestOptions builder style that changes this same instance. The
        // certificate drawable then serves while loading, on error, and when the URL is null.
        requestOptions.error(R.drawable.img_certificate);
        requestOptions.fallback(R.drawable.img_certificate);
        requestOptions.placeholder(R.drawable.img_certificate);
    }

    @Override
    public void convert(BaseViewHolder helper, CashRecordBean.CashRecoed item) {
        helper.setText(R.id.tv_cash_time, item.createTimeStr);
        helper.setText(R.id.tv_cash_status, item.applyStatusStr);
        helper.setText(R.id.tv_cash_money, "￥" + item.money);
        // Any status other than 1 hides the certificate view, but the image is still loaded into
        // it below.
        if(item.applyStatus == 1){
            helper.setVisible(R.id.iv_certificate, true);
        }else{
            helper.setVisible(R.id.iv_certificate, false);
        }
        Glide.with(mContext).load(item.payCertificateUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_certificate));
    }

}
