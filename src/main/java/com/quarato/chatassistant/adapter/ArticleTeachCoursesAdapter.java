/*
 * Renders a mixed feed where each HomeItemBean's item type picks a row layout and a branch in
 * convert. The branches cover a fixed banner image, a section title, an article row with like
 * state, a single wide video card, a three-card video grid, and a problem-type row. Pixel sizes
 * are worked out once from the screen width in the constructor and reused by every bind. Child
 * clicks are reported through addOnClickListener, and ids, links and VIP flags are put in view
 * tags so whatever handles the click can read them from the view.
 */
package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import adapterlistener.BannerClickListener;

import bannerloader.BannerImageLoader;

import util.ScreenUtils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.model.HomeItemBean;
import com.youth.banner.Banner;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ArticleTeachCoursesAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {

    public Context mContext;
    public RequestOptions requestOptions;
    public int bannerHeight;
    public int videoHeight;
    public int gridHeight;
    public int screenWidth;
    /**
     * Five images are cycled through for type-7 rows, by the row's problem-type position, so a
     * rebound row keeps its image.
     */
    public int[] placeholderImages = {
            2131165441,
            2131165471,
            2131165505,
            2131165501,
            2131165438
    };

    public ArticleTeachCoursesAdapter(Context mContext, List<HomeItemBean> data) {
        super(data);
        this.mContext = mContext;
        // Each call maps a bean item type to a layout resource for BaseMultiItemQuickAdapter.
        addItemType(1, 2131427468);
        addItemType(3, 2131427464);
        addItemType(2, 2131427466);
        addItemType(7, 2131427375);

        // One options object, with corner radius 20 and a placeholder, is shared by every Glide
        // load in this adapter.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .placeholder(2131034266);

        // Example on a 1080 px wide screen where 24 dp is 72 px: banner height (1080-72)/4.7 = 214
        // after truncation, grid height 1080*8/9 = 960, video height 1080*9/16 = 607 by integer
        // division.
        screenWidth = ScreenUtils.getScreenWidth(this.mContext);
        bannerHeight = (int)((screenWidth - ScreenUtils.dpToPx(mContext, 24)) / 4.7);
        gridHeight = screenWidth * 8 / 9;
        videoHeight = screenWidth * 9 /16;
    }

    private void setupBanner(BaseViewHolder helper, HomeItemBean item) {
        if (item.bannerList != null && item.bannerList.size() != 0) {
            Banner banner = helper.getView(2131230762);
            banner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
            //设置图片加载器
            banner.setImageLoader(new BannerImageLoader());
            List<String> images = new ArrayList<>();
            for (int i = 0; i < item.bannerList.size(); i++) {
                images.add(item.bannerList.get(i).picUrl);
            }
            //设置图片集合
            banner.setImages(images);
            banner.start();
            //设置轮播时间
            banner.setDelayTime(6000);
            banner.setOnBannerListener(new BannerClickListener(this, item.bannerList));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, HomeItemBean item) {
        // The holder's view type comes from the bean's item type, so each bean's type picks
        // exactly one case.
        switch (helper.getItemViewType()) {
            case 1:
                // The cast expects a LinearLayout parent. Only the height is changed, to
                // bannerHeight, and the width stays as the layout sets it.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(2131230932).getLayoutParams();
                layoutParams.height = bannerHeight;
                helper.getView(2131230932).setLayoutParams(layoutParams);
                helper.setImageResource(2131230932, 2131165319);
                helper.addOnClickListener(2131230932);
                break;
            case 2:
                // Titles other than these two show no icon, also in a recycled holder.
                if(item.titleItemBean.titleName.equals("精选文章")){
                    helper.setImageResource(2131230951, 2131165458);
                }else if(item.titleItemBean.titleName.equals("聊天案例")){
                    helper.setImageResource(2131230951, 2131165454);
                }else{
                    helper.setImageResource(2131230951, 0);
                }
                helper.setTag(2131231143, item.titleItemBean.titleName);
                break;
            case 3:
                // A type 3 bean without listItemBean binds nothing, so a recycled holder keeps the
                // texts and images of the row it showed before.
                if (item.listItemBean == null) {
                    return;
                }
                helper.setText(2131231355, item.listItemBean.title);
                helper.setText(2131231278, item.listItemBean.type);
                // Appending "" makes the like count a String, so the CharSequence overload of
                // setText is used. A bare int would be taken as a string resource id.
                helper.setText(2131231284, item.listItemBean.like + "");
                // An empty or null URL sets a fixed image, so a recycled holder does not keep the
                // previous row's picture.
                if (!TextUtils.isEmpty(item.listItemBean.picUrl)) {
                    Glide.with(mContext).load(item.listItemBean.picUrl).apply(requestOptions).into((ImageView) helper.getView(2131230931));
                }else{
                    helper.setImageResource(2131230931, 2131034266);
                }
                // likeStatus 1 selects one icon; any other value selects the other.
                if(item.listItemBean.likeStatus == 1){
                    helper.setImageResource(2131230927, 2131165494);
                }else{
                    helper.setImageResource(2131230927, 2131165478);
                }
                helper.setTag(2131231133, item.listItemBean.id);
                // The keyed setTag form stores showVip beside the id set in the plain tag on the
                // same view. Android requires that key to be a resource id.
                helper.setTag(2131231133, 2131231186, item.listItemBean.showVip);
                helper.addOnClickListener(2131231016);
                break;
            case 4:
                // Only the first grid bean is read; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                helper.setText(2131231273, item.gridItemBean.gridItemBeans.get(0).title);
                helper.setText(2131231278, item.gridItemBean.gridItemBeans.get(0).type);
                helper.setText(2131231267, "" + item.gridItemBean.gridItemBeans.get(0).like);
                if(item.gridItemBean.gridItemBeans.get(0).likeStatus == 1){
                    helper.setBackgroundRes(2131230912, 2131165494);
                }else{
                    helper.setBackgroundRes(2131230912, 2131165478);
                }
                // New params give full screen width and the 16:9 height, which expects a
                // RelativeLayout parent.
                helper.getView(2131230924).setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, videoHeight));
                Glide.with(mContext).load(item.gridItemBean.gridItemBeans.get(0).picUrl).apply(requestOptions).into((ImageView) helper.getView(2131230924));
                helper.setTag(2131231128, item.gridItemBean.gridItemBeans.get(0).videoLink);
                helper.setTag(2131231128, 2131231186, item.gridItemBean.gridItemBeans.get(0).showVip);
                helper.addOnClickListener(2131231132);
                break;
            case 6:
                // The size check guards only the first card. The second and third cards read
                // indexes 1 and 2 without a check, so this branch needs at least three beans.
                if (item.gridItemBean.gridItemBeans.size() > 0) {
                    helper.setVisible(2131231130, true);
                    // Only the first card's image is resized, to half the screen width by
                    // gridHeight: 540 by 960 on a 1080 px screen.
                    helper.getView(2131230926).setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 2, gridHeight));
                    Glide.with(mContext).load(item.gridItemBean.gridItemBeans.get(0).picUrl).apply(requestOptions).into((ImageView) helper.getView(2131230926));
                    helper.setText(2131231280, "" + item.gridItemBean.gridItemBeans.get(0).like);
                    helper.setText(2131231269, item.gridItemBean.gridItemBeans.get(0).title);
                    helper.setText(2131231281, item.gridItemBean.gridItemBeans.get(0).type);
                    // The card and its like control are registered separately, so a handler can
                    // tell a card tap from a like tap by view id.
                    helper.addOnClickListener(2131231130);
                    helper.setTag(2131231130, item.gridItemBean.gridItemBeans.get(0).videoLink);
                    helper.setTag(2131231130, 2131231186, item.gridItemBean.gridItemBeans.get(0).showVip);
                    if(item.gridItemBean.gridItemBeans.get(0).likeStatus == 1){
                        helper.setBackgroundRes(2131230925, 2131165494);
                    }else{
                        helper.setBackgroundRes(2131230925, 2131165478);
                    }
                    helper.addOnClickListener(2131231131);
                }
                // The remaining cards are made visible on every bind, undoing any earlier hiding
                // in a recycled holder.
                helper.setVisible(2131231141, true);
                Glide.with(mContext).load(item.gridItemBean.gridItemBeans.get(1).picUrl).apply(requestOptions).into((ImageView) helper.getView(2131230943));
                helper.setText(2131231325, "" + item.gridItemBean.gridItemBeans.get(1).like);
                helper.setText(2131231272, item.gridItemBean.gridItemBeans.get(1).title);
                helper.setText(2131231326, item.gridItemBean.gridItemBeans.get(1).type);
                helper.addOnClickListener(2131231141);
                helper.setTag(2131231141, item.gridItemBean.gridItemBeans.get(1).videoLink);
                helper.setTag(2131231141, 2131231186, item.gridItemBean.gridItemBeans.get(1).showVip);
                if(item.gridItemBean.gridItemBeans.get(1).likeStatus == 1){
                    helper.setBackgroundRes(2131230942, 2131165494);
                }else{
                    helper.setBackgroundRes(2131230942, 2131165478);
                }
                helper.addOnClickListener(2131231142);
                helper.setVisible(2131231139, true);
                Glide.with(mContext).load(item.gridItemBean.gridItemBeans.get(2).picUrl).apply(requestOptions).into((ImageView) helper.getView(2131230940));
                helper.setText(2131231321, "" + item.gridItemBean.gridItemBeans.get(2).like);
                helper.setText(2131231270, item.gridItemBean.gridItemBeans.get(2).title);
                helper.setText(2131231322, item.gridItemBean.gridItemBeans.get(2).type);
                helper.addOnClickListener(2131231139);
                helper.setTag(2131231139, item.gridItemBean.gridItemBeans.get(2).videoLink);
                helper.setTag(2131231139, 2131231186, item.gridItemBean.gridItemBeans.get(2).showVip);
                if(item.gridItemBean.gridItemBeans.get(2).likeStatus == 1){
                    helper.setBackgroundRes(2131230939, 2131165494);
                }else{
                    helper.setBackgroundRes(2131230939, 2131165478);
                }
                helper.addOnClickListener(2131231140);
                break;
            case 7:
                // setGone with false makes the view gone, so it is hidden on the row whose adapter
                // position is the last data index and shown on every other row.
                if(helper.getAdapterPosition() == (getData().size() - 1)){
                    helper.setGone(2131231396, false);
                }else{
                    helper.setGone(2131231396, true);
                }
                // Position 7 uses 7 % 5 = 2, the third image. A negative position would give a
                // negative index and throw.
                helper.setImageResource(2131230938, placeholderImages[item.loveProblemTypeBean.position % placeholderImages.length]);
                helper.setText(2131231350, item.loveProblemTypeBean.title);
                helper.setText(2131231351, item.loveProblemTypeBean.remark);
                break;
        }

    }
}
