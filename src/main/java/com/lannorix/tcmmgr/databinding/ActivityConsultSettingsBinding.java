/*
 * Inflates or wraps one layout and holds typed references to its views in final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind. bind looks up each
 * required child by id and stops at the first that is absent, throwing with that id's resource
 * name. Otherwise it passes every view to the private constructor. The root, which getRoot
 * returns, must be a FrameLayout and is also stored as contentFrame. A binding is fixed once
 * built, so each inflated view tree needs its own.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityConsultSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView goNormalIcon;

  @NonNull
  public final LinearLayout defaultInquiryLayout;

  @NonNull
  public final LinearLayout freePatientManageLayout;

  @NonNull
  public final LinearLayout payRecordLayout;

  /**
   * Not looked up by id: bind passes the root, cast to FrameLayout, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RelativeLayout welcomeLayout;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView defaultInquiryText;

  @NonNull
  public final AppCompatTextView freePatientCountText;

  @NonNull
  public final AppCompatTextView payCountText;

  @NonNull
  public final AppCompatTextView timeContentText;

  @NonNull
  public final AppCompatTextView timeMoneyText;

  @NonNull
  public final AppCompatTextView timeTitleText;

  @NonNull
  public final AppCompatTextView toggleContentText;

  @NonNull
  public final AppCompatTextView toggleTitleText;

  @NonNull
  public final AppCompatTextView welcomeContentText;

  @NonNull
  public final AppCompatTextView welcomeTitleText;

  /**
   * Only bind calls this, and only after every lookup has found a view. Several parameters share a
   * type, such as the ten AppCompatTextView ones, so the argument order in bind alone decides
   * which view lands in which field. Reordering one side without the other still compiles but
   * swaps views.
   */
  private ActivityConsultSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView goNormalIcon, @NonNull LinearLayout defaultInquiryLayout,
      @NonNull LinearLayout freePatientManageLayout, @NonNull LinearLayout payRecordLayout,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout timeLayout,
      @NonNull RelativeLayout welcomeLayout, @NonNull ToggleButton toggleButton,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView defaultInquiryText,
      @NonNull AppCompatTextView freePatientCountText, @NonNull AppCompatTextView payCountText,
      @NonNull AppCompatTextView timeContentText, @NonNull AppCompatTextView timeMoneyText,
      @NonNull AppCompatTextView timeTitleText, @NonNull AppCompatTextView toggleContentText,
      @NonNull AppCompatTextView toggleTitleText, @NonNull AppCompatTextView welcomeContentText,
      @NonNull AppCompatTextView welcomeTitleText) {
    this.rootView = rootView;
    this.goNormalIcon = goNormalIcon;
    this.defaultInquiryLayout = defaultInquiryLayout;
    this.freePatientManageLayout = freePatientManageLayout;
    this.payRecordLayout = payRecordLayout;
    this.contentFrame = contentFrame;
    this.timeLayout = timeLayout;
    this.welcomeLayout = welcomeLayout;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
    this.defaultInquiryText = defaultInquiryText;
    this.freePatientCountText = freePatientCountText;
    this.payCountText = payCountText;
    this.timeContentText = timeContentText;
    this.timeMoneyText = timeMoneyText;
    this.timeTitleText = timeTitleText;
    this.toggleContentText = toggleContentText;
    this.toggleTitleText = toggleTitleText;
    this.welcomeContentText = welcomeContentText;
    this.welcomeTitleText = welcomeTitleText;
  }

  /**
   * Meets ViewBinding with the narrower FrameLayout return type, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the returned
   * root is detached and has no layout params taken from a container.
   */
  @NonNull
  public static ActivityConsultSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below stops the inflater from returning the parent instead
    // of the inflated root, which bind needs as the layout's top view. The parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_consult_settings, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere from this layout. Lookups run in ascending order of id
   * name, so when several views are missing the earliest one is reported: if both tb_toggle and
   * tv_pay_count are absent, the message names tb_toggle.
   */
  @NonNull
  public static ActivityConsultSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_go_normal;
      // Each step assigns id before the lookup, so if the result is null the break leaves id
      // naming exactly the view that was not found.
      AppCompatImageView goNormalIcon = ViewBindings.findChildViewById(rootView, id);
      if (goNormalIcon == null) {
        break missingId;
      }

      id = R.id.ll_default_inquiry;
      LinearLayout defaultInquiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultInquiryLayout == null) {
        break missingId;
      }

      id = R.id.ll_free_patient_manage;
      LinearLayout freePatientManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (freePatientManageLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay_record;
      LinearLayout payRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (payRecordLayout == null) {
        break missingId;
      }

      // contentFrame is the root itself, so no lookup is made and this step cannot break out. A
      // root of another type throws ClassCastException here, after the first four lookups have
      // passed.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.rl_time;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.rl_welcome;
      RelativeLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      id = R.id.tb_toggle;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_default_inquiry;
      AppCompatTextView defaultInquiryText = ViewBindings.findChildViewById(rootView, id);
      if (defaultInquiryText == null) {
        break missingId;
      }

      id = R.id.tv_free_patient_count;
      AppCompatTextView freePatientCountText = ViewBindings.findChildViewById(rootView, id);
      if (freePatientCountText == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      AppCompatTextView payCountText = ViewBindings.findChildViewById(rootView, id);
      if (payCountText == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      AppCompatTextView timeContentText = ViewBindings.findChildViewById(rootView, id);
      if (timeContentText == null) {
        break missingId;
      }

      id = R.id.tv_time_money;
      AppCompatTextView timeMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (timeMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AppCompatTextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_toggle_content;
      AppCompatTextView toggleContentText = ViewBindings.findChildViewById(rootView, id);
      if (toggleContentText == null) {
        break missingId;
      }

      id = R.id.tv_toggle_title;
      AppCompatTextView toggleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleTitleText == null) {
        break missingId;
      }

      id = R.id.tv_welcome_content;
      AppCompatTextView welcomeContentText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContentText == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      AppCompatTextView welcomeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; this second cast of rootView cannot
      // fail because the one for contentFrame already succeeded.
      return new ActivityConsultSettingsBinding((FrameLayout) rootView, goNormalIcon,
          defaultInquiryLayout, freePatientManageLayout, payRecordLayout, contentFrame, timeLayout,
          welcomeLayout, toggleButton, toolbar, defaultInquiryText, freePatientCountText,
          payCountText, timeContentText, timeMoneyText, timeTitleText, toggleContentText,
          toggleTitleText, welcomeContentText, welcomeTitleText);
    }
    // getResourceName returns "package:type/entry". For example, a missing toolbar gives
    // "com.lannorix.tcmmgr:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails when bind runs, rather than when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
