/*
 * Binds the capital_manager_serve_item_detail layout, a LinearLayout root holding a
 * ListViewForScrollView and a ScrollView. inflate builds the tree, optionally attaches it to a
 * parent, and passes it to bind, which requires both children and throws a NullPointerException
 * naming the first one not found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

public final class CapitalManagerServeItemDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewForScrollView lvDiffPrice;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only reached from bind with both children already resolved.
   */
  private CapitalManagerServeItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView lvDiffPrice, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.lvDiffPrice = lvDiffPrice;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapitalManagerServeItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static CapitalManagerServeItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the explicit addView alone decides attachment.
    View root = inflater.inflate(R.layout.capital_manager_serve_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapitalManagerServeItemDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // lv_diff_price is checked before scroll_view, so if both are missing the message names
    // lv_diff_price.
    missingId: {
      id = R.id.lv_diff_price;
      ListViewForScrollView lvDiffPrice = ViewBindings.findChildViewById(rootView, id);
      if (lvDiffPrice == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new CapitalManagerServeItemDetailBinding((LinearLayout) rootView, lvDiffPrice,
          scrollView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
