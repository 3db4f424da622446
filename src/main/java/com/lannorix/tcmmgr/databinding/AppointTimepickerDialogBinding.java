/*
 * Binds the appoint_timepicker_dialog layout, exposing its LinearLayout root twice, as getRoot()
 * and as container, plus two WheelView children found by the ids hour and min. inflate creates the
 * views and hands the root to bind, which can also be called on a view built elsewhere. Lookups
 * run hour first, then min. The first missing one stops binding with a NullPointerException that
 * names its id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.wheelview.WheelView;

public final class AppointTimepickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the cast root here, so container and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minWheel;

  private AppointTimepickerDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull WheelView hourWheel, @NonNull WheelView minWheel) {
    this.rootView = rootView;
    this.container = container;
    this.hourWheel = hourWheel;
    this.minWheel = minWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointTimepickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointTimepickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done manually below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.appoint_timepicker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointTimepickerDialogBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hour;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView minWheel = ViewBindings.findChildViewById(rootView, id);
      if (minWheel == null) {
        break missingId;
      }

      // The root doubles as container. The cast throws ClassCastException for a root that is not a
      // LinearLayout, but only once both wheels were found.
      LinearLayout container = (LinearLayout) rootView;

      return new AppointTimepickerDialogBinding((LinearLayout) rootView, container, hourWheel,
          minWheel);
    }
    // The id still holds whichever wheel lookup failed; if both are missing, hour is reported
    // because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
