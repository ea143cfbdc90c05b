/*
 * Shows one course's detail screen from the "title" and "id" arguments set by newInstance.
 * initView looks up the views, wires the app-bar, tab and send listeners, and posts a
 * VideoDetailRefreshTask to the view's queue. refreshDetail sends curriculum/detail with the id
 * and saved token, and bindDetail takes a loaded CousersDeatilListBean to fill the header and
 * build the three tab pages. The static accessors give the listener and callback classes the views
 * and host activity. They assume initView has run, since every view field is null before it.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.VideoCommentSubmitCallback;
import app.listeners.VideoDetailLoadCallback;
import app.listeners.VideoDetailOffsetListener;
import app.listeners.VideoDetailRefreshTask;
import app.listeners.VideoDetailTabSelectedListener;
import config.AppConstants;
import http.HttpClient;
import util.SpUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.PracticePageAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.ClassifyBean;
import com.quarato.chatassistant.model.CousersDeatilListBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Course detail: header, then the 课程介绍 / 课程目录 / 课程评价 pages; the comment bar belongs to
 * the review page.
 */
public class VideoCourseDetailFragment extends RainBowDelagate implements View.OnClickListener {

    public String title;
    /**
     * Course id, sent with both the detail request and the review submission; it is null if the
     * arguments carry no "id".
     */
    public String id;
    public AppBarLayout appBarLayout;
    public TextView titleView;
    public ImageView picView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Review bar holding commentInput and the send button, handed to the listener classes through
     * getCommentLayout.
     */
    public View commentLayout;
    public EditText commentInput;

    /**
     * The values go into the arguments Bundle rather than into fields, because the fragment
     * manager keeps arguments when it re-creates the fragment; initView reads them back.
     */
    public static VideoCourseDetailFragment newInstance(String title, String id) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("id", id);
        VideoCourseDetailFragment fragment = new VideoCourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_course_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // getArguments() is non-null only when the fragment was made through newInstance, so a
        // fragment built with the bare constructor would throw here.
        title = getArguments().getString("title");
        id = getArguments().getString("id");
        initTitleBar(view, title);
        appBarLayout = view.findViewById(R.id.app_bar_course);
        titleView = view.findViewById(R.id.tv_course_detail_title);
        picView = view.findViewById(R.id.iv_course_detail_pic);
        tabLayout = view.findViewById(R.id.tab_course_detail);
        viewPager = view.findViewById(R.id.vp_course_detail);
        commentLayout = view.findViewById(R.id.ll_course_comment);
        commentInput = view.findViewById(R.id.et_course_comment);
        // The fragment itself is the send button's listener, so onClick serves only this one view
        // and never checks v.
        view.findViewById(R.id.tv_course_comment_send).setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new VideoDetailOffsetListener(this));
        tabLayout.addOnTabSelectedListener(new VideoDetailTabSelectedListener(this));
        // view.post runs the refresh task on the UI thread after the view is attached, so the
        // first detail request starts once this setup is finished.
        view.post(new VideoDetailRefreshTask(this));
    }

    /**
     * Send: posts the typed review.
     */
    @Override
    public void onClick(View v) {
        // The review is sent exactly as typed, with the stored token, or an empty string when none
        // is saved, and the fragment is handed to VideoCommentSubmitCallback.
        HttpClient.getInstance().url("curriculum/comment/add")
                .param("token", SpUtil.get(_mActivity, AppConstants.TOKEN, ""))
                .param("id", id)
                .param("content", commentInput.getText().toString())
                .success(new VideoCommentSubmitCallback(this))
                .build()
                .execute();
    }

    /**
     * Static so that callback and task classes holding only a fragment reference can start a load;
     * each call sends a new request.
     */
    public static void refreshDetail(VideoCourseDetailFragment fragment) {
        HttpClient.getInstance().url("curriculum/detail")
                .param("id", fragment.id)
                .param("token", SpUtil.get(fragment._mActivity, AppConstants.TOKEN, ""))
                .success(new VideoDetailLoadCallback(fragment))
                .build()
                .execute();
    }

    /**
     * bean.data must be non-null. Page order must match tab order: index 0 is the introduction, 1
     * is the catalogue (which also gets data.type), and 2 is the comments.
     */
    public static void bindDetail(VideoCourseDetailFragment fragment, CousersDeatilListBean bean) {
        fragment.titleView.setText(bean.data.title);
        Glide.with(fragment._mActivity).load(bean.data.picUrl).into(fragment.picView);
        List<Fragment> pages = new ArrayList<>();
        pages.add(CouserIntroductionFragment.newInstance(bean.data.introduction));
        pages.add(CouserCateLogFragment.newInstance(bean.data.cataLogs, bean.data.type));
        pages.add(CouserCommentFragment.newInstance(bean.data.comments));
        // Tab titles are wrapped in ClassifyBean.value because PracticePageAdapter takes its
        // titles as a ClassifyBean list, the same form VideoTeachFragment passes.
        List<ClassifyBean> tabs = new ArrayList<>();
        for (String name : new String[]{"课程介绍", "课程目录", "课程评价"}) {
            ClassifyBean tab = new ClassifyBean();
            tab.value = name;
            tabs.add(tab);
        }
        // Each call builds a fresh adapter of new child fragments under getChildFragmentManager(),
        // replacing any earlier pages.
        fragment.viewPager.setAdapter(new PracticePageAdapter(fragment.getChildFragmentManager(), pages, tabs));
        // setupWithViewPager builds the tabs from the adapter's titles, so it has to come after
        // setAdapter.
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
    }

    public static EditText getCommentInput(VideoCourseDetailFragment fragment) {
        return fragment.commentInput;
    }

    public static SupportActivity getHostActivity(VideoCourseDetailFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * This is the app bar's full collapse distance in pixels, which is 0 until the bar has been
     * laid out.
     */
    public static int getScrollRange(VideoCourseDetailFragment fragment) {
        return fragment.appBarLayout.getTotalScrollRange();
    }

    public static View getTitleView(VideoCourseDetailFragment fragment) {
        return fragment.titleView;
    }

    public static View getCommentLayout(VideoCourseDetailFragment fragment) {
        return fragment.commentLayout;
    }
}
