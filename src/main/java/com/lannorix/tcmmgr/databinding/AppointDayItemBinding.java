/*
 * Gives typed access to one day cell of the appoint_day_item layout: a white-point ImageView, a
 * nested LinearLayout, and day and weekday TextViews under a LinearLayout root. The inflate
 * overloads create the cell and pass its root to bind. bind finds the four children in order and
 * fails on the first one missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AppointDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWhitePoint;

  /**
   * This nested LinearLayout is found by ID under the root and is a different object from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final LinearLayout llNumPoint;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeekday;

  private AppointDayItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWhitePoint,
      @NonNull LinearLayout llNumPoint, @NonNull TextView tvDay, @NonNull TextView tvWeekday) {
    this.rootView = rootView;
    this.ivWhitePoint = ivWhitePoint;
    this.llNumPoint = llNumPoint;
    this.tvDay = tvDay;
    this.tvWeekday = tvWeekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while false keeps the cell detached. The addView below
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.appoint_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointDayItemBinding bind(@NonNull View rootView) {
    int id;
    // If a break occurs, id holds the resource of the view just looked up, so the thrown message
    // names it.
    missingId: {
      id = R.id.iv_white_point;
      ImageView ivWhitePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivWhitePoint == null) {
        break missingId;
      }

      id = R.id.ll_num_point;
      LinearLayout llNumPoint = ViewBindings.findChildViewById(rootView, id);
      if (llNumPoint == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the cell's root element to be a LinearLayout.
      return new AppointDayItemBinding((LinearLayout) rootView, ivWhitePoint, llNumPoint, tvDay,
          tvWeekday);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
