/*
 * Connects AddressSelDialog to its layout. The constructor finds the three views by id, assigns
 * them to the dialog's fields and routes their clicks to the dialog's onClick. unbind reverses
 * this, clearing those fields and listeners.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lannorix.tcmmgr.R;

public class AddressSelDialog_ViewBinding implements Unbinder {
  private AddressSelDialog target;

  private View ivCancelView;

  private View tabRegionCategoryView;

  private View vpRegionPagerView;

  @UiThread
  public AddressSelDialog_ViewBinding(final AddressSelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the inflated
    // layout; castView likewise fails on a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_region_category, "field 'tabRegionCategory' and method 'onClick'");
    target.tabRegionCategory = Utils.castView(view, R.id.tab_region_category, "field 'tabRegionCategory'", TabLayout.class);
    tabRegionCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vp_region_pager, "field 'vpRegionPager' and method 'onClick'");
    target.vpRegionPager = Utils.castView(view, R.id.vp_region_pager, "field 'vpRegionPager'", ViewPager.class);
    vpRegionPagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelDialog target = this.target;
    // A second unbind throws because the target reference is cleared on the first call. Listeners
    // are detached so the views no longer call back into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tabRegionCategory = null;
    target.vpRegionPager = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tabRegionCategoryView.setOnClickListener(null);
    tabRegionCategoryView = null;
    vpRegionPagerView.setOnClickListener(null);
    vpRegionPagerView = null;
  }
}
