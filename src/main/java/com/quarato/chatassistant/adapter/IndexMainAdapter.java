/*
 * Binds the main index list, where each LoveTalkItemBean row is drawn by one of fifteen registered
 * view types chosen through IndexTypeDelegate: banners, search boxes, a menu, article and video
 * cards, stage tags, FM entries, titles, nested grids, horoscope stars and more. The constructor
 * measures the screen, registers every type's layout and builds shared Glide options. convert
 * switches on the row's type and fills only the views that type's layout contains. Views
 * registered with addOnClickListener fire the base adapter's child-click callback, while banner,
 * grid, radio-group, tag and search listeners are built here with this adapter, so they can reach
 * its public state and listener.
 */
package com.quarato.chatassistant.adapter;

import com.bumptech.glide.request.RequestOptions;

import callback.IndexTypeDelegate;
import callback.FlowTagAdapter;
import callback.GridItemClickListener;
import callback.IndexSearchTabCheckListener;
import callback.IndexSexTypeCheckListener;
import callback.SearchButtonClickListener;
import callback.IndexBannerListener;

import loader.BannerImageLoader;

import config.AppConstants;

import util.ScreenUtils;
import util.SpUtil;
import util.ParamUtil;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.BannerBean;
import com.quarato.chatassistant.model.FMItemBean;
import com.quarato.chatassistant.model.LoveTalkItemBean;
import com.example.library.AutoFlowLayout;
import com.hedgehog.ratingbar.RatingBar;
import com.youth.banner.Banner;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Description : 首页主列表Adapter
 */
public class IndexMainAdapter extends BaseQuickAdapter<LoveTalkItemBean, BaseViewHolder> {
    public SupportActivity mContext;
    public int spanCount = 5;
    /**
     * Tab index starts at 1 and sex type at "1". They are public, and the check listeners built in
     * convert receive this adapter, so they can read or change these values.
     */
    public int tabIndex = 1;
    public String sexType = "1";
    public OnIndexClickListener listener;

    public int screenWidth;
    public int screenHeight;
    public int bannerHeight;
    /**
     * Stage icons are picked by position modulo 5, so stage position 7 uses index 2
     * (icon_stage_3), and any position wraps instead of running past the array.
     */
    public int[] iconResIds = {R.drawable.icon_stage_1, R.drawable.icon_stage_2, R.drawable.icon_stage_3, R.drawable.icon_stage_4, R.drawable.icon_stage_5};
    public RequestOptions requestOptions;

    public IndexMainAdapter(@Nullable SupportActivity context, @Nullable List<LoveTalkItemBean> data) {
        super(data);
        mContext = context;
        setMultiTypeDelegate(new IndexTypeDelegate(this));
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        // Two fifths of the screen width: a 1080 px wide screen gives a 432 px banner.
        bannerHeight = screenWidth * 2 / 5;
        // item view types and their layouts
        getMultiTypeDelegate().
                registerItemType(1, R.layout.item_index_banner).
                registerItemType(8, R.layout.item_index_title).
                registerItemType(3, R.layout.item_index_article).
                registerItemType(2, R.layout.item_index_search).
                registerItemType(4, R.layout.item_index_menu).
                registerItemType(6, R.layout.item_index_blank).
                registerItemType(7, R.layout.item_index_fm).
                registerItemType(15, R.layout.item_index_dual_search).
                registerItemType(9, R.layout.item_index_grid).
                registerItemType(10, R.layout.item_index_video).
                registerItemType(11, R.layout.item_index_miji).
                registerItemType(12, R.layout.item_index_nav).
                registerItemType(13, R.layout.item_index_love_miji).
                registerItemType(5, R.layout.item_index_stage).
                registerItemType(14, R.layout.item_index_star);
        // One options object, with 20 px rounded corners and a loading placeholder, is reused by
        // the article, FM and video cards.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .placeholder(R.mipmap.ic_loading_bg);

    }

