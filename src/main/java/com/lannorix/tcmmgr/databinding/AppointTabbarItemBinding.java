/*
 * Binds the appoint_tabbar_item layout, a RelativeLayout root holding a title TextView and a line
 * View, into typed fields. Both inflate overloads inflate the layout without letting the inflater
 * attach it, then call bind. bind resolves the two children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AppointTabbarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabbarTitle;

  /**
   * Typed as plain View, so a view of any class carrying view_tabbar_line satisfies the lookup.
   */
  @NonNull
  public final View viewTabbarLine;

  private AppointTabbarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTabbarTitle, @NonNull View viewTabbarLine) {
    this.rootView = rootView;
    this.tvTabbarTitle = tvTabbarTitle;
    this.viewTabbarLine = viewTabbarLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointTabbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointTabbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so a null parent
    // is fine when attachToParent is false.
    View root = inflater.inflate(R.layout.appoint_tabbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointTabbarItemBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tabbar_title;
      TextView tvTabbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabbarTitle == null) {
        break missingId;
      }

      id = R.id.view_tabbar_line;
      View viewTabbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabbarLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a RelativeLayout; it runs
      // only after both children were found.
      return new AppointTabbarItemBinding((RelativeLayout) rootView, tvTabbarTitle, viewTabbarLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
