/*
 * Shows the hot-search phrases with a rank number and a name. Each row view carries its
 * RankingItemBean as a tag, so a click listener set elsewhere can read the tapped phrase from the
 * view alone.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.RankingItemBean;

import java.util.List;

/**
 * Hot search phrases. The row (ll_ranking) carries its bean as tag for VerbalTrickItemClickListener.
 */
public class VerbalTrickRankingAdapter extends BaseQuickAdapter<RankingItemBean, BaseViewHolder> {

    public VerbalTrickRankingAdapter(@Nullable List<RankingItemBean> data) {
        super(R.layout.item_verbal_trick_ranking, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankingItemBean item) {
        // Ranks are 1-based and come from the bind-time position, not from the bean. For example,
        // adapter position 0 shows 1 and position 4 shows 5, so the numbers follow the list order.
        helper.setText(R.id.tv_ranking_no, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_ranking_name, item.name);
        helper.setTag(R.id.ll_ranking, item);
    }
}
