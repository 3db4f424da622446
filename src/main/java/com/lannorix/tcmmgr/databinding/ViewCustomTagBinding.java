/*
 * Gives typed access to the view_custom_tag layout: a RelativeLayout root holding the
 * iv_delete_custom_tag image and the rb_custom_tag radio button. Inflation goes through bind,
 * which looks up both children in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ViewCustomTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteCustomTag;

  @NonNull
  public final RadioButton rbCustomTag;

  private ViewCustomTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteCustomTag, @NonNull RadioButton rbCustomTag) {
    this.rootView = rootView;
    this.ivDeleteCustomTag = ivDeleteCustomTag;
    this.rbCustomTag = rbCustomTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.view_custom_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is not cast until construction, so missing children are reported even when the
      // root type is wrong.
      id = R.id.iv_delete_custom_tag;
      ImageView ivDeleteCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCustomTag == null) {
        break missingId;
      }

      id = R.id.rb_custom_tag;
      // The generic lookup casts on assignment, so a view with this id that is not a RadioButton
      // throws ClassCastException.
      RadioButton rbCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomTag == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ViewCustomTagBinding((RelativeLayout) rootView, ivDeleteCustomTag, rbCustomTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
