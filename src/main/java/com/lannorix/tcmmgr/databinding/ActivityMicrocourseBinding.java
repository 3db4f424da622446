/*
 * Inflates activity_microcourse and keeps typed references to eight of its views, found by id,
 * next to its RelativeLayout root. Both inflate overloads finish in bind, which resolves the ids
 * one after another and builds the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id. Because the constructor is reached only on the
 * success path, every public field is non-null for any instance.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lannorix.tcmmgr.R;

public final class ActivityMicrocourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as AppCompatTextView, so the view at tv_more must be that class or a subclass, or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMicrocourseBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View bottomDivider, @NonNull ImageView searchIcon,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView moreText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomDivider = bottomDivider;
    this.searchIcon = searchIcon;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.moreText = moreText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicrocourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicrocourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself rather than parent.
    // When attachToParent is true, attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_microcourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicrocourseBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id pointing at the view that was not found.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one is absent:
      // appbar is tested first and viewpager last.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Each bind searches only its own rootView, so this toolbar is the one inside this layout
      // even where other layouts use the same id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The inflated root must be a RelativeLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityMicrocourseBinding((RelativeLayout) rootView, appBar, bottomDivider,
          searchIcon, mainContent, tabs, toolbar, moreText, viewPager);
    }
    // Converts the last id assigned inside the block into its resource name, such as one ending in
    // id/tv_more, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
