/*
 * Gives typed access to the five named children of the conflict_check_item layout, whose root is a
 * LinearLayout. Both inflate overloads funnel into bind, and bind alone builds instances through
 * the private constructor. bind looks up each child by id in a fixed order; on the first absent
 * one it throws a NullPointerException carrying that id's resource name. Fields are final and set
 * once, so a binding stays tied to the view tree it was built from.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ConflictCheckItemBinding implements ViewBinding {
  /**
   * The root is held privately and read through getRoot, typed as LinearLayout to match the
   * layout's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOver;

  @NonNull
  public final AppCompatTextView tvConflict;

  @NonNull
  public final AppCompatTextView tvOver;

  @NonNull
  public final AppCompatTextView tvOverHint;

  @NonNull
  public final AppCompatTextView tvSign;

  private ConflictCheckItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOver,
      @NonNull AppCompatTextView tvConflict, @NonNull AppCompatTextView tvOver,
      @NonNull AppCompatTextView tvOverHint, @NonNull AppCompatTextView tvSign) {
    this.rootView = rootView;
    this.llOver = llOver;
    this.tvConflict = tvConflict;
    this.tvOver = tvOver;
    this.tvOverHint = tvOverHint;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConflictCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConflictCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the item's own root. When
    // attachToParent is true, the code adds the root to parent by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.conflict_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConflictCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; a break leaves it pointing at the view that was not found,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.ll_over;
      LinearLayout llOver = ViewBindings.findChildViewById(rootView, id);
      if (llOver == null) {
        break missingId;
      }

      id = R.id.tv_conflict;
      AppCompatTextView tvConflict = ViewBindings.findChildViewById(rootView, id);
      if (tvConflict == null) {
        break missingId;
      }

      id = R.id.tv_over;
      AppCompatTextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_over_hint;
      AppCompatTextView tvOverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOverHint == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      AppCompatTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ConflictCheckItemBinding((LinearLayout) rootView, llOver, tvConflict, tvOver,
          tvOverHint, tvSign);
    }
    // Example: with ll_over present and tv_conflict absent, the second check breaks, id equals
    // R.id.tv_conflict, and getResourceName gives package:id/tv_conflict for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
