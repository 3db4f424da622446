/*
 * Binds the activity_head_list layout: a ConstraintLayout root containing a FrameLayout, a
 * Material TabLayout, an AndroidX Toolbar and a ViewPager, each found by ID. The inflate overloads
 * create the tree and optionally attach it, then call bind, which returns a binding only when all
 * four children exist and throws with the first missing ID otherwise.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lannorix.tcmmgr.R;

public final class ActivityHeadListBinding implements ViewBinding {
  /**
   * A ConstraintLayout, matching the cast that bind applies before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tabsFrame;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHeadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tabsFrame, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabsFrame = tabsFrame;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater only derives layout params from parent.
    View root = inflater.inflate(R.layout.activity_head_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order fl_tabs, tab_view, toolbar, view_pager is alphabetical, and the first ID absent
      // in that order is the one reported.
      id = R.id.fl_tabs;
      FrameLayout tabsFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabsFrame == null) {
        break missingId;
      }

      id = R.id.tab_view;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment requires the AndroidX Toolbar class, so a platform android.widget.Toolbar
      // at this ID would throw ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all four child lookups succeed.
      return new ActivityHeadListBinding((ConstraintLayout) rootView, tabsFrame, tabLayout, toolbar,
          viewPager);
    }
    // If view_pager is missing, the message reads "Missing required view with ID:
    // com.lannorix.tcmmgr:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
