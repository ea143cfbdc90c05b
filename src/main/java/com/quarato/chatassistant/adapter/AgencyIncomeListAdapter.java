package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.model.AgencyTeamBean;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Builds one row per team member's income: avatar, time, name, share percentage and amount.
 */
public class AgencyIncomeListAdapter extends BaseQuickAdapter<AgencyTeamBean.AgencyTeam, BaseViewHolder> {

    public int selectedPosition = 0;
    public RequestOptions requestOptions;

    public AgencyIncomeListAdapter(@Nullable List<AgencyTeamBean.AgencyTeam> data) {
        super(2131427472, data);
        // The options are built once per adapter and reused for every row: corner radius 26, with
        // the placeholder shown while loading.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26))
                .placeholder(2131034266);
    }

    @Override
    public void convert(BaseViewHolder helper, AgencyTeamBean.AgencyTeam item) {
        Glide.with(mContext).load(item.portraitUrl).apply(requestOptions).into((ImageView)helper.getView(2131230923));
        helper.setText(2131231258, item.createTimeStr);
        helper.setText(2131231295, item.name);
        // The proportion is printed as given and followed by "%", so a value of 15 shows
        // "分润比例：15%".
        helper.setText(2131231302, "分润比例：" + item.proportion + "%");
        helper.setText(2131231292, "￥" + item.agencyMoney);
    }

}
