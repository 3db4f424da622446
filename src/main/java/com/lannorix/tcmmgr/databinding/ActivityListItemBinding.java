/*
 * Binds activity_list_item, a LinearLayout with an AppCompatImageView and an AppCompatTextView
 * exposed as final fields. Callers either inflate it, optionally with a parent, or bind an
 * existing view. Both paths end in bind, which looks up iv_activity_img and then tv_activity_date
 * and throws naming whichever is missing first.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivActivityImg;

  @NonNull
  public final AppCompatTextView tvActivityDate;

  private ActivityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivActivityImg, @NonNull AppCompatTextView tvActivityDate) {
    this.rootView = rootView;
    this.ivActivityImg = ivActivityImg;
    this.tvActivityDate = tvActivityDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // addView below adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListItemBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only iv_activity_img is reported, since its lookup runs first and
    // the break skips the second.
    missingId: {
      id = R.id.iv_activity_img;
      AppCompatImageView ivActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImg == null) {
        break missingId;
      }

      id = R.id.tv_activity_date;
      AppCompatTextView tvActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDate == null) {
        break missingId;
      }

      return new ActivityListItemBinding((LinearLayout) rootView, ivActivityImg, tvActivityDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
