/*
 * Serves a fixed list of fragments and titles to a ViewPager and hands the last chosen calendar
 * entry to each RegistrationCalenderFragment the pager brings up. Both lists start null, so
 * setFragments and setTitles must be called before the pager asks for the count or a title.
 * setCalendar may be called later, and it affects only pages instantiated after that.
 */
package com.lannorix.tcmmgr.control.adapter.registration;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lannorix.tcmmgr.bean.RegisteredCalendarVO;
import com.lannorix.tcmmgr.control.activity.registration.RegistrationCalenderFragment;

import java.util.List;

public class FragmentRegistrationAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private RegisteredCalendarVO calendar;
    private List<String> titles;

    public FragmentRegistrationAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public RegistrationCalenderFragment instantiateItem(ViewGroup container, int position) {
        // The cast assumes every supplied fragment is a RegistrationCalenderFragment; a fragment
        // of any other type fails here with ClassCastException.
        RegistrationCalenderFragment fragment = (RegistrationCalenderFragment) super.instantiateItem(container, position);
        if (fragment != null) {
            if (this.calendar != null) {
                fragment.setLastChosen(this.calendar);
            }
        }
        return fragment;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setCalendar(RegisteredCalendarVO calendar) {
        this.calendar = calendar;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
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
        // Titles are matched to fragments by index, so the title list needs at least as many
        // entries as the fragment list.
        return titles.get(position);
    }
}
