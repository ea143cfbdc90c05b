/*
 * Binds avatar entries into square cells, each side a third of the width passed in. Each cell
 * shows its id, loads the image with Glide, and registers both a click and a long click on its
 * container.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.AvatarBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class CoupleAvatarContentAdapter extends BaseQuickAdapter<AvatarBean, BaseViewHolder> {

    public int itemSize;

    public CoupleAvatarContentAdapter(@Nullable List<AvatarBean> data, int contentWidth) {
        super(R.layout.item_couple_avatar, data);
        // Integer division: a content width of 1000 px gives 333 px cells, with 1 px left unused.
        itemSize = contentWidth / 3;
    }

    @Override
    public void convert(BaseViewHolder helper, AvatarBean item) {
        helper.setText(R.id.tv_avatar_id, item.id);
        // New params on every bind force the square size even on a recycled holder.
        helper.getView(R.id.iv_avatar).setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        Glide.with(mContext).load(item.imageUrl).into((ImageView)helper.getView(R.id.iv_avatar));
        helper.addOnClickListener(R.id.ll_avatar_item);
        helper.addOnLongClickListener(R.id.ll_avatar_item);
        // The text is stored on the clickable child for the long-press copy.
        helper.setTag(R.id.ll_avatar_item, item.content);
    }
}
