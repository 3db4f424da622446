/*
 * Holds typed references to the views of the activity_camera layout: a RelativeLayout root with
 * buttons, a CameraContainer, a HorizontalScrollView and three LinearLayouts. Callers get an
 * instance from inflate, which builds the tree and hands it to bind, or by calling bind on a tree
 * they already have. bind checks all eight children before the private constructor stores them,
 * and getRoot gives back the root for placing in the view tree.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.consilia.camera.CameraContainer;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageButton btnShutter;

  /**
   * Typed as CameraContainer, so the view under camera_surfaceview in the layout must be that
   * class, or bind fails on the assignment.
   */
  @NonNull
  public final CameraContainer cameraSurfaceview;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout switchView;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnNext, @NonNull ImageButton btnShutter,
      @NonNull CameraContainer cameraSurfaceview, @NonNull LinearLayout llPicture,
      @NonNull LinearLayout mLinearLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout switchView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnShutter = btnShutter;
    this.cameraSurfaceview = cameraSurfaceview;
    this.llPicture = llPicture;
    this.mLinearLayout = mLinearLayout;
    this.scrollView = scrollView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies LayoutParams,
    // the addView below does any attaching, and the method always binds the inflated root.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null breaks out with id still set to that
      // view's id. For example, a layout lacking both btn_cancel and btn_next reports only
      // btn_cancel.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_shutter;
      ImageButton btnShutter = ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.id.camera_surfaceview;
      CameraContainer cameraSurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceview == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      LinearLayout switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root cast comes only after all eight lookups, so a layout missing a child reports the
      // missing id even when the root type is also wrong.
      return new ActivityCameraBinding((RelativeLayout) rootView, btnCancel, btnNext, btnShutter,
          cameraSurfaceview, llPicture, mLinearLayout, scrollView, switchView);
    }
    // Reports the id left by the break as its full resource name. For example,
    // "com.lannorix.tcmmgr:id/btn_shutter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
