/*
 * Binds the dialog_address_sel layout: a LinearLayout root with one ImageView, one TabLayout and
 * one ViewPager, each held in a public final field. Both inflate overloads funnel into bind, so an
 * instance exists only when all three children were found under the root. Lookups run in field
 * order and stop at the first absent id, which is then reported by name in a NullPointerException.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lannorix.tcmmgr.R;

public final class DialogAddressSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TabLayout tabRegionCategory;

  @NonNull
  public final ViewPager vpRegionPager;

  /**
   * Called only from bind, so none of the fields can be null even though nothing is checked here.
   */
  private DialogAddressSelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TabLayout tabRegionCategory, @NonNull ViewPager vpRegionPager) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tabRegionCategory = tabRegionCategory;
    this.vpRegionPager = vpRegionPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false; the caller must add getRoot() to a hierarchy
    // itself if the view is to be shown inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToParent true would return the parent rather than the layout root, so
    // false is always passed and addView follows; that keeps bind working on the layout root
    // either way.
    View root = inflater.inflate(R.layout.dialog_address_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tab_region_category;
      // findChildViewById is generic and infers TabLayout from this assignment; a view of another
      // class under this id would make the implicit cast throw ClassCastException.
      TabLayout tabRegionCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabRegionCategory == null) {
        break missingId;
      }

      id = R.id.vp_region_pager;
      ViewPager vpRegionPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRegionPager == null) {
        break missingId;
      }

      return new DialogAddressSelBinding((LinearLayout) rootView, ivCancel, tabRegionCategory,
          vpRegionPager);
    }
    // Reached only through a break, when id still holds the value assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
