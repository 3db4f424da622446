/*
 * Wraps the check-in item layout in a typed holder: a RelativeLayout root, a LinearLayout of check
 * info and a time text view. The inflate overloads delegate to bind, which finds the two children
 * by ID in order and throws with the name of the first one absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CheckInItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkInfoLayout;

  /**
   * Refers to the root view itself, as set by bind.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView timeText;

  private CheckInItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkInfoLayout, @NonNull RelativeLayout itemLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.checkInfoLayout = checkInfoLayout;
    this.itemLayout = itemLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used only for layout params; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.check_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_check_info;
      LinearLayout checkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInfoLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, so id keeps R.id.ll_check_info until the next lookup assigns
      // R.id.tv_time.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new CheckInItemBinding((RelativeLayout) rootView, checkInfoLayout, itemLayout,
          timeText);
    }
    // Example: a layout lacking tv_time reaches here with id set to R.id.tv_time, and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
