/*
 * Binds R.layout.adapter_patient_detail_pre, whose ids carry tv_, v_ and group_ prefixes that the
 * fields drop, so field names and id names differ throughout. bind finds eight children by id in
 * turn and builds the binding, or throws on the first one that is absent. The inflate overloads
 * feed their freshly inflated root into bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

/**
 * A view binding class for the layout named {@code R.layout.adapter_patient_detail_pre}.
 */
public final class AdapterPatientDetailPreBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from group_adp_patient_detail; as a Group it controls the visibility of the views it
   * lists in the layout.
   */
  @NonNull
  public final Group detailPreGroup;

  @NonNull
  public final TextView detailPreExtend;

  @NonNull
  public final TextView detailPreTitle;

  @NonNull
  public final TextView detailPreContent;

  @NonNull
  public final TextView detailPreLogo;

  @NonNull
  public final TextView detailPreType;

  /**
   * detailPreView and detailPreContentView are typed as plain View, bound from v_adp_detail_pre
   * and v_adp_patient_detail_pre_content, so bind requires no more specific widget type for them.
   */
  @NonNull
  public final View detailPreView;

  @NonNull
  public final View detailPreContentView;

  private AdapterPatientDetailPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group detailPreGroup, @NonNull TextView detailPreExtend,
      @NonNull TextView detailPreTitle, @NonNull TextView detailPreContent,
      @NonNull TextView detailPreLogo, @NonNull TextView detailPreType, @NonNull View detailPreView,
      @NonNull View detailPreContentView) {
    this.rootView = rootView;
    this.detailPreGroup = detailPreGroup;
    this.detailPreExtend = detailPreExtend;
    this.detailPreTitle = detailPreTitle;
    this.detailPreContent = detailPreContent;
    this.detailPreLogo = detailPreLogo;
    this.detailPreType = detailPreType;
    this.detailPreView = detailPreView;
    this.detailPreContentView = detailPreContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientDetailPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientDetailPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take that parent's layout params, while attachToRoot false
    // keeps the return value as the root itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_patient_detail_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientDetailPreBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups in sequence, an absent v_adp_patient_detail_pre_content is detected only
    // after the seven others succeed; id then holds it and the exception reports that name.
    missingId: {
      id = R.id.group_adp_patient_detail;
      Group detailPreGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailPreGroup == null) {
        break missingId;
      }

      id = R.id.tv_adp_detail_pre_extend;
      TextView detailPreExtend = ViewBindings.findChildViewById(rootView, id);
      if (detailPreExtend == null) {
        break missingId;
      }

      id = R.id.tv_adp_detail_pre_title;
      TextView detailPreTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailPreTitle == null) {
        break missingId;
      }

      id = R.id.tv_adp_patient_detail_pre_content;
      TextView detailPreContent = ViewBindings.findChildViewById(rootView, id);
      if (detailPreContent == null) {
        break missingId;
      }

      id = R.id.tv_adp_patient_detail_pre_logo;
      TextView detailPreLogo = ViewBindings.findChildViewById(rootView, id);
      if (detailPreLogo == null) {
        break missingId;
      }

      id = R.id.tv_adp_patient_detail_pre_type;
      TextView detailPreType = ViewBindings.findChildViewById(rootView, id);
      if (detailPreType == null) {
        break missingId;
      }

      id = R.id.v_adp_detail_pre;
      View detailPreView = ViewBindings.findChildViewById(rootView, id);
      if (detailPreView == null) {
        break missingId;
      }

      id = R.id.v_adp_patient_detail_pre_content;
      View detailPreContentView = ViewBindings.findChildViewById(rootView, id);
      if (detailPreContentView == null) {
        break missingId;
      }

      // The constructor takes the views in field order; the cast requires a ConstraintLayout root.
      return new AdapterPatientDetailPreBinding((ConstraintLayout) rootView, detailPreGroup,
          detailPreExtend, detailPreTitle, detailPreContent, detailPreLogo, detailPreType,
          detailPreView, detailPreContentView);
    }
    // The entry name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