    @Override
    public void convert(final BaseViewHolder help, LoveTalkItemBean item) {
        int itemType = help.getItemViewType();


        // Type 12 only registers a click. Types 6 and 13 have no case, so their layouts show
        // exactly as inflated.
        switch (itemType) {
            case 1:
                final List<BannerBean> storeBanners = item.bannerList;
                if (storeBanners != null && storeBanners.size() > 0) {
                    loadBanner(help, item);
                }
                break;
            case 2:
                help.addOnClickListener(R.id.iv_season_rank);
                help.addOnClickListener(R.id.iv_search_mode);
                TextView textView = help.getView(R.id.et_search_index);
                ImageView modeImage = help.getView(R.id.iv_search_mode);
                // The stored search mode defaults to 1. Only 0 selects the fuzzy icon, and any
                // other value selects the accurate one.
                int currentMode = (Integer) SpUtil.get(mContext, AppConstants.KEY_SETTING, 1);
                if (currentMode == 0) {
                    modeImage.setImageResource(R.mipmap.ic_search_fuzzy);
                } else {
                    modeImage.setImageResource(R.mipmap.ic_search_accurate);
                }
                textView.setHint("50万+妹子说的话点击搜索回复话术");
                break;

            case 4:
                // All five function buttons and both play buttons report through the base
                // adapter's child-click callback and are told apart by view id.
                help.addOnClickListener(R.id.rb_func_four_one);
                help.addOnClickListener(R.id.rb_func_four_two);
                help.addOnClickListener(R.id.rb_func_four_three);
                help.addOnClickListener(R.id.rb_func_four_four);
                help.addOnClickListener(R.id.rb_func_four_five);
                help.addOnClickListener(R.id.iv_video_one_play);
                help.addOnClickListener(R.id.iv_video_two_play);
                break;
            case 3:
                if (item.videoItemBean != null) {
                    help.setText(R.id.tv_video_item_name, item.videoItemBean.title);
                    // setGone's flag means "visible", so the time label shows only when type is
                    // non-empty; otherwise it is hidden and cleared.
                    if (!TextUtils.isEmpty(item.videoItemBean.type)) {
                        help.setGone(R.id.tv_video_item_time, true);
                        help.setText(R.id.tv_video_item_time, item.videoItemBean.type);
                    } else {
                        help.setGone(R.id.tv_video_item_time, false);
                        help.setText(R.id.tv_video_item_time, "");
                    }
                    help.setText(R.id.tv_video_item_like, item.videoItemBean.like + "");
                    // Only likeStatus 1 counts as liked; any other value shows the not-liked icon.
                    if (item.videoItemBean.likeStatus == 1) {
                        help.setImageResource(R.id.iv_video_item_like, R.mipmap.icon_liked);
                    } else {
                        help.setImageResource(R.id.iv_video_item_like, R.mipmap.icon_love_no);
                    }
                    help.addOnClickListener(R.id.ll_video_item_like);
                    // An empty picture URL sets the placeholder image directly instead of going
                    // through Glide.
                    if (!TextUtils.isEmpty(item.videoItemBean.picUrl)) {
                        Glide.with(mContext).load(item.videoItemBean.picUrl).apply(requestOptions).into((ImageView) help.getView(R.id.iv_video_item_pic));
                    } else {
                        help.setImageResource(R.id.iv_video_item_pic, R.mipmap.ic_loading_bg);
                    }
                    // The bean is stored as the tag of the view with id tag_video_data. showVip
                    // goes under the extra key tag_video_data_type on that same view, so a handler
                    // can read both.
                    help.setTag(R.id.tag_video_data, item.videoItemBean);
                    help.setTag(R.id.tag_video_data,R.id.tag_video_data_type,item.videoItemBean.showVip);
                }
                break;
            case 5:
                AutoFlowLayout flowLayout = help.getView(R.id.flow_stage_tags);
                help.setImageResource(R.id.iv_stage_icon, iconResIds[item.loveProblemTypeBean.position % iconResIds.length]);
                help.setText(R.id.tv_stage_title, item.loveProblemTypeBean.title.replace("", ""));
                help.setText(R.id.tv_stage_remark, item.loveProblemTypeBean.remark);
                // Tags come from remark split on two spaces. split always returns at least one
                // element, so "a  b" gives two tags and an empty remark gives one empty tag.
                String[] tags = item.loveProblemTypeBean.remark.split("  ");
                if (tags.length > 0) {
                    // Old tag views are cleared first because the flow layout may come from a
                    // recycled row; at most two lines of tags are shown.
                    flowLayout.clearViews();
                    flowLayout.setMaxLines(2);
                    flowLayout.setAdapter(new FlowTagAdapter(this, Arrays.asList(tags), tags));
                }
                break;
            case 7:
                if(!TextUtils.isEmpty(item.fmItemBean.title))
                help.setText(R.id.fm_item_name, item.fmItemBean.title);

                if(!TextUtils.isEmpty(item.fmItemBean.bannerUrl))
                Glide.with(mContext).load(item.fmItemBean.bannerUrl).apply(requestOptions).into((ImageView) help.getView(R.id.fm_item_thumb));

                help.addOnClickListener(R.id.item_fm_layout);
                // The video link is the tag of item_fm_layout, the same view registered for
                // clicks, so the click handler can read it from that view.
                help.setTag(R.id.item_fm_layout,item.fmItemBean.videoLink);

                help.setText(R.id.fm_item_from,item.fmItemBean.author);
                help.setText(R.id.fm_item_look,item.fmItemBean.studyNum +"");
                break;
            case 8:
                help.setText(R.id.tv_title, item.titleItemBean.titleName);
                // The title is also tagged on text_seek_title, which is registered for clicks
                // below.
                help.setTag(R.id.text_seek_title, item.titleItemBean.titleName);
                // A non-empty title hides header_btn and an empty one shows it. titleName must be
                // non-null because equals is called on it.
                if (!item.titleItemBean.titleName.equals("") && !item.titleItemBean.titleName.equals("")) {
                    help.setGone(R.id.header_btn, false);
                } else {
                    help.setGone(R.id.header_btn, true);
                }
                help.addOnClickListener(R.id.text_seek_title);
                break;
            case 9:
                RecyclerView numRecyclerView=help.getView(R.id.rv_num);
                // Each bind builds a new three-column grid and a GridListItemAdapter over
                // item.fmItemBeans, replacing the previous ones on a recycled view.
                LinearLayoutManager layoutManager=new GridLayoutManager(mContext,3);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                numRecyclerView.setLayoutManager(layoutManager);
                BaseQuickAdapter adapter=new GridListItemAdapter(item.fmItemBeans);
                numRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new GridItemClickListener(this));
                break;
            case 10:
                help.setText(R.id.tv_item_video_name,item.videoItemBean.title);
                help.setText(R.id.tv_item_video_look,item.videoItemBean.like+"");
                // The VIP tag is visible only when showVip is 1.
                if(item.videoItemBean.showVip==1){
                    help.setGone(R.id.tv_item_video_tag,true);
                }else{
                    help.setGone(R.id.tv_item_video_tag,false);
                }
                Glide.with(mContext).load(item.videoItemBean.picUrl).apply(requestOptions).into((ImageView) help.getView(R.id.iv_item_video_pic));
                help.setTag(R.id.item_video_new,item.videoItemBean);
                help.addOnClickListener(R.id.item_video_new);
                break;
            case 11:
                // Forces the root to the full screen height while its width matches the parent.
                help.getView(R.id.vp_miji_root).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight
                ));
                break;
            case 12:
                help.addOnClickListener(R.id.header_layout);
                break;
            case 14:
                if (item.startItemBean != null) {
                    RatingBar sumStar = help.getView(R.id.item_star_sum);
                    RatingBar workStar = help.getView(R.id.item_star_work);
                    RatingBar loveStar = help.getView(R.id.item_star_love);
                    RatingBar moneyStar = help.getView(R.id.item_star_money);
                    // All ratings and lucky fields come from the response's day block. Once
                    // startItemBean is non-null, showapi_res_body and day must also be present.
                    sumStar.setStar(item.startItemBean.showapi_res_body.day.summary_star);
                    workStar.setStar(item.startItemBean.showapi_res_body.day.work_star);
                    loveStar.setStar(item.startItemBean.showapi_res_body.day.love_star);
                    moneyStar.setStar(item.startItemBean.showapi_res_body.day.money_star);
                    help.setText(R.id.tv_star_love_d, item.startItemBean.showapi_res_body.day.lucky_direction);
                    help.setText(R.id.tv_star_lucky_color, item.startItemBean.showapi_res_body.day.lucky_color);
                    help.setText(R.id.tv_star_tip,item.startItemBean.showapi_res_body.day.grxz);
                    help.setText(R.id.tv_star_lucky_num, item.startItemBean.showapi_res_body.day.lucky_num);
                    // The score and icon are derived by ParamUtil from the body's star value.
                    help.setText(R.id.tv_index_star_day_score, ParamUtil.getStarScore(item.startItemBean.showapi_res_body.star) + "");
                    ImageView iconView = help.getView(R.id.iv_index_star_icon);
                    iconView.setImageDrawable(mContext.getResources().getDrawable(ParamUtil.getStarIconRes(item.startItemBean.showapi_res_body.star)));
                    help.addOnClickListener(R.id.tv_candy_day_item);
                    help.addOnClickListener(R.id.iv_star_info);
                }
                break;
            case 15:
                EditText searchText=help.getView(R.id.et_search_dual);
                RadioGroup tabGroup=help.getView(R.id.rg_tab);
                RadioGroup sexGroup=help.getView(R.id.rg_sex);

                RadioButton tabOne=help.getView(R.id.rb_one);
                RadioButton sexGirl=help.getView(R.id.rb_sex_girl);
                RadioButton sexBoth=help.getView(R.id.rb_sex_both);

                // The check listeners receive this adapter along with the first tab and the two
                // sex buttons, and the search button listener receives the text field.
                tabGroup.setOnCheckedChangeListener(new IndexSearchTabCheckListener(this,tabOne));
                sexGroup.setOnCheckedChangeListener(new IndexSexTypeCheckListener(this,sexGirl,sexBoth));

                Button btnSearch=help.getView(R.id.btn_search_dual);
                btnSearch.setOnClickListener(new SearchButtonClickListener(this,searchText));
                break;
        }
    }

    /**
     * Sizes the carousel to screenWidth by bannerHeight and feeds it picture URLs in list order,
     * so page i matches storeBanners.get(i). It then starts it with a 6000 ms page delay and hands
     * the same list to IndexBannerListener.
     */
    private void loadBanner(final BaseViewHolder holder, LoveTalkItemBean item) {
        final List<BannerBean> storeBanners = item.bannerList;
        if (storeBanners != null && storeBanners.size() != 0) {
            Banner banner = holder.getView(R.id.index_main_banner);
            banner.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, bannerHeight));
            banner.setImageLoader(new BannerImageLoader());
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < storeBanners.size(); i++) {
                urls.add(storeBanners.get(i).picUrl);
            }
            banner.setImages(urls);
            banner.start();
            banner.setDelayTime(6000);
            banner.setOnBannerListener(new IndexBannerListener(this,storeBanners));
        }

    }


    public void setListener(OnIndexClickListener listener) {
        this.listener = listener;
    }


    /**
     * Host callbacks: a banner tap with its position and bean, and a child click with the view,
     * the row position and two strings.
     */
    public interface OnIndexClickListener {

        void onBannerClick(int position, BannerBean bannerBean);

        void onItemChildClick(View view,int itemPosition, String tabType, String data);
    }

    /**
     * Cells of the type 9 grid. Each loads an FM item's banner image without the rounded options
     * and tags item_fm_layout with the item id, so a handler can identify the item.
     */
    public class GridListItemAdapter extends BaseQuickAdapter<FMItemBean,BaseViewHolder>{

        public GridListItemAdapter(@Nullable List<FMItemBean> data) {
            super(R.layout.item_video_tip, data);
        }

        @Override
        public void convert(BaseViewHolder helper, FMItemBean item) {
            Glide.with(mContext).load(item.bannerUrl).into((ImageView) helper.getView(R.id.iv_video_item_pic));
            helper.setText(R.id.tv_num_name_lang,item.title+item.title+item.title+item.title+item.title+item.title);
            helper.setTag(R.id.item_fm_layout,item.id);
        }
    }


}
