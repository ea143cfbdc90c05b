/*
 * Hosts the 展示面 screen. It sets the title, fetches the display types once when no menu child
 * exists yet, and lets the menu swap the content child through showContent. ShowGroupIndexCallback
 * receives this fragment to handle the types response.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;
import http.HttpClient;
import app.listeners.ShowGroupIndexCallback;
import app.listeners.ShowGroupIndexErrorCallback;
import util.SpUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 展示面
 */
public class ShowGroupIndexFragment extends RainBowDelagate {

    public static ShowGroupIndexFragment newInstance() {
        Bundle args = new Bundle();
        ShowGroupIndexFragment fragment = new ShowGroupIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.couple_avatar_fragment;
    }


    /*** 获取展示面类型 */
    public void loadTypes() {
        HttpClient.getInstance().url("display/surface/type")
                .success(new ShowGroupIndexCallback(this))
                .error(new ShowGroupIndexErrorCallback(ShowGroupIndexFragment.this))
                .build()
                .execute();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBar(view, "展示面");
        /*** 如果还没有ShowGroupMenuFragment 则获取展示面类型*/
        if (findChildFragment(ShowGroupMenuFragment.class) == null) {
            loadTypes();
        }
    }

    public SupportActivity getHostActivity() {
        return _mActivity;
    }

    /**
     * 用新的内容页替换当前的展示面内容页
     */
    public void showContent(ShowGroupContentFragment content) {
        SupportFragment show = findChildFragment(ShowGroupContentFragment.class);
        // When no content child exists yet, the new fragment is dropped and nothing changes.
        if (show != null) {
            show.replaceFragment(content, false);
        }
    }

    /***
     * 返回时将展示面提示状态保存为 false
     *
     * @return
     */
    @Override
    public boolean onBackPressedSupport() {
        SpUtil.put(getActivity(), AppConstants.SP_KEY_SHOW_GROUP_TIP, false);
        // Returning false leaves the back press unconsumed, so the default back handling still
        // runs after the flag is saved.
        return false;

    }

}
