/*
 * Binds the logistics-detail layout, whose root must be a LinearLayout, to typed references for
 * its list and its scroll container. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each child by id and either returns a fully populated instance or
 * throws an exception naming the first view it could not find.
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

public final class ActivityLogisticsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewForScrollView lvLogistics;

  @NonNull
  public final ScrollView scrollView;

  private ActivityLogisticsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView lvLogistics, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.lvLogistics = lvLogistics;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than parent,
    // which is what bind expects; parent still supplies layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_logistics_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lv_logistics;
      ListViewForScrollView lvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (lvLogistics == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityLogisticsDetailBinding((LinearLayout) rootView, lvLogistics, scrollView);
    }
    // id still holds the id that failed, so a missing list produces a message naming lv_logistics,
    // and scrollView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
