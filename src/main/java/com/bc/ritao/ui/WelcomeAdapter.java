/*
 * Feeds a ViewPager of welcome pages, one WelcomeFragment per image id held in picList.
 */
package com.bc.ritao.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页的翻页适配器: 每页一个 WelcomeFragment, 显示一张图片
 */
public class WelcomeAdapter extends FragmentPagerAdapter {

    private List<Integer> picList = new ArrayList<>();

    public WelcomeAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends rather than replaces, so calling it twice shows each image twice; the notify call
     * makes the pager read the new count.
     */
    public void addAll(List<Integer> list) {
        picList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return WelcomeFragment.newInstance(picList.get(position));
    }

    @Override
    public int getCount() {
        return picList.size();
    }
}
