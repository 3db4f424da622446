/*
 * Serves a fixed list of prebuilt views as ViewPager pages. instantiateItem adds the view at a
 * position to the pager and returns that same view as its key, which isViewFromObject matches by
 * identity. destroyItem removes the view again, the page count follows the list size, and no pager
 * state is saved.
 */
package com.lannorix.tcmmgr.control.adapter.welcome;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

	private List<View> pages;

	public GuidePageAdapter(List<View> pages) {

		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		// Keeps the default POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages
		// already shown.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public void finishUpdate(View container) {

	}

}
