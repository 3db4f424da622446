/*
 * Binds the workroom_ad_item layout: a LinearLayout root and one XCRoundRectImageView child. bind
 * looks up only iv_item and exposes the root itself as llItemRoot, so iv_item is the only id that
 * can be reported missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.XCRoundRectImageView;

public final class WorkroomAdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XCRoundRectImageView ivItem;

  /**
   * Same object as rootView, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout llItemRoot;

  private WorkroomAdItemBinding(@NonNull LinearLayout rootView,
      @NonNull XCRoundRectImageView ivItem, @NonNull LinearLayout llItemRoot) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.llItemRoot = llItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkroomAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkroomAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; addView below attaches on request, and a non-null
    // parent is required in that case.
    View root = inflater.inflate(R.layout.workroom_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkroomAdItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_item;
      XCRoundRectImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, after iv_item has
      // already been found.
      LinearLayout llItemRoot = (LinearLayout) rootView;

      return new WorkroomAdItemBinding((LinearLayout) rootView, ivItem, llItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names iv_item's full resource name, because that is the only id this block can
    // break on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
