/*
 * Pages a list of views built by the caller: each page is the view itself, added to the pager when
 * shown and removed when destroyed. The same view objects come back each time a page returns.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 加患者页面：每个公众号一页，页面视图由调用方建好
 */
public class PublicPatientAddAdapter extends PagerAdapter {

    private List<? extends View> pageViews;
    private Context context;

    public PublicPatientAddAdapter(List<? extends View> pageViews, Context context) {
        this.pageViews = pageViews;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pageViews.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
