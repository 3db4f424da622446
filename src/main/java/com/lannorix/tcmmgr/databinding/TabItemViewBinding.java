/*
 * Provides typed access to the tab_item_view layout: a RelativeLayout root with an image, a text,
 * a badge view and a QQBezierView. inflate builds the root detached, attaches it to parent on
 * request, and passes it to bind. bind finds the four children by ID and constructs the binding,
 * or throws with the missing ID's resource name.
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
import com.lannorix.tcmmgr.widget.bezier.QQBezierView;

public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under the badgeview ID.
   */
  @NonNull
  public final View badgeView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QQBezierView qqBv;

  @NonNull
  public final TextView textview;

  private TabItemViewBinding(@NonNull RelativeLayout rootView, @NonNull View badgeView,
      @NonNull ImageView imageView, @NonNull QQBezierView qqBv, @NonNull TextView textview) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.imageView = imageView;
    this.qqBv = qqBv;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent-derived layout params without
    // attaching it. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // IDs are tried as badgeview, imageview, qq_bv, textview. A missing qq_bv leaves id at that
    // value after two successful lookups, and the message reports it.
    missingId: {
      id = R.id.badgeview;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.qq_bv;
      QQBezierView qqBv = ViewBindings.findChildViewById(rootView, id);
      if (qqBv == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The RelativeLayout cast matches the type of the rootView field.
      return new TabItemViewBinding((RelativeLayout) rootView, badgeView, imageView, qqBv, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
