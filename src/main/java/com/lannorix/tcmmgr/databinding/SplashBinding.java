/*
 * Gives typed access to the splash layout: a FrameLayout root with a launch area, an ads area, a
 * skip container, three images and a time text. inflate builds the root detached, optionally
 * attaches it to parent, and hands it to bind. bind finds the seven children by ID and constructs
 * the binding, or throws with the name of the first missing ID.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView adsImage;

  @NonNull
  public final LinearLayout launchLayout;

  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final FrameLayout skipLayout;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final ImageView splashTextImage;

  @NonNull
  public final TextView timeText;

  /**
   * Parameters follow the lookup order in bind, not the field order above. bind passes arguments
   * by position, so reordering either side must keep the two in step. This matters most for the
   * ImageView arguments, which could be swapped without a compile error.
   */
  private SplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout skipLayout,
      @NonNull AppCompatImageView adsImage, @NonNull ImageView splashImage,
      @NonNull ImageView splashTextImage, @NonNull LinearLayout launchLayout,
      @NonNull RelativeLayout adsLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.adsImage = adsImage;
    this.launchLayout = launchLayout;
    this.adsLayout = adsLayout;
    this.skipLayout = skipLayout;
    this.splashImage = splashImage;
    this.splashTextImage = splashTextImage;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent but unattached, so layout params come from parent. addView attaches
    // it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // Each lookup stores its ID in id first. So if iv_splash_text is missing, the break leaves id
    // equal to that ID and the message names it, even though fl_skip, iv_ads and iv_splash_image
    // were found.
    missingId: {
      id = R.id.fl_skip;
      FrameLayout skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.iv_ads;
      AppCompatImageView adsImage = ViewBindings.findChildViewById(rootView, id);
      if (adsImage == null) {
        break missingId;
      }

      id = R.id.iv_splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.iv_splash_text;
      ImageView splashTextImage = ViewBindings.findChildViewById(rootView, id);
      if (splashTextImage == null) {
        break missingId;
      }

      id = R.id.ll_launch;
      LinearLayout launchLayout = ViewBindings.findChildViewById(rootView, id);
      if (launchLayout == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching the declared type of rootView.
      return new SplashBinding((FrameLayout) rootView, skipLayout, adsImage, splashImage,
          splashTextImage, launchLayout, adsLayout, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
