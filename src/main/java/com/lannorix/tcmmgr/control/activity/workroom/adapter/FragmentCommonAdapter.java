/*
 * Feeds a ViewPager from a caller-supplied list of fragments, with page titles taken by index from
 * a parallel list of strings. Both lists are set after construction, and setFragments must run
 * before the pager asks for a count.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @Title: FragmentCommonAdapter
 * @Description: fragment adapter
 */
public class FragmentCommonAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentCommonAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /*setter/getter*/
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    /*other*/
    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as the fragments list, or a title lookup
        // throws.
        return titles.get(position);
    }
}
