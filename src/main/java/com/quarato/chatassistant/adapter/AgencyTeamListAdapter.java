/*
 * Binds agency team entries to item_agency_team rows. Each row shows the name, member counts for
 * today and yesterday, yesterday's money and total money.
 */
package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.AgencyTeamBean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class AgencyTeamListAdapter extends BaseQuickAdapter<AgencyTeamBean.AgencyTeam, BaseViewHolder> {

    public int selectedPosition = 0;

    public RequestOptions requestOptions;

    public AgencyTeamListAdapter(@Nullable List<AgencyTeamBean.AgencyTeam> data) {
        super(R.layout.item_agency_team, data);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26))
                .placeholder(R.color.transparent);
    }

    @Override
    public void convert(BaseViewHolder helper, AgencyTeamBean.AgencyTeam item) {
        helper.setText(R.id.tv_name, item.name);
        // Left-to-right evaluation adds the two counts before "人" is appended, when both are
        // numeric. For example, 3 buyers and 2 non-buyers give "5人" rather than the joined text
        // "32人".
        helper.setText(R.id.tv_today_count, item.todayBuyMemberCount + item.todayNotBuyMemberCount + "人");
        helper.setText(R.id.tv_yesterday_count, item.yesterdayBuyMemberCount + item.yesterdayNotBuyMemberCount + "人");
        helper.setText(R.id.tv_yesterday_money, "￥" + item.yesterdayMoney);
        helper.setText(R.id.tv_money, "￥" + item.money);
    }

}
