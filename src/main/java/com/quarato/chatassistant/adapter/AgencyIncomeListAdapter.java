/*
 * Binds agency income records to item_agency_income rows. Each row loads a portrait with Glide
 * using the shared rounded options and fills the time, name, share ratio and amount text.
 */
package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.AgencyTeamBean;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class AgencyIncomeListAdapter extends BaseQuickAdapter<AgencyTeamBean.AgencyTeam, BaseViewHolder> {

    public int selectedPosition = 0;
    public RequestOptions requestOptions;

    public AgencyIncomeListAdapter(@Nullable List<AgencyTeamBean.AgencyTeam> data) {
        super(R.layout.item_agency_income, data);
        // Built once and reused for every row: a 26 px corner radius, and a transparent
        // placeholder while the image loads.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26))
                .placeholder(R.color.transparent);
    }

    @Override
    public void convert(BaseViewHolder helper, AgencyTeamBean.AgencyTeam item) {
        Glide.with(mContext).load(item.portraitUrl).apply(requestOptions).into((ImageView)helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_income_time, item.createTimeStr);
        helper.setText(R.id.tv_name, item.name);
        // A proportion of 10 shows as "分润比例：10%". The amount on the next line is appended as-is
        // after a yuan sign.
        helper.setText(R.id.tv_proportion, "分润比例：" + item.proportion + "%");
        helper.setText(R.id.tv_money, "￥" + item.agencyMoney);
    }

}
