/*
 * Binds the public_add_sub_view layout, a RelativeLayout root holding an icon, a plain View found
 * under the id line, a nested RelativeLayout and two text views. inflate creates the tree and
 * hands it to bind, which resolves the five children by id in order and throws naming the first
 * one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PublicAddSubViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addSubIcon;

  /**
   * Typed as plain View, so any widget class under the line id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout addSubLayout;

  @NonNull
  public final AppCompatTextView addSubText;

  @NonNull
  public final AppCompatTextView totalSubText;

  private PublicAddSubViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addSubIcon,
      @NonNull View divider, @NonNull RelativeLayout addSubLayout,
      @NonNull AppCompatTextView addSubText, @NonNull AppCompatTextView totalSubText) {
    this.rootView = rootView;
    this.addSubIcon = addSubIcon;
    this.divider = divider;
    this.addSubLayout = addSubLayout;
    this.addSubText = addSubText;
    this.totalSubText = totalSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicAddSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicAddSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to inflate; attaching is done afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_add_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicAddSubViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_add_sub;
      ImageView addSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (addSubIcon == null) {
        break missingId;
      }

      // Because the lookup asks for View, no type check applies to this child, and only its
      // absence can fail here.
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rl_add_sub;
      RelativeLayout addSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSubLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_sub;
      AppCompatTextView addSubText = ViewBindings.findChildViewById(rootView, id);
      if (addSubText == null) {
        break missingId;
      }

      // Checked last, so a missing tv_total_sub is reported only when the four views before it
      // exist.
      id = R.id.tv_total_sub;
      AppCompatTextView totalSubText = ViewBindings.findChildViewById(rootView, id);
      if (totalSubText == null) {
        break missingId;
      }

      // The RelativeLayout cast follows the lookups, so a root of another type that has all five
      // children throws ClassCastException here.
      return new PublicAddSubViewBinding((RelativeLayout) rootView, addSubIcon, divider,
          addSubLayout, addSubText, totalSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
