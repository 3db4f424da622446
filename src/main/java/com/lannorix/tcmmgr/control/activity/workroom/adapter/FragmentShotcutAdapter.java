/*
 * Pages through quick-phrase fragments, one per ShotcutVO, using two parallel lists: fragments
 * supply the pages, and shotcuts supply the titles and the data pushed into each page. Both
 * setters must run before the pager queries the adapter.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lannorix.tcmmgr.bean.ShotcutVO;
import com.lannorix.tcmmgr.control.activity.followup.shotcut.ShotcutChooseFragment;

import java.util.List;

/**
 * @Title: FragmentShotcutAdapter
 * @Description: 快捷用语 viewpage adapter
 */
public class FragmentShotcutAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<ShotcutVO> shotcuts;

    public FragmentShotcutAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public ShotcutChooseFragment instantiateItem(@NonNull ViewGroup container, int position) {
        // FragmentPagerAdapter hands back a fragment the FragmentManager already holds when one
        // exists, so the shotcut is applied on every instantiation; the cast requires every
        // fragment in the list to be a ShotcutChooseFragment.
        ShotcutChooseFragment fragment = (ShotcutChooseFragment) super.instantiateItem(container, position);
        if (fragment != null) {
            fragment.setShotcut(shotcuts.get(position));
        }
        return fragment;
    }

    /*setter/getter*/
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setShotcuts(List<ShotcutVO> shotcuts) {
        this.shotcuts = shotcuts;
    }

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
        return shotcuts.get(position).getName();
    }
}
