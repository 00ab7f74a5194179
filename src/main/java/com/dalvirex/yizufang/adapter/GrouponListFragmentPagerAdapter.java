/*
 * Serves a given list of fragments to a pager in list order, with the page count equal to the list
 * size.
 */
package com.dalvirex.yizufang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分页 Fragment 适配器
 */
public class GrouponListFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public GrouponListFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance for the position; the list must not shrink below a position
        // the pager may request.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
