/*
 * Binds the consilia_edit_pic_item layout: a FrameLayout root holding an image and two text views.
 * inflate creates the tree and hands the root to bind. bind finds the three children by id in
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ConsiliaEditPicItemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPicTypeName;

  private ConsiliaEditPicItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvDelete, @NonNull TextView tvPicTypeName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDelete = tvDelete;
    this.tvPicTypeName = tvPicTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsiliaEditPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsiliaEditPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own FrameLayout; the manual addView that follows needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.consilia_edit_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsiliaEditPicItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the id last searched for, which the code after the block turns into
    // the message.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_pic_type_name;
      TextView tvPicTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTypeName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three children
      // were found.
      return new ConsiliaEditPicItemBinding((FrameLayout) rootView, ivPic, tvDelete, tvPicTypeName);
    }
    // Example: if iv_pic and tv_delete are found and tv_pic_type_name is not, the message ends
    // with package:id/tv_pic_type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
