/*
 * Binds the patient header layout: a LinearLayout root with four image views, six text views, two
 * RelativeLayouts and an EmptyView. Both inflate overloads route the inflated tree into bind,
 * which performs thirteen child lookups in order and builds the holder only when all succeed.
 * contentLayout is the root itself rather than a child. Several field names differ from their
 * layout IDs; for example, ivAllPatientArrow comes from all_patient_arrow and ivArrow from arrow,
 * so search by ID when changing the layout.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ViewPatientHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllPatientArrow;

  @NonNull
  public final ImageView ivAllPatientIcon;

  @NonNull
  public final TextView tvAllPatientItemNum;

  @NonNull
  public final TextView tvAllPatientItemTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final EmptyView llEmptyPatient;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvPatientApplyNum;

  @NonNull
  public final ImageView ivPatientItemIcon;

  @NonNull
  public final TextView tvPatientItemNum;

  @NonNull
  public final TextView tvPatientItemTitle;

  @NonNull
  public final RelativeLayout rlAllPatient;

  @NonNull
  public final RelativeLayout rlNewFansRequest;

  @NonNull
  public final TextView tvMessageTitle;

  private ViewPatientHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllPatientArrow, @NonNull ImageView ivAllPatientIcon,
      @NonNull TextView tvAllPatientItemNum, @NonNull TextView tvAllPatientItemTitle,
      @NonNull ImageView ivArrow, @NonNull EmptyView llEmptyPatient,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvPatientApplyNum,
      @NonNull ImageView ivPatientItemIcon, @NonNull TextView tvPatientItemNum,
      @NonNull TextView tvPatientItemTitle, @NonNull RelativeLayout rlAllPatient,
      @NonNull RelativeLayout rlNewFansRequest, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.ivAllPatientArrow = ivAllPatientArrow;
    this.ivAllPatientIcon = ivAllPatientIcon;
    this.tvAllPatientItemNum = tvAllPatientItemNum;
    this.tvAllPatientItemTitle = tvAllPatientItemTitle;
    this.ivArrow = ivArrow;
    this.llEmptyPatient = llEmptyPatient;
    this.contentLayout = contentLayout;
    this.tvPatientApplyNum = tvPatientApplyNum;
    this.ivPatientItemIcon = ivPatientItemIcon;
    this.tvPatientItemNum = tvPatientItemNum;
    this.tvPatientItemTitle = tvPatientItemTitle;
    this.rlAllPatient = rlAllPatient;
    this.rlNewFansRequest = rlNewFansRequest;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater and applied via addView instead, so a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_patient_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs here drop the iv_/tv_ prefixes the field names carry, so renaming a layout ID means
      // changing the matching R.id reference, not the field name.
      id = R.id.all_patient_arrow;
      ImageView ivAllPatientArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAllPatientArrow == null) {
        break missingId;
      }

      id = R.id.all_patient_icon;
      ImageView ivAllPatientIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAllPatientIcon == null) {
        break missingId;
      }

      id = R.id.all_patient_item_num;
      TextView tvAllPatientItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPatientItemNum == null) {
        break missingId;
      }

      id = R.id.all_patient_item_title;
      TextView tvAllPatientItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPatientItemTitle == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // A view with this ID whose class is not EmptyView causes ClassCastException on assignment,
      // not the missing-view exception.
      id = R.id.ll_empty_patient;
      EmptyView llEmptyPatient = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPatient == null) {
        break missingId;
      }

      // Reusing the root here means the root must be a LinearLayout; otherwise this cast throws
      // before the later children are examined.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.patient_apply_num;
      TextView tvPatientApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientApplyNum == null) {
        break missingId;
      }

      id = R.id.patient_item_icon;
      ImageView ivPatientItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPatientItemIcon == null) {
        break missingId;
      }

      id = R.id.patient_item_num;
      TextView tvPatientItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientItemNum == null) {
        break missingId;
      }

      id = R.id.patient_item_title;
      TextView tvPatientItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientItemTitle == null) {
        break missingId;
      }

      id = R.id.rl_all_patient;
      // rlAllPatient must be a RelativeLayout in the layout, matching its declared field type.
      RelativeLayout rlAllPatient = ViewBindings.findChildViewById(rootView, id);
      if (rlAllPatient == null) {
        break missingId;
      }

      id = R.id.rl_new_fans_request;
      RelativeLayout rlNewFansRequest = ViewBindings.findChildViewById(rootView, id);
      if (rlNewFansRequest == null) {
        break missingId;
      }

      // tv_message_title is the last check; getting past it proves all thirteen required views
      // exist.
      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // rootView appears twice in the result: once as the root and once, via contentLayout, as a
      // public field.
      return new ViewPatientHeaderBinding((LinearLayout) rootView, ivAllPatientArrow,
          ivAllPatientIcon, tvAllPatientItemNum, tvAllPatientItemTitle, ivArrow, llEmptyPatient,
          contentLayout, tvPatientApplyNum, ivPatientItemIcon, tvPatientItemNum, tvPatientItemTitle,
          rlAllPatient, rlNewFansRequest, tvMessageTitle);
    }
    // For instance, if rl_new_fans_request is missing, the eleven earlier lookups succeed, id is
    // R.id.rl_new_fans_request, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
