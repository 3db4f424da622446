/*
 * Wraps the refresh_footer layout so callers reach its image, progress bar and two text views
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds each required child in a fixed order and either returns a
 * fully populated instance or throws, naming the first absent ID. Every public field is set once
 * in the private constructor, so an instance never holds a null view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class RefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pullToLoadImage;

  @NonNull
  public final ProgressBar pullToLoadProgress;

  @NonNull
  public final TextView pullToLoadText;

  @NonNull
  public final TextView pullToRefreshUpdatedAt;

  private RefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pullToLoadImage, @NonNull ProgressBar pullToLoadProgress,
      @NonNull TextView pullToLoadText, @NonNull TextView pullToRefreshUpdatedAt) {
    this.rootView = rootView;
    this.pullToLoadImage = pullToLoadImage;
    this.pullToLoadProgress = pullToLoadProgress;
    this.pullToLoadText = pullToLoadText;
    this.pullToRefreshUpdatedAt = pullToRefreshUpdatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root, which bind needs; with true
    // the inflater would return parent instead. A supplied parent still provides the layout
    // parameters.
    View root = inflater.inflate(R.layout.refresh_footer, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.pull_to_load_image;
      ImageView pullToLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadImage == null) {
        break missingId;
      }

      id = R.id.pull_to_load_progress;
      ProgressBar pullToLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_load_text;
      TextView pullToLoadText = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_updated_at;
      TextView pullToRefreshUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshUpdatedAt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all four children were found.
      return new RefreshFooterBinding((LinearLayout) rootView, pullToLoadImage, pullToLoadProgress,
          pullToLoadText, pullToRefreshUpdatedAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
