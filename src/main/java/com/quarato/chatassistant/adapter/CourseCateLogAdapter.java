/*
 * Binds course catalog entries to item_course_catalog rows, showing each entry's name and its
 * video size text.
 */
package com.quarato.chatassistant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.CouserCataLogsItem;

import java.util.List;

public class CourseCateLogAdapter extends BaseQuickAdapter<CouserCataLogsItem, BaseViewHolder> {

    public CourseCateLogAdapter(@Nullable List<CouserCataLogsItem> data) {
        super(R.layout.item_course_catalog, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CouserCataLogsItem item) {
        helper.setText(R.id.tv_catalog_name, item.name);
        // The video size is set as text directly from the bean, with no formatting.
        helper.setText(R.id.tv_video_size, item.videoSize);
    }

}
