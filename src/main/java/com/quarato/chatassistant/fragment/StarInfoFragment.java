/*
 * Shows the fortune of one star sign for five periods, with the twelve signs' icons in a swipeable
 * pager. pageNum, from 1 to 12, comes from the arguments, sets the pager's start page and names
 * the sign that loadStar asks for; turning the pager changes pageNum and loads again.
 * StarInfoResponseCallback stores the answer through setStarBean, and the shared tab listener then
 * picks a period through bindDay to bindYear, which fill the five text views. starBean stays null
 * until the first answer arrives, so every bind call depends on that answer having been stored.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.StarInfoPageTransformer;
import app.listeners.StarInfoResponseCallback;
import app.listeners.StarInfoErrorCallback;
import app.listeners.StarInfoTabClickListener;

import http.HttpClient;

import util.ParamUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.StartBean;

/**
 * The fortune of one star sign (pageNum 1 to 12) for today, tomorrow, the week, month and year.
 * The signs' icons sit in a pager; turning it loads that sign.
 */
public class StarInfoFragment extends RainBowDelagate implements ViewPager.OnPageChangeListener {
    /**
     * One-based sign number, while pager positions are zero-based, so the code converts with -1
     * when setting the pager and +1 in onPageSelected.
     */
    public int pageNum;
    /**
     * The last parsed answer, replaced by the callback after each loadStar; after a page turn it
     * still holds the previous sign until the new answer arrives.
     */
    public StartBean starBean;
    public ViewPager viewPager;
    public TextView dayTab, tomorrowTab, weekTab, monthTab, yearTab;
    public TextView timeText, generalText, loveText, workText, moneyText;

    public static StarInfoFragment newInstance(int pageNum) {
        Bundle args = new Bundle();
        args.putInt("pageNum", pageNum);
        StarInfoFragment fragment = new StarInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_star_info;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBar(view, "星座运势");
        pageNum = getArguments().getInt("pageNum");
        dayTab = view.findViewById(R.id.today_star_info_item_btn);
        tomorrowTab = view.findViewById(R.id.tomorrow_star_info_item_btn);
        weekTab = view.findViewById(R.id.week_star_info_item_btn);
        monthTab = view.findViewById(R.id.month_star_info_item_btn);
        yearTab = view.findViewById(R.id.year_star_info_item_btn);
        // A single listener instance serves all five period tabs.
        StarInfoTabClickListener tabClickListener = new StarInfoTabClickListener(this);
        dayTab.setOnClickListener(tabClickListener);
        tomorrowTab.setOnClickListener(tabClickListener);
        weekTab.setOnClickListener(tabClickListener);
        monthTab.setOnClickListener(tabClickListener);
        yearTab.setOnClickListener(tabClickListener);
        timeText = view.findViewById(R.id.tv_star_info_time);
        generalText = view.findViewById(R.id.tv_star_info_general);
        loveText = view.findViewById(R.id.tv_star_info_love);
        workText = view.findViewById(R.id.tv_star_info_work);
        moneyText = view.findViewById(R.id.tv_star_info_money);
        viewPager = view.findViewById(R.id.star_info_pager);
        viewPager.setPageTransformer(false, new StarInfoPageTransformer(this));
        viewPager.setAdapter(new StarPagerAdapter());
        // The pager is moved before this fragment is added as its page listener, so this first
        // jump does not reach onPageSelected and the loadStar call below makes the only first
        // request. For example, pageNum 3 selects item 2.
        viewPager.setCurrentItem(pageNum - 1);
        viewPager.addOnPageChangeListener(this);
        loadStar();
    }

    /**
     * Asks for the sign named by ParamUtil.getStarName(pageNum). All four need* flags are 1, so
     * one answer carries day, tomorrow, week, month and year, and a tab switch needs no further
     * request. The request is sent as a GET.
     */
    private void loadStar() {
        HttpClient.getInstance().url("https://route.showapi.com/872-1")
                .param("showapi_appid", "YOUR_SHOWAPI_APPID")
                .param("star", ParamUtil.getStarName(pageNum))
                .param("needTomorrow", 1).param("needWeek", 1).param("needMonth", 1).param("needYear", 1)
                .param("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .success(new StarInfoResponseCallback(this)).error(new StarInfoErrorCallback(this))
                .build().get();
    }

    /**
     * Copies one period's time and its four texts into the views; the fortune passed in comes from
     * starBean, which must already be set.
     */
    private void bind(StartBean.Fortune fortune) {
        timeText.setText(fortune.time);
        generalText.setText(fortune.general_txt);
        loveText.setText(fortune.love_txt);
        workText.setText(fortune.work_txt);
        moneyText.setText(fortune.money_txt);
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 maps to pageNum 1, and loadStar then asks for that sign.
        pageNum = position + 1;
        loadStar();
    }

    /**
     * Scroll progress and scroll state are not needed here; only the page that ends up selected
     * matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public TextView getDayTab() {
        return dayTab;
    }

    public TextView getTomorrowTab() {
        return tomorrowTab;
    }

    public TextView getWeekTab() {
        return weekTab;
    }

    public TextView getMonthTab() {
        return monthTab;
    }

    public TextView getYearTab() {
        return yearTab;
    }

    /**
     * bindDay to bindYear each pick one period from starBean.showapi_res_body and pass it to bind.
     */
    public void bindDay() {
        bind(starBean.showapi_res_body.day);
    }

    public void bindTomorrow() {
        bind(starBean.showapi_res_body.tomorrow);
    }

    public void bindWeek() {
        bind(starBean.showapi_res_body.week);
    }

    public void bindMonth() {
        bind(starBean.showapi_res_body.month);
    }

    public void bindYear() {
        bind(starBean.showapi_res_body.year);
    }

    /**
     * One icon per sign, in pageNum order.
     */
    public class StarPagerAdapter extends PagerAdapter {

        /**
         * One page per sign, so position + 1 is the same pageNum that the fragment uses.
         */
        @Override
        public int getCount() {
            return 12;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so comparing by
            // identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView icon = new ImageView(_mActivity);
            // Position 0 shows the icon of the sign for pageNum 1, keeping the icons in the same
            // order as the requests.
            icon.setImageResource(ParamUtil.getStarIconRes(ParamUtil.getStarName(position + 1)));
            container.addView(icon);
            return icon;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView((View) object);
        }
    }

    /**
     * Lets the response callback store the parsed answer before any bind call reads it.
     */
    public static void setStarBean(StarInfoFragment parent, StartBean starBean) {
        parent.starBean = starBean;
    }

    public static StartBean getStarBean(StarInfoFragment parent) {
        return parent.starBean;
    }

    public static TextView getDayTab(StarInfoFragment parent) {
        return parent.dayTab;
    }

    public static TextView getTomorrowTab(StarInfoFragment parent) {
        return parent.tomorrowTab;
    }

    public static TextView getWeekTab(StarInfoFragment parent) {
        return parent.weekTab;
    }

    public static TextView getMonthTab(StarInfoFragment parent) {
        return parent.monthTab;
    }

    public static TextView getYearTab(StarInfoFragment parent) {
        return parent.yearTab;
    }

    /**
     * Static entry that lets the listeners show the day period.
     */
    public static void bindDay(StarInfoFragment parent) {
        parent.bindDay();
    }
}
