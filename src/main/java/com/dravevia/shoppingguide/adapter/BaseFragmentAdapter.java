/*
 * Feeds a ViewPager pages and their titles from two parallel lists that setData replaces together,
 * so both lists must have the same length and order: getItem and getPageTitle read them by the
 * same position. setData does not notify; the caller follows it with notifyDataSetChanged. The
 * pager then asks getItemPosition which pages are still present and uses getItemId to tell the new
 * page instances from the old ones.
 */
package com.dravevia.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题和页面的翻页适配器。setData 换上新的页面后，notifyDataSetChanged 让 ViewPager 换掉旧的页面
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> pages = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    public void setData(List<String> titles, List<BaseFragment> pages) {
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Each page instance gets its own id, so a renewed page is not taken for the old one that the
     * fragment manager still holds at that position.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(pages.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // indexOf compares with equals. A page missing from the new list gets POSITION_NONE, so
        // the pager destroys it instead of keeping it in its old slot.
        int position = pages.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }
}
