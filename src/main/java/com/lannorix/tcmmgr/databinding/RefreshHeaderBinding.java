/*
 * Binds the refresh_header layout, exposing its inner RelativeLayout, image, progress bar and two
 * text views as typed, non-null fields. Inflation routes through bind, which checks the five
 * children in declaration order and stops at the first missing one, reporting it by resource name.
 * The root LinearLayout is held privately and returned by getRoot.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pullToRefreshHeader;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final TextView pullToRefreshText;

  @NonNull
  public final TextView pullToRefreshUpdatedAt;

  private RefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pullToRefreshHeader, @NonNull ImageView pullToRefreshImage,
      @NonNull ProgressBar pullToRefreshProgress, @NonNull TextView pullToRefreshText,
      @NonNull TextView pullToRefreshUpdatedAt) {
    this.rootView = rootView;
    this.pullToRefreshHeader = pullToRefreshHeader;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshText = pullToRefreshText;
    this.pullToRefreshUpdatedAt = pullToRefreshUpdatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to obtain suitable layout parameters; attaching
    // is left to addView so the value handed to bind is the layout root rather than parent.
    View root = inflater.inflate(R.layout.refresh_header, parent, false);
    // A true flag with a null parent fails on addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Example: if pull_to_refresh_header and pull_to_refresh_image are found but
    // pull_to_refresh_progress is absent, id still holds R.id.pull_to_refresh_progress when the
    // block is left. The last two lookups never run, and the exception message ends with
    // id/pull_to_refresh_progress.
    missingId: {
      id = R.id.pull_to_refresh_header;
      // ViewBindings.findChildViewById searches among rootView's children, so an ID set on
      // rootView itself would not be found.
      RelativeLayout pullToRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshHeader == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_updated_at;
      TextView pullToRefreshUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshUpdatedAt == null) {
        break missingId;
      }

      return new RefreshHeaderBinding((LinearLayout) rootView, pullToRefreshHeader,
          pullToRefreshImage, pullToRefreshProgress, pullToRefreshText, pullToRefreshUpdatedAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
