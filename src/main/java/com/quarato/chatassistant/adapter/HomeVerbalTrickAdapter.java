/*
 * Builds the verbal-trick home list from LoveTalkItemBean rows of three view types: a banner
 * carousel (1), a search entry (2) and a titled category (3) whose children appear in a nested
 * three-column grid. The constructor installs a VerbalTrickTypeDelegate over this adapter and
 * registers a layout for each type. convert then binds each row by its view type. Banner taps and
 * grid child clicks go to VerbalTrickBannerListener and VerbalTrickChildClickListener, which are
 * handed this adapter, and the public listener field set by setListener can be reached through it.
 */
package com.quarato.chatassistant.adapter;

import callback.VerbalTrickChildClickListener;
import callback.VerbalTrickBannerListener;
import callback.VerbalTrickTypeDelegate;

import loader.BannerImageLoader;

import util.ScreenUtils;
import util.SpUtil;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import date.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.chatassistant.R;
import com.quarato.chatassistant.model.BannerBean;
import com.quarato.chatassistant.model.LoveTalkItemBean;
import com.quarato.chatassistant.model.VerbalTrickPageBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class HomeVerbalTrickAdapter extends BaseQuickAdapter<LoveTalkItemBean, BaseViewHolder> {
    public SupportActivity mContext;
    public int screenWidth;
    public int bannerHeight;
    public OnVerbalTrickClickListener listener;

    public HomeVerbalTrickAdapter(@Nullable SupportActivity context, @Nullable List<LoveTalkItemBean> data) {
        super(data);
        mContext = context;
        setMultiTypeDelegate(new VerbalTrickTypeDelegate(this));
        screenWidth = ScreenUtils.getScreenWidth(context);
        // Banner height is two fifths of the screen width, multiplied before dividing: a 1080 px
        // wide screen gives 2160 / 5 = 432 px.
        bannerHeight=screenWidth*2/5;
        // These ids are the cases the switch in convert handles, and they must match the ids the
        // type delegate assigns to items.
        getMultiTypeDelegate().
                registerItemType(1,R.layout.item_banner).
                registerItemType(3,R.layout.item_verbal_trick_type_name).
                registerItemType(2,R.layout.item_verbal_trick_category);

    }


    @Override
    public void convert(final BaseViewHolder help, LoveTalkItemBean item) {
        // Views are recycled, so each branch sets every field it shows; for example, tv_top_tip is
        // cleared on every type 3 row except the one at adapter position 2.
        switch (help.getItemViewType()){
            case 1:
                List<BannerBean>data= item.bannerList;
                // Only a non-empty banner list is loaded, and loadBanner checks the same condition
                // again.
                if (data != null && data.size() >0) {
                    loadBanner(help,item);
                }
                break;
            case 3:
                help.setText(R.id.tv_title,item.verbalTrickCategorys.name);
                help.setText(R.id.tv_category_tip,item.verbalTrickCategorys.remark);
                if(help.getAdapterPosition()==2) {
                    // a random count between 500 and 999, stored once per day
                    int randNum = (int) SpUtil.get(mContext, DateUtils.getCurrentDate("yyyy-MM-dd"), 0);
                    if (randNum == 0) {
                        randNum = (int) (500 + Math.random() * (500));
                        SpUtil.put(mContext, DateUtils.getCurrentDate("yyyy-MM-dd"), randNum);
                    }
                    help.setText(R.id.tv_top_tip, "昨日更新话术" + randNum + "");
                }else{
                    help.setText(R.id.tv_top_tip,"");
                }
                RecyclerView recyclerView=help.getView(R.id.rv_tricks);
                // A new three-column grid manager and child adapter are built on every bind,
                // replacing those from the recycled view's previous item.
                LinearLayoutManager layoutManager=new GridLayoutManager(mContext,3);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                final List<VerbalTrickPageBean.CategoryChild> categoryList = item.verbalTrickCategorys.childs;
                VerbalTrickItemAdapter adapter=new VerbalTrickItemAdapter(categoryList);
                recyclerView.setAdapter(adapter);
                // The child listener receives this adapter and the same list the grid shows, so
                // grid positions line up with indexes into categoryList.
                adapter.setOnItemChildClickListener(new VerbalTrickChildClickListener(this,categoryList));
                break;
            case 2:
                help.addOnClickListener(R.id.ll_search_verbal);
                TextView searchView = help.getView(R.id.et_search_index);
                searchView.setHint("超百万女生说的话在这里搜索");
                break;
        }


    }

    private void loadBanner(final BaseViewHolder holder, LoveTalkItemBean item) {
        final List<BannerBean> storeBanners = item.bannerList;
        if (storeBanners != null && storeBanners.size() != 0) {
            Banner banner = holder.getView(R.id.index_main_banner);
            // Width and height are set explicitly so the carousel keeps the 5:2 ratio computed in
            // the constructor.
            banner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
            banner.setImageLoader(new BannerImageLoader());
            List<String> urls = new ArrayList<>();
            // URLs are collected in list order, so carousel page i shows storeBanners.get(i), the
            // same list handed to the banner listener.
            for (int i = 0; i < storeBanners.size(); i++) {
                urls.add(storeBanners.get(i).picUrl);
            }
            banner.setImages(urls);
            banner.start();
            banner.setDelayTime(6000);
            banner.setOnBannerListener(new VerbalTrickBannerListener(this,storeBanners));
        }

    }


    public void setListener(OnVerbalTrickClickListener listener) {
        this.listener = listener;
    }


    public interface OnVerbalTrickClickListener {

        void onBannerClick(int position, BannerBean bannerBean);

        void onItemChildClick(View view,int itemPosition, String tabType, String data);
    }

    /**
     * Adapter for one category's children. Each cell shows the child's name and registers
     * header_textview for child clicks, which reach the listener attached in convert.
     */
    public class VerbalTrickItemAdapter extends BaseQuickAdapter<VerbalTrickPageBean.CategoryChild,BaseViewHolder>{

        public VerbalTrickItemAdapter(@Nullable List<VerbalTrickPageBean.CategoryChild> data) {
            super(R.layout.item_verbal_trick, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VerbalTrickPageBean.CategoryChild item) {
            helper.setText(R.id.header_textview,item.name);
            helper.addOnClickListener(R.id.header_textview);

        }
    }
}
