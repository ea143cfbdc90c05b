/*
 * Binds article categories to item_article_classify rows. Each row has a Glide-loaded cover with
 * 26 px rounded corners, the category name taken from value, its description and a learner count.
 */
package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.ClassifyBean;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ArticleClassifyListAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    public int selectedPosition = 0;
    public RequestOptions requestOptions;

    public ArticleClassifyListAdapter(@Nullable List<ClassifyBean> data) {
        super(R.layout.item_article_classify, data);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26))
                .placeholder(R.color.transparent);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifyBean item) {
        Glide.with(mContext).load(item.picUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_classify_name, item.value);
        helper.setText(R.id.tv_classify_content, item.content);
        // A lookNumber of 120 shows as "120人已学习".
        helper.setText(R.id.tv_look_number, item.lookNumber + "人已学习");
    }

}
