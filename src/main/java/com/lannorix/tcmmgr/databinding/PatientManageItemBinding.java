/*
 * Binds the patient_manage_item layout to fifteen typed views plus its root. inflate creates the
 * tree from the resource and hands the root to bind, which looks up fourteen children by id in
 * declaration order and reuses the root ConstraintLayout as patientLayout. Layout helpers such as
 * the Barrier and both Space views are required too, so removing any of them from the layout makes
 * bind throw. On the first absent id the block is left and an exception names that id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.bezier.QQBezierView;

public final class PatientManageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, yet it is found and held like any other view, so it
   * must keep its id in the layout.
   */
  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final View colorConsultStatus;

  @NonNull
  public final ImageView ivPublic;

  @NonNull
  public final ImageView ivScreening;

  @NonNull
  public final AppCompatCheckBox patientCb;

  @NonNull
  public final ImageView patientItemHead;

  @NonNull
  public final TextView patientItemMessage;

  @NonNull
  public final TextView patientItemName;

  /**
   * Typed as QQBezierView, so the view with id patient_item_red must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final QQBezierView patientItemRed;

  @NonNull
  public final TextView patientItemTime;

  /**
   * Same instance as rootView; kept as a public field so callers can reach the root as
   * patientLayout.
   */
  @NonNull
  public final ConstraintLayout patientLayout;

  /**
   * spHead and spRed are Space views, which draw nothing, yet bind requires both just like the
   * visible children.
   */
  @NonNull
  public final Space spHead;

  @NonNull
  public final Space spRed;

  @NonNull
  public final TextView tvConsultStatus;

  @NonNull
  public final TextView tvFlag;

  private PatientManageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStatus, @NonNull View colorConsultStatus, @NonNull ImageView ivPublic,
      @NonNull ImageView ivScreening, @NonNull AppCompatCheckBox patientCb,
      @NonNull ImageView patientItemHead, @NonNull TextView patientItemMessage,
      @NonNull TextView patientItemName, @NonNull QQBezierView patientItemRed,
      @NonNull TextView patientItemTime, @NonNull ConstraintLayout patientLayout,
      @NonNull Space spHead, @NonNull Space spRed, @NonNull TextView tvConsultStatus,
      @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.barrierStatus = barrierStatus;
    this.colorConsultStatus = colorConsultStatus;
    this.ivPublic = ivPublic;
    this.ivScreening = ivScreening;
    this.patientCb = patientCb;
    this.patientItemHead = patientItemHead;
    this.patientItemMessage = patientItemMessage;
    this.patientItemName = patientItemName;
    this.patientItemRed = patientItemRed;
    this.patientItemTime = patientItemTime;
    this.patientLayout = patientLayout;
    this.spHead = spHead;
    this.spRed = spRed;
    this.tvConsultStatus = tvConsultStatus;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; the root is added to it below and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.patient_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientManageItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id pointing
    // at the first view that was not found.
    missingId: {
      id = R.id.barrier_status;
      Barrier barrierStatus = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatus == null) {
        break missingId;
      }

      id = R.id.color_consult_status;
      View colorConsultStatus = ViewBindings.findChildViewById(rootView, id);
      if (colorConsultStatus == null) {
        break missingId;
      }

      id = R.id.iv_public;
      ImageView ivPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivPublic == null) {
        break missingId;
      }

      id = R.id.iv_screening;
      ImageView ivScreening = ViewBindings.findChildViewById(rootView, id);
      if (ivScreening == null) {
        break missingId;
      }

      id = R.id.patient_cb;
      AppCompatCheckBox patientCb = ViewBindings.findChildViewById(rootView, id);
      if (patientCb == null) {
        break missingId;
      }

      id = R.id.patient_item_head;
      ImageView patientItemHead = ViewBindings.findChildViewById(rootView, id);
      if (patientItemHead == null) {
        break missingId;
      }

      id = R.id.patient_item_message;
      TextView patientItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (patientItemMessage == null) {
        break missingId;
      }

      id = R.id.patient_item_name;
      TextView patientItemName = ViewBindings.findChildViewById(rootView, id);
      if (patientItemName == null) {
        break missingId;
      }

      id = R.id.patient_item_red;
      QQBezierView patientItemRed = ViewBindings.findChildViewById(rootView, id);
      if (patientItemRed == null) {
        break missingId;
      }

      id = R.id.patient_item_time;
      TextView patientItemTime = ViewBindings.findChildViewById(rootView, id);
      if (patientItemTime == null) {
        break missingId;
      }

      // The root is not searched for, because a child lookup does not return the root; it is cast
      // instead, and id is left unchanged since this step cannot fail by being absent.
      ConstraintLayout patientLayout = (ConstraintLayout) rootView;

      id = R.id.sp_head;
      Space spHead = ViewBindings.findChildViewById(rootView, id);
      if (spHead == null) {
        break missingId;
      }

      id = R.id.sp_red;
      Space spRed = ViewBindings.findChildViewById(rootView, id);
      if (spRed == null) {
        break missingId;
      }

      id = R.id.tv_consult_status;
      TextView tvConsultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultStatus == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so rootView and patientLayout refer to
      // one object.
      return new PatientManageItemBinding((ConstraintLayout) rootView, barrierStatus,
          colorConsultStatus, ivPublic, ivScreening, patientCb, patientItemHead, patientItemMessage,
          patientItemName, patientItemRed, patientItemTime, patientLayout, spHead, spRed,
          tvConsultStatus, tvFlag);
    }
    // getResourceName converts the numeric id to package:id/name, e.g. a layout without sp_red
    // gives a message ending in id/sp_red.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
