/*
 * Feeds a pager its pages from two parallel public lists: fragments supplies the page content and
 * count, and tabs supplies the titles at the same index.
 */
package com.quarato.chatassistant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quarato.chatassistant.model.ClassifyBean;

import java.util.List;

/**
 * One page per tab: page i is fragments[i], titled by tabs[i].
 */
public class PracticePageAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    /**
     * Must hold at least as many entries as fragments. getPageTitle indexes it by page position,
     * so a shorter list throws IndexOutOfBoundsException for the extra pages.
     */
    public List<ClassifyBean> tabs;

    public PracticePageAdapter(FragmentManager fm, List<Fragment> fragments, List<ClassifyBean> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so a surplus of tabs is simply never shown.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).value;
    }
}
