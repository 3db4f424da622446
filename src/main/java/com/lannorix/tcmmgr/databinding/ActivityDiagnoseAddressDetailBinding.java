/*
 * Inflates or wraps a layout with a RelativeLayout root and keeps typed references to eighteen
 * required children, seven of them DiagnoseTimeWeekDayView2 instances named for the days of the
 * week. Callers reach bind through either inflate overload, or directly with an existing tree.
 * bind looks up each id in ascending name order, stops at the first that is absent and throws with
 * its resource name. Otherwise it hands every view to the private constructor, giving a binding
 * fixed to that one view tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.me.DiagnoseTimeWeekDayView2;

public final class ActivityDiagnoseAddressDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * amText, pmText, nightText and weekDayText are plain TextView, unlike the AppCompat-typed text
   * fields, so any TextView subclass under those ids satisfies the lookup.
   */
  @NonNull
  public final TextView amText;

  @NonNull
  public final AppCompatButton sendButton;

  /**
   * Lookup order, not weekday order, sets where each day view is found in bind; fridayView comes
   * third because its id sorts right after btn_send.
   */
  @NonNull
  public final DiagnoseTimeWeekDayView2 fridayView;

  @NonNull
  public final AppCompatImageView diagnoseAddressIcon;

  @NonNull
  public final AppCompatImageView diagnosePhoneIcon;

  @NonNull
  public final DiagnoseTimeWeekDayView2 mondayView;

  @NonNull
  public final TextView nightText;

  @NonNull
  public final TextView pmText;

  @NonNull
  public final DiagnoseTimeWeekDayView2 saturdayView;

  @NonNull
  public final DiagnoseTimeWeekDayView2 sundayView;

  @NonNull
  public final DiagnoseTimeWeekDayView2 thursdayView;

  @NonNull
  public final DiagnoseTimeWeekDayView2 tuesdayView;

  @NonNull
  public final AppCompatTextView diagnoseNameText;

  @NonNull
  public final AppCompatTextView diseaseAddressText;

  /**
   * Typed as plain View, so the lookup accepts any view class under v_diagnose_line.
   */
  @NonNull
  public final View diagnoseLine;

  /**
   * Found under id v_disease_click but held as a LinearLayout, so the layout must use that class
   * there or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout diseaseClickLayout;

  @NonNull
  public final DiagnoseTimeWeekDayView2 wednesdayView;

  @NonNull
  public final TextView weekDayText;

  /**
   * Seven parameters share the DiagnoseTimeWeekDayView2 type and four share TextView, so only the
   * argument order in bind matches each view to its field. Type checking cannot catch a swap such
   * as passing tuesdayView where thursdayView is expected.
   */
  private ActivityDiagnoseAddressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amText, @NonNull AppCompatButton sendButton,
      @NonNull DiagnoseTimeWeekDayView2 fridayView,
      @NonNull AppCompatImageView diagnoseAddressIcon,
      @NonNull AppCompatImageView diagnosePhoneIcon,
      @NonNull DiagnoseTimeWeekDayView2 mondayView, @NonNull TextView nightText,
      @NonNull TextView pmText, @NonNull DiagnoseTimeWeekDayView2 saturdayView,
      @NonNull DiagnoseTimeWeekDayView2 sundayView,
      @NonNull DiagnoseTimeWeekDayView2 thursdayView,
      @NonNull DiagnoseTimeWeekDayView2 tuesdayView,
      @NonNull AppCompatTextView diagnoseNameText,
      @NonNull AppCompatTextView diseaseAddressText, @NonNull View diagnoseLine,
      @NonNull LinearLayout diseaseClickLayout,
      @NonNull DiagnoseTimeWeekDayView2 wednesdayView, @NonNull TextView weekDayText) {
    this.rootView = rootView;
    this.amText = amText;
    this.sendButton = sendButton;
    this.fridayView = fridayView;
    this.diagnoseAddressIcon = diagnoseAddressIcon;
    this.diagnosePhoneIcon = diagnosePhoneIcon;
    this.mondayView = mondayView;
    this.nightText = nightText;
    this.pmText = pmText;
    this.saturdayView = saturdayView;
    this.sundayView = sundayView;
    this.thursdayView = thursdayView;
    this.tuesdayView = tuesdayView;
    this.diagnoseNameText = diagnoseNameText;
    this.diseaseAddressText = diseaseAddressText;
    this.diagnoseLine = diagnoseLine;
    this.diseaseClickLayout = diseaseClickLayout;
    this.wednesdayView = wednesdayView;
    this.weekDayText = weekDayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root carries no
   * layout params from a container.
   */
  @NonNull
  public static ActivityDiagnoseAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnoseAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root that bind expects. A
    // true attachToParent then adds it with addView, which throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_diagnose_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow ascending id names, not weekday order, and the weekday views are mixed in with
   * the others. So if both week_day and monday are missing, the message names monday.
   */
  @NonNull
  public static ActivityDiagnoseAddressDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the view just searched for, which is what
      // the failure message after the block reports.
      id = R.id.am;
      TextView amText = ViewBindings.findChildViewById(rootView, id);
      if (amText == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.friday;
      DiagnoseTimeWeekDayView2 fridayView = ViewBindings.findChildViewById(rootView, id);
      if (fridayView == null) {
        break missingId;
      }

      id = R.id.iv_diagnose_address;
      AppCompatImageView diagnoseAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_diagnose_phone;
      AppCompatImageView diagnosePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (diagnosePhoneIcon == null) {
        break missingId;
      }

      id = R.id.monday;
      DiagnoseTimeWeekDayView2 mondayView = ViewBindings.findChildViewById(rootView, id);
      if (mondayView == null) {
        break missingId;
      }

      id = R.id.night;
      TextView nightText = ViewBindings.findChildViewById(rootView, id);
      if (nightText == null) {
        break missingId;
      }

      id = R.id.pm;
      TextView pmText = ViewBindings.findChildViewById(rootView, id);
      if (pmText == null) {
        break missingId;
      }

      id = R.id.saturday;
      DiagnoseTimeWeekDayView2 saturdayView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayView == null) {
        break missingId;
      }

      id = R.id.sunday;
      DiagnoseTimeWeekDayView2 sundayView = ViewBindings.findChildViewById(rootView, id);
      if (sundayView == null) {
        break missingId;
      }

      id = R.id.thursday;
      DiagnoseTimeWeekDayView2 thursdayView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayView == null) {
        break missingId;
      }

      id = R.id.tuesday;
      DiagnoseTimeWeekDayView2 tuesdayView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayView == null) {
        break missingId;
      }

      id = R.id.tv_diagnose_name;
      AppCompatTextView diagnoseNameText = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseNameText == null) {
        break missingId;
      }

      id = R.id.tv_disease_address;
      AppCompatTextView diseaseAddressText = ViewBindings.findChildViewById(rootView, id);
      if (diseaseAddressText == null) {
        break missingId;
      }

      id = R.id.v_diagnose_line;
      View diagnoseLine = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseLine == null) {
        break missingId;
      }

      id = R.id.v_disease_click;
      LinearLayout diseaseClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (diseaseClickLayout == null) {
        break missingId;
      }

      id = R.id.wednesday;
      DiagnoseTimeWeekDayView2 wednesdayView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayView == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDayText = ViewBindings.findChildViewById(rootView, id);
      if (weekDayText == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups found views; the RelativeLayout cast can still throw
      // ClassCastException if the root has another type.
      return new ActivityDiagnoseAddressDetailBinding((RelativeLayout) rootView, amText, sendButton,
          fridayView, diagnoseAddressIcon, diagnosePhoneIcon, mondayView, nightText, pmText,
          saturdayView, sundayView, thursdayView, tuesdayView, diagnoseNameText, diseaseAddressText,
          diagnoseLine, diseaseClickLayout, wednesdayView, weekDayText);
    }
    // The name has the form "package:type/entry". For example, a missing week_day view gives
    // "com.lannorix.tcmmgr:id/week_day".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported when bind runs, before any caller can use a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
