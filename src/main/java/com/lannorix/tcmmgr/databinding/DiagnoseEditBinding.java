/*
 * Binds the diagnose_edit layout into seventeen typed fields: four TextView labels, a
 * LinearLayout, seven DiagnoseTimeWeekDayView cells, two RelativeLayout blocks, a plain View, an
 * AppCompatTextView and a publish button. A caller inflates through either inflate method or
 * passes an existing root to bind, and both routes end in bind. bind looks up all seventeen
 * children in a fixed order before constructing anything. A missing child stops the lookups at
 * that point and throws a NullPointerException carrying the child's resource name, so no
 * half-filled binding escapes. Field names differ from the ids they come from, e.g. amLabel from
 * am and wednesdayView from wensday.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.me.DiagnoseTimeWeekDayView;

public final class DiagnoseEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView amLabel;

  /**
   * Typed as plain View, so any view class under id appoint_red satisfies the lookup.
   */
  @NonNull
  public final View appointRedDot;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final DiagnoseTimeWeekDayView fridayView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final DiagnoseTimeWeekDayView mondayView;

  @NonNull
  public final TextView nightLabel;

  @NonNull
  public final TextView pmLabel;

  @NonNull
  public final RelativeLayout appointEnterLayout;

  @NonNull
  public final RelativeLayout appointResultLayout;

  @NonNull
  public final DiagnoseTimeWeekDayView saturdayView;

  @NonNull
  public final DiagnoseTimeWeekDayView sundayView;

  @NonNull
  public final DiagnoseTimeWeekDayView thursdayView;

  @NonNull
  public final DiagnoseTimeWeekDayView tuesdayView;

  /**
   * Declared as AppCompatTextView, so the view with id tv_appoint_result must be that class or a
   * subclass at runtime. Otherwise the assignment from the generic lookup throws
   * ClassCastException; the seven DiagnoseTimeWeekDayView fields carry the same requirement.
   */
  @NonNull
  public final AppCompatTextView appointResultText;

  @NonNull
  public final TextView weekDayLabel;

  /**
   * Filled from id wensday; it is the last constructor parameter, matching the last lookup in
   * bind.
   */
  @NonNull
  public final DiagnoseTimeWeekDayView wednesdayView;

  /**
   * Takes eighteen parameters, many sharing a type, and bind passes them positionally. Reordering
   * either list still compiles but swaps views of the same type, e.g. two DiagnoseTimeWeekDayView
   * days.
   */
  private DiagnoseEditBinding(@NonNull LinearLayout rootLayout, @NonNull TextView amLabel,
      @NonNull View appointRedDot, @NonNull Button publishButton,
      @NonNull DiagnoseTimeWeekDayView fridayView, @NonNull LinearLayout timeLayout,
      @NonNull DiagnoseTimeWeekDayView mondayView, @NonNull TextView nightLabel,
      @NonNull TextView pmLabel, @NonNull RelativeLayout appointEnterLayout,
      @NonNull RelativeLayout appointResultLayout, @NonNull DiagnoseTimeWeekDayView saturdayView,
      @NonNull DiagnoseTimeWeekDayView sundayView, @NonNull DiagnoseTimeWeekDayView thursdayView,
      @NonNull DiagnoseTimeWeekDayView tuesdayView, @NonNull AppCompatTextView appointResultText,
      @NonNull TextView weekDayLabel, @NonNull DiagnoseTimeWeekDayView wednesdayView) {
    this.rootLayout = rootLayout;
    this.amLabel = amLabel;
    this.appointRedDot = appointRedDot;
    this.publishButton = publishButton;
    this.fridayView = fridayView;
    this.timeLayout = timeLayout;
    this.mondayView = mondayView;
    this.nightLabel = nightLabel;
    this.pmLabel = pmLabel;
    this.appointEnterLayout = appointEnterLayout;
    this.appointResultLayout = appointResultLayout;
    this.saturdayView = saturdayView;
    this.sundayView = sundayView;
    this.thursdayView = thursdayView;
    this.tuesdayView = tuesdayView;
    this.appointResultText = appointResultText;
    this.weekDayLabel = weekDayLabel;
    this.wednesdayView = wednesdayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DiagnoseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means any attaching is done by the addView below, not by the inflater.
    View root = inflater.inflate(R.layout.diagnose_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in alphabetical id order, am through wensday, not in weekday order. For example,
    // if monday is missing, am through ll_time were found and the message names monday.
    missingId: {
      id = R.id.am;
      TextView am = ViewBindings.findChildViewById(rootView, id);
      if (am == null) {
        break missingId;
      }

      id = R.id.appoint_red;
      View appointRed = ViewBindings.findChildViewById(rootView, id);
      if (appointRed == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.friday;
      DiagnoseTimeWeekDayView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.monday;
      DiagnoseTimeWeekDayView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.night;
      TextView night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      id = R.id.pm;
      TextView pm = ViewBindings.findChildViewById(rootView, id);
      if (pm == null) {
        break missingId;
      }

      id = R.id.rl_appoint_enter;
      RelativeLayout rlAppointEnter = ViewBindings.findChildViewById(rootView, id);
      if (rlAppointEnter == null) {
        break missingId;
      }

      id = R.id.rl_appoint_result;
      RelativeLayout rlAppointResult = ViewBindings.findChildViewById(rootView, id);
      if (rlAppointResult == null) {
        break missingId;
      }

      id = R.id.saturday;
      DiagnoseTimeWeekDayView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      DiagnoseTimeWeekDayView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      DiagnoseTimeWeekDayView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      DiagnoseTimeWeekDayView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.tv_appoint_result;
      AppCompatTextView tvAppointResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointResult == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      id = R.id.wensday;
      DiagnoseTimeWeekDayView wensday = ViewBindings.findChildViewById(rootView, id);
      if (wensday == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for the cast, and the argument
      // order must match the constructor exactly.
      return new DiagnoseEditBinding((LinearLayout) rootView, am, appointRed, btnPublish, friday,
          llTime, monday, night, pm, rlAppointEnter, rlAppointResult, saturday, sunday, thursday,
          tuesday, tvAppointResult, weekDay, wensday);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
