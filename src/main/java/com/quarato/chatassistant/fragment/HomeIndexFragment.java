/*
 * Hosts the app's home screen: a bottom bar of five tabs and six child fragments, only one of
 * which is shown at a time. On first creation all six children are loaded into one container with
 * the first one visible; after a restore, the children the framework already recreated are looked
 * up by class instead. Tab changes go through HomeTabSelectListener, which reaches this fragment
 * through the static accessors and switchTo. Logout, back-press handling and a one-time permission
 * request also live here, all reading or clearing shared-preference keys.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.HomeTabSelectListener;

import util.SpUtil;

import widget.BottomBarTab;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.jin.rainbow.ui.bottombar.BottomBar;

import permission.PermissionRequest;

import toast.ToastUtil;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

public class HomeIndexFragment extends RainBowDelagate {

    public BottomBar bottomBar;

    /**
     * Six slots but only five tabs: slot 5 holds the login screen, which is shown on logout and
     * has no tab of its own.
     */
    public SupportFragment[] fragments = new SupportFragment[6];
    public long exitTime = 0L;

    @Override
    public Object getLayout() {
        return R.layout.fragment_home_index;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initViews(view, savedInstanceState);
    }

    private void initViews(View view, Bundle savedInstanceState) {
        bottomBar = (BottomBar) view.findViewById(R.id.bottom_bar);
        // When state is restored, loading new instances would add duplicates beside the restored
        // ones, so the existing children are reused.
        if (savedInstanceState == null) {
            fragments[0] = IndexFiveFragment.newInstance();
            fragments[1] = ArticleClassifyFragment.newInstance();
            fragments[2] = LoveTalkHomeFragment.newInstance();
            fragments[3] = DiscoverFragment.newInstance();
            fragments[4] = UserCenterFragment.newInstance();
            fragments[5] = LoginFragment.newInstance();

            // Index 0 makes the first child the visible one, matching the first tab added below.
            getSupportDelegate().loadMultipleRootFragment(R.id.content, 0, fragments);
        } else {
            fragments[0] = findChildFragment(IndexFiveFragment.class);
            fragments[1] = findChildFragment(ArticleClassifyFragment.class);
            fragments[2] = findChildFragment(LoveTalkHomeFragment.class);
            fragments[3] = findChildFragment(DiscoverFragment.class);
            fragments[4] = findChildFragment(UserCenterFragment.class);
            fragments[5] = findChildFragment(LoginFragment.class);
        }
        bottomBar.setOnTabSelectedListener(new HomeTabSelectListener(this));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.home_index_five_tab, "首页", 17));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.loves_talk, "恋聊", 17));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.skill_tab, "话术", 17));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.find_tab, "发现", 17));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.mine_tab, "我的", 17));
        requestAppPermissions();
    }

    @Override
    public boolean onBackPressedSupport() {
        // With the preference unset the lock defaults to on, so back presses are swallowed with no
        // toast and no exit.
        boolean backLocked = (boolean) (SpUtil.get(getActivity(), AppConstants.BACK_LOCKED, true));
        if (!backLocked) {
            // 两秒内再按一次返回键才退出程序
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.show(_mActivity, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                pop();
                System.exit(0);
            }
        }
        // Returning true in every branch means the back press never reaches the host activity.
        return true;
    }

    public void logout() {
        SpUtil.remove(_mActivity, AppConstants.TOKEN);
        SpUtil.remove(_mActivity, AppConstants.USER_INFO);
        SpUtil.remove(_mActivity, AppConstants.USER_ID);
        SpUtil.remove(_mActivity, AppConstants.USER_DETAIL);
        // Passing false keeps this fragment and pops only what was pushed above it, before the tab
        // and login screen are switched.
        getSupportDelegate().popTo(HomeIndexFragment.class, false);
        bottomBar.setCurrentItem(4);
        // Tab 4 is selected, but the login fragment, not the user centre, is what gets shown.
        getSupportDelegate().showHideFragment(fragments[5]);
    }

    public void switchToUserCenter() {
        bottomBar.setCurrentItem(4);
        getSupportDelegate().showHideFragment(fragments[4]);
    }

    private void requestAppPermissions() {
        boolean havePermissions = (boolean) SpUtil.get(_mActivity, AppConstants.PERMISSION_REQUESTED, false);
        if (!havePermissions) {
            // The flag is written before asking, so the system prompt appears at most once per
            // install, whatever the user answers.
            SpUtil.put(_mActivity, AppConstants.PERMISSION_REQUESTED, true);
            PermissionRequest.with(this).requestCode(100)
                    .permissions(Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_SETTINGS,
                            Manifest.permission.WRITE_APN_SETTINGS).request();
        }
    }

    public HomeIndexFragment getTabManager() {
        return this;
    }

    public void switchTo(SupportFragment fragment) {
        showHideFragment(fragment);
    }

    /**
     * Static accessors let listener classes in other packages reach this fragment's activity and
     * tab children.
     */
    public static SupportActivity getHostActivity(HomeIndexFragment parent) {
        return parent._mActivity;
    }

    public static SupportFragment[] getTabFragments(HomeIndexFragment parent) {
        return parent.fragments;
    }
}
