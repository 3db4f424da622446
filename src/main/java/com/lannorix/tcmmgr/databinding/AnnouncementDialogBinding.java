/*
 * Gives typed access to the announcement_dialog layout: four Guidelines, an XCRoundRectImageView
 * and an ImageView, all under a ConstraintLayout root. The inflate overloads create the tree and
 * pass it to bind. bind looks up the six children in a fixed order and throws on the first one
 * missing, naming its ID.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.XCRoundRectImageView;

public final class AnnouncementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final XCRoundRectImageView ivAnnouncement;

  @NonNull
  public final ImageView ivDelete;

  private AnnouncementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline gBottom, @NonNull Guideline gLeft,
      @NonNull Guideline gRight, @NonNull Guideline gTop,
      @NonNull XCRoundRectImageView ivAnnouncement, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.container = container;
    this.gBottom = gBottom;
    this.gLeft = gLeft;
    this.gRight = gRight;
    this.gTop = gTop;
    this.ivAnnouncement = ivAnnouncement;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent gives the root its layout params, and false defers attaching to the
    // addView call guarded below.
    View root = inflater.inflate(R.layout.announcement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is taken from the root by a cast, not by an ID lookup, so it has no null
      // check. It can only fail through a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The six lookups run top to bottom and stop at the first null. For example, if g_left and
      // iv_delete were both absent, the exception would name g_left.
      id = R.id.g_bottom;
      Guideline gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

      id = R.id.g_left;
      Guideline gLeft = ViewBindings.findChildViewById(rootView, id);
      if (gLeft == null) {
        break missingId;
      }

      id = R.id.g_right;
      Guideline gRight = ViewBindings.findChildViewById(rootView, id);
      if (gRight == null) {
        break missingId;
      }

      id = R.id.g_top;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.iv_announcement;
      XCRoundRectImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so both fields point at
      // the same ConstraintLayout.
      return new AnnouncementDialogBinding((ConstraintLayout) rootView, container, gBottom, gLeft,
          gRight, gTop, ivAnnouncement, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
