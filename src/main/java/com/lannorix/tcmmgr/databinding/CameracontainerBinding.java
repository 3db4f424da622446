/*
 * Binds the cameracontainer layout: a RelativeLayout root holding a CameraView, a FocusImageView
 * and a SeekBar, found by the ids cameraView, focusImageView and zoomSeekBar. inflate builds the
 * tree and passes the root to bind, and bind may also be given a view that is already inflated.
 * Each lookup must succeed in turn. The first failure ends bind with a NullPointerException naming
 * the id, so a returned binding has all three views.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.consilia.camera.CameraView;
import com.lannorix.tcmmgr.control.activity.consilia.camera.FocusImageView;

public final class CameracontainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FocusImageView focusImageView;

  @NonNull
  public final SeekBar zoomSeekBar;

  /**
   * Private: only bind constructs instances, after every argument has been found.
   */
  private CameracontainerBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
      @NonNull FocusImageView focusImageView, @NonNull SeekBar zoomSeekBar) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.focusImageView = focusImageView;
    this.zoomSeekBar = zoomSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameracontainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameracontainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the view is added to it below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cameracontainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameracontainerBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cameraView;
      // The generic result is assigned to CameraView, so a view with this id but of another class
      // fails with ClassCastException here rather than returning null.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.focusImageView;
      FocusImageView focusImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusImageView == null) {
        break missingId;
      }

      id = R.id.zoomSeekBar;
      SeekBar zoomSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomSeekBar == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a RelativeLayout throws ClassCastException
      // only after all three children were found.
      return new CameracontainerBinding((RelativeLayout) rootView, cameraView, focusImageView,
          zoomSeekBar);
    }
    // If cameraView and zoomSeekBar are both missing, cameraView is reported because its lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
