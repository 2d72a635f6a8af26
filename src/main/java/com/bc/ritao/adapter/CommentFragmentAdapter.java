package com.bc.ritao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器: 第 n 页显示 fragments 的第 n 个, 标签为 titles 的第 n 个
 */
public class CommentFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    /**
     * 保留调用者的列表本身, 调用者替换其中的元素后 getItem 返回新的 Fragment
     */
    private List<Fragment> fragments;

    public CommentFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 每个 Fragment 有自己的 id: 替换某页后 notifyDataSetChanged, ViewPager 换上新的 Fragment
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return fragments.contains(object) ? fragments.indexOf(object) : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * TabLayout.setupWithViewPager 用它作为标签文字
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
