/*
 * Shows the first home tab: a vertical list backed by loveTalkList and drawn by IndexMainAdapter,
 * which reports banner and child clicks back here. Setup reads the stored sex preference, builds
 * the list and adapter, fires the first remote request, then attaches the click listeners. Each
 * network call hands its outcome to a listener object from another package, and those listeners
 * read and change this fragment's state only through the static get, set and trigger methods at
 * the bottom. The page counter drives the "star" parameter of the remote request and wraps from 12
 * back to 1.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.IndexChildClickListener;
import app.listeners.IndexEmptyCallback;
import app.listeners.IndexErrorCallback;
import app.listeners.IndexFiveErrorCallback;
import listeners.IndexFiveGenderErrorCallback;
import app.listeners.IndexFiveGenderSwitchCallback;
import app.listeners.IndexFiveHomeResponseCallback;
import app.listeners.IndexFiveAgreementCallback;
import app.listeners.IndexFiveStarErrorCallback;
import app.listeners.IndexFiveResponseListener;
import app.listeners.IndexFiveStartResponseCallback;
import app.listeners.IndexItemClickListener;
import app.listeners.ProfileEditListener;

import http.HttpClient;

import util.SpUtil;
import util.EncryptUtil;
import util.ParamUtil;

import device.DeviceUtil;

import dialog.AgreementDialog;
import dialog.InputDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.adapter.IndexMainAdapter;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.BannerBean;
import com.quarato.chatassistant.model.HomePageBean;
import com.quarato.chatassistant.model.LoveTalkItemBean;
import com.quarato.chatassistant.model.StartBean;
import com.quarato.chatassistant.video.PLVideoViewNewActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class IndexFiveFragment extends RainBowDelagate implements IndexMainAdapter.OnIndexClickListener {

    public RecyclerView recyclerView;
    public List<LoveTalkItemBean> loveTalkList = new ArrayList<>();
    public IndexMainAdapter adapter;
    public StartBean startBean;
    public LinearLayoutManager layoutManager;
    public int pageNum = 1;
    public LoveTalkItemBean currentLoveTalk;
    public HomePageBean homePage;
    public int sex;
    public boolean refreshEnabled = true;
    /**
     * Five fixed strings, exposed to other classes as getRemarks.
     */
    public String[] titles = new String[]{"聊天搭讪  社交撩妹  暗恋", "套路  表白  约会", "相处技巧  吵架  出轨",
            "分手挽回  走出失恋  自我提升", "读懂女性  思考总结  挽回婚姻"};

    @Override
    public Object getLayout() {
        return R.layout.fragment_index_five;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The order matters: initViews creates the adapter that bindListeners registers on, so
        // swapping them would throw a NullPointerException.
        initViews(view);
        bindListeners();
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(new IndexChildClickListener(this));
        adapter.setOnItemClickListener(new IndexItemClickListener(this));
    }

    private void initViews(View view) {
        initTitleBar(view, "");
        // Falls back to 1 when no sex has been saved yet.
        sex = (int) (SpUtil.get(_mActivity, AppConstants.KEY_SEX, 1));
        recyclerView = view.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IndexMainAdapter(_mActivity, loveTalkList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // Only the star request starts here; the other loaders run only when a listener calls
        // their trigger methods.
        loadBanners();
    }

    public static IndexFiveFragment newInstance() {
        Bundle args = new Bundle();
        IndexFiveFragment fragment = new IndexFiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadHomeInfo() {
        // Without a login the token is the empty string, and it is still sent as a parameter.
        String token = (String) (SpUtil.get(_mActivity, AppConstants.TOKEN, ""));
        HttpClient.getInstance().url("index/info").param("version", DeviceUtil.getVersion(_mActivity)).param("token", token)
                .param("equipmentType", 2).param("bannelVersionNum", AppConstants.APP_VERSION)
                .success(new IndexFiveHomeResponseCallback(this)).error(new IndexFiveErrorCallback(this))
                .build().execute();
    }

    private void loadAnswerTime() {
        HttpClient.getInstance().url("youaskianswer/time")
                .success(new IndexFiveResponseListener(this)).failure(new IndexEmptyCallback(this))
                .error(new IndexErrorCallback(this)).build().execute();
    }

    private void loadBanners() {
        HttpClient.getInstance().url("https://route.showapi.com/872-1")
                        .param("showapi_appid", "YOUR_SHOWAPI_APPID")
                        .param("star", ParamUtil.getStarName(pageNum))
                        .param("showapi_sign", "YOUR_SHOWAPI_SIGN")
                        .success(new IndexFiveStartResponseCallback(this)).error(new IndexFiveStarErrorCallback(this))
                        .build().get();
    }

    @Override
    public void onBannerClick(int position, BannerBean bannerBean) {
        int type = bannerBean.type;
        String value = bannerBean.value;
        // Types other than 0, 1 and 2 are ignored.
        if (type == 0) { // 平台文章
            // For type 0, value serves both as the first argument and as the suffix of the page
            // address; for example, value "42" loads ARTICLE_URL followed by "42".
            _mActivity.start(WebViewFragment.newInstance(value, AppConstants.ARTICLE_URL + value, "文章详情", 2));
        } else if (type == 1) { // 视频
            PLVideoViewNewActivity.launch(getActivity(), value, false);
        } else if (type == 2) {
            _mActivity.start(VideoCourseDetailFragment.newInstance("课程详情", value));
        }
    }

    private void showPrivacyDialog() {
        AgreementDialog dialog = new AgreementDialog(_mActivity, "感谢您信任并使用猫狗恋爱。我们非常重视您的隐私保护和个人信息保护。依照最新法律，我们更新了用户协议与隐私政策，并根据您使用服务的具体功能对您的个人信息进行收集、使用和共享，请您仔细阅读“用户协议”与“隐私政策”和“权限使用规则”的条款内容,了解您的权力和义务。\n点击同意即表示您已充分阅读并接受。",
                new IndexFiveAgreementCallback(this));
        dialog.setCancelText("取消");
        dialog.setConfirmText("同意");
    }

    /**
     * 设置性别弹窗
     */
    private void showSexDialog() {
        Boolean showDialog = (Boolean) SpUtil.get(_mActivity, AppConstants.SHOW_SEX_DIALOG, true);
        String token = (String) SpUtil.get(_mActivity, AppConstants.TOKEN, "");
        // The prompt needs both a saved token and the flag, whose default is true; clearing the
        // flag before building the dialog limits it to one appearance.
        if (!TextUtils.isEmpty(token) && showDialog) {
            SpUtil.put(_mActivity, AppConstants.SHOW_SEX_DIALOG, false);
            new InputDialog(_mActivity, "设置性别，查看专属内容",
                    EncryptUtil.sexOptions(), new ProfileEditListener(this));
        }
    }

    private void updateSex(int sex) {
        String token = (String) (SpUtil.get(_mActivity, AppConstants.TOKEN, ""));
        // The chosen sex is sent under the stored token, and is also passed to the success
        // callback.
        HttpClient.getInstance().url("user/detail/edit").param("token", token).param("sex", sex)
                .success(new IndexFiveGenderSwitchCallback(this, sex)).error(new IndexFiveGenderErrorCallback(this))
                .build().execute();
    }

    @Override
    public void onItemChildClick(View view, int btnType, String title, String contentType) {
        // Only the title is used; view, btnType and contentType do not affect which list opens.
        _mActivity.start(VerbalTrickListFragment.newInstance(title, null, ""));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

    }

    public static SupportActivity getHostActivity(IndexFiveFragment parent) {
        return parent._mActivity;
    }

    public static IndexMainAdapter getAdapter(IndexFiveFragment parent) {
        return parent.adapter;
    }

    public static List getLoveTalkList(IndexFiveFragment parent) {
        return parent.loveTalkList;
    }

    public static HomePageBean getHomePage(IndexFiveFragment parent) {
        return parent.homePage;
    }

    public static StartBean getStartBean(IndexFiveFragment parent) {
        return parent.startBean;
    }

    public static LoveTalkItemBean getCurrentLoveTalk(IndexFiveFragment parent) {
        return parent.currentLoveTalk;
    }

    public static boolean isRefreshEnabled(IndexFiveFragment parent) {
        return parent.refreshEnabled;
    }

    public static int getPageNum(IndexFiveFragment parent) {
        return parent.pageNum;
    }

    public static int getSex(IndexFiveFragment parent) {
        return parent.sex;
    }

    public static String[] getRemarks(IndexFiveFragment parent) {
        return parent.titles;
    }

    public static void setHomePage(IndexFiveFragment parent, HomePageBean homePage) {
        parent.homePage = homePage;
    }

    public static void setStartBean(IndexFiveFragment parent, StartBean startBean) {
        parent.startBean = startBean;
    }

    public static void setCurrentLoveTalk(IndexFiveFragment parent, LoveTalkItemBean loveTalk) {
        parent.currentLoveTalk = loveTalk;
    }

    public static void setRefreshEnabled(IndexFiveFragment parent, boolean enabled) {
        parent.refreshEnabled = enabled;
    }

    public static void setSex(IndexFiveFragment parent, int sex) {
        parent.sex = sex;
    }

    /**
     * Lets listener classes start the private sex update.
     */
    public static void triggerUpdateSex(IndexFiveFragment parent, int sex) {
        parent.updateSex(sex);
    }

    public static void nextPageNum(IndexFiveFragment parent) {
        // The twelve signs come round again after the last.
        parent.pageNum = parent.pageNum % 12 + 1;
    }

    public static void triggerLoadHomeInfo(IndexFiveFragment parent) {
        parent.loadHomeInfo();
    }

    public static void triggerLoadAnswerTime(IndexFiveFragment parent) {
        parent.loadAnswerTime();
    }
}
