package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.model.AgencyTeamBean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Builds a team row: name, new members today and yesterday (those who bought plus those who did
 * not), yesterday's amount and the total amount.
 */
public class AgencyTeamListAdapter extends BaseQuickAdapter<AgencyTeamBean.AgencyTeam, BaseViewHolder> {

    public int selectedPosition = 0;

    public RequestOptions requestOptions;

    public AgencyTeamListAdapter(@Nullable List<AgencyTeamBean.AgencyTeam> data) {
        super(2131427473, data);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26))
                .placeholder(2131034266);
    }

    @Override
    public void convert(BaseViewHolder helper, AgencyTeamBean.AgencyTeam item) {
        helper.setText(2131231295, item.name);
        // When both counts are numeric, left-to-right evaluation adds them before appending the
        // text, so 3 + 4 + "人" gives "7人". Putting a string first would join the digits instead.
        helper.setText(2131231356, item.todayBuyMemberCount + item.todayNotBuyMemberCount + "人");
        helper.setText(2131231383, item.yesterdayBuyMemberCount + item.yesterdayNotBuyMemberCount + "人");
        helper.setText(2131231385, "￥" + item.yesterdayMoney);
        helper.setText(2131231292, "￥" + item.money);
    }

}
