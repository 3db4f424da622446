/*
 * Binds the floating course-play item, a ConstraintLayout root with three image views, a text view
 * and two plain views. bind resolves the six child IDs in sequence and also exposes the root a
 * second time as constraintLayout, so that field and getRoot return the same object. An absent
 * child stops construction and raises a NullPointerException carrying the resource name of the
 * first absent ID.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemFloatPlayCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivFloatPlay;

  @NonNull
  public final AppCompatImageView ivView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView tvCourse;

  @NonNull
  public final View vDelete;

  @NonNull
  public final View vFloatCourseLine;

  /**
   * Parameter order must match the call in bind; rootView and constraintLayout receive the same
   * instance.
   */
  private ItemFloatPlayCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivFloatPlay,
      @NonNull AppCompatImageView ivView, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView tvCourse, @NonNull View vDelete,
      @NonNull View vFloatCourseLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivFloatPlay = ivFloatPlay;
    this.ivView = ivView;
    this.constraintLayout = constraintLayout;
    this.tvCourse = tvCourse;
    this.vDelete = vDelete;
    this.vFloatCourseLine = vFloatCourseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatPlayCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatPlayCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here. Attachment happens below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_float_play_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatPlayCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_float_play;
      AppCompatImageView ivFloatPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatPlay == null) {
        break missingId;
      }

      id = R.id.iv_view;
      AppCompatImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      // This cast happens before tv_course is checked, so a root that is not a ConstraintLayout
      // throws ClassCastException even when later children are missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tv_course;
      AppCompatTextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.v_delete;
      // Typed as a plain View, so any widget class carrying this ID is accepted.
      View vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      id = R.id.v_float_course_line;
      View vFloatCourseLine = ViewBindings.findChildViewById(rootView, id);
      if (vFloatCourseLine == null) {
        break missingId;
      }

      return new ItemFloatPlayCourseBinding((ConstraintLayout) rootView, ivDelete, ivFloatPlay,
          ivView, constraintLayout, tvCourse, vDelete, vFloatCourseLine);
    }
    // Here id still holds the last ID tried, which is the one not found; for example, if only
    // v_float_course_line is absent, the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
