/*
 * Pages through region-picking fragments, titling each tab with the area chosen in that fragment,
 * or with a prompt when none is chosen. The constructor copies both lists. When areas is null, it
 * is filled with nulls up to the fragment count so that index lookups stay aligned.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lannorix.tcmmgr.bean.AreaVO;
import com.lannorix.tcmmgr.control.activity.eprescription.RegionPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class RegionPagerAdapter extends FragmentPagerAdapter {
    ArrayList<RegionPagerFragment> fragments = new ArrayList<>();
    ArrayList<AreaVO> areas = new ArrayList<>();
    public RegionPagerAdapter(FragmentManager fm,ArrayList<RegionPagerFragment> fragments,ArrayList<AreaVO> areas) {
        super(fm);
        this.fragments.addAll(fragments);
        if(areas!=null){
            this.areas.addAll(areas);
        }else{
            this.areas.addAll(Arrays.asList(new AreaVO[fragments.size()]));
        }


    }

    @Override
    public int getCount() {
        if(fragments!=null){
            return fragments.size();
        }

        return 0;
    }

    @Override
    public Fragment getItem(int i) {
        if(fragments!=null && fragments.size()>i){
            return fragments.get(i);
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        RegionPagerFragment fragment = fragments.get(position);

        // The fragment's selected position, not the page position, indexes areas. For example,
        // selected position 2 with a non-null third area yields that area's name, while -1, an
        // index past the end, or a null area yields the prompt.
        if(fragment!=null && fragment.getSelectedPosition()!=-1 && fragment.getSelectedPosition()<areas.size()
                && areas.get(fragment.getSelectedPosition())!=null){
            return areas.get(fragment.getSelectedPosition()).areaName;
        }else{
            if(!fragments.isEmpty()){
              return   "请选择";
            }
        }


        return "";
    }
}
