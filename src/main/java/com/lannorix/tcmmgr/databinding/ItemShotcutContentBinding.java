/*
 * Binds the item_shotcut_content layout, a LinearLayout whose required children are an ImageView,
 * a RelativeLayout and a TextView. inflate creates the view and calls bind. bind looks up
 * iv_right, rl_shorcut_item and tv_content in that order. It returns the binding when all three
 * are present, or throws naming the first one that is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemShotcutContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  /**
   * Unlike the root-alias fields in some other bindings, this RelativeLayout is a child found by
   * its own id. It is therefore a different view from getRoot, and setting a listener on it covers
   * only that part of the row.
   */
  @NonNull
  public final RelativeLayout rlShorcutItem;

  @NonNull
  public final TextView tvContent;

  private ItemShotcutContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlShorcutItem, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.rlShorcutItem = rlShorcutItem;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShotcutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShotcutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_shotcut_content, parent, false);
    // If the flag is true and the parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShotcutContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // id is set before this lookup so that a missing rl_shorcut_item is the id reported, even
      // though iv_right was already found.
      id = R.id.rl_shorcut_item;
      RelativeLayout rlShorcutItem = ViewBindings.findChildViewById(rootView, id);
      if (rlShorcutItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all three children exist. A root of another type
      // gives ClassCastException here rather than the missing-view message.
      return new ItemShotcutContentBinding((LinearLayout) rootView, ivRight, rlShorcutItem,
          tvContent);
    }
    // Only the first missing id in lookup order is named. If all three were absent, the message
    // would end in ":id/iv_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
