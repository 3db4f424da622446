/*
 * Inflates or wraps the item_tag_menu layout and keeps typed references to its indicator image and
 * name text. bind is the single construction path. It finds both children under a RelativeLayout
 * root and throws NullPointerException naming the first id that is absent, so a returned binding
 * always holds non-null views.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemTagMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView name;

  private ItemTagMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView indicator,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root joins parent through addView below only when
    // attachToParent is true, and in that case parent cannot be null.
    View root = inflater.inflate(R.layout.item_tag_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is checked first, so a layout missing both views reports iv_indicator.
      ImageView indicator = ViewBindings.findChildViewById(rootView, R.id.iv_indicator);
      if (indicator == null) {
        id = R.id.iv_indicator;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (name == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException rather than the
      // missing-view message.
      return new ItemTagMenuBinding((RelativeLayout) rootView, indicator, name);
    }
    // For example "com.lannorix.tcmmgr:id/tv_name" when only tv_name is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
