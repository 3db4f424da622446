/*
 * Binds the view_support_edit layout, a FrameLayout root holding two AppCompatImageViews. inflate
 * creates the root and passes it to bind. bind looks up the view with id delete and then the one
 * with id image, returns a binding when both are present, and otherwise throws naming the first
 * missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ViewSupportEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled in bind from the view with id R.id.delete.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Filled in bind from the view with id R.id.image.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  private ViewSupportEditBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; addView below attaches when asked, and it requires
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_support_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order matters: if both delete and image are missing, the message names delete.
      id = R.id.delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout raises ClassCastException here, after both lookups have
      // succeeded.
      return new ViewSupportEditBinding((FrameLayout) rootView, ivDelete, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
