/*
 * Wraps the views of the workroom_fix layout so callers reach them through typed final fields
 * instead of repeated lookups. A binding is made in one of two ways: one of the inflate overloads
 * inflates the layout and hands the new view to bind, or an already inflated view is passed
 * straight to bind. bind resolves each child id in a fixed order, nests a WorkroomHeadBinding for
 * the ll_main_head subtree, and only then calls the private constructor, so every field of a
 * returned binding is non-null. A missing id aborts the whole bind with an exception naming that
 * id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class WorkroomFixBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the passed root to RelativeLayout, so binding a root of any
   * other type fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authStatusImg;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View brokeLine;

  /**
   * Bound from R.id.go, not from an id matching the field name.
   */
  @NonNull
  public final ImageView goImg;

  /**
   * Bound from R.id.iv_head.
   */
  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout llAllPatient;

  @NonNull
  public final LinearLayout llAuthHint;

  @NonNull
  public final LinearLayout llDrInfo;

  @NonNull
  public final LinearLayout llMainDoctorData;

  /**
   * Not a view but the child binding for the view with id ll_main_head, whose own children are
   * resolved by WorkroomHeadBinding.bind.
   */
  @NonNull
  public final WorkroomHeadBinding mainHead;

  @NonNull
  public final LinearLayout llNewIncome;

  @NonNull
  public final LinearLayout llNewPatient;

  @NonNull
  public final RecyclerView rvNewest;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvAllPatient;

  @NonNull
  public final TextView tvAuthHint;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCallService;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDrLevel;

  @NonNull
  public final TextView tvDrName;

  @NonNull
  public final TextView tvGoAuth;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvNewIncome;

  @NonNull
  public final TextView tvNewPatient;

  @NonNull
  public final View vMainListHead;

  @NonNull
  public final View vMainTips;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private WorkroomFixBinding(@NonNull RelativeLayout rootView, @NonNull ImageView authStatusImg,
      @NonNull View brokeLine, @NonNull ImageView goImg, @NonNull ImageView headImg,
      @NonNull LinearLayout llAllPatient, @NonNull LinearLayout llAuthHint,
      @NonNull LinearLayout llDrInfo, @NonNull LinearLayout llMainDoctorData,
      @NonNull WorkroomHeadBinding mainHead, @NonNull LinearLayout llNewIncome,
      @NonNull LinearLayout llNewPatient, @NonNull RecyclerView rvNewest,
      @NonNull SwipeRefreshLayout srLayout, @NonNull ScrollView sv, @NonNull TextView tvAllPatient,
      @NonNull TextView tvAuthHint, @NonNull TextView tvBottom, @NonNull TextView tvCallService,
      @NonNull TextView tvCheckAll, @NonNull TextView tvDrLevel, @NonNull TextView tvDrName,
      @NonNull TextView tvGoAuth, @NonNull TextView tvHeadTitle, @NonNull TextView tvNewIncome,
      @NonNull TextView tvNewPatient, @NonNull View vMainListHead, @NonNull View vMainTips) {
    this.rootView = rootView;
    this.authStatusImg = authStatusImg;
    this.brokeLine = brokeLine;
    this.goImg = goImg;
    this.headImg = headImg;
    this.llAllPatient = llAllPatient;
    this.llAuthHint = llAuthHint;
    this.llDrInfo = llDrInfo;
    this.llMainDoctorData = llMainDoctorData;
    this.mainHead = mainHead;
    this.llNewIncome = llNewIncome;
    this.llNewPatient = llNewPatient;
    this.rvNewest = rvNewest;
    this.srLayout = srLayout;
    this.sv = sv;
    this.tvAllPatient = tvAllPatient;
    this.tvAuthHint = tvAuthHint;
    this.tvBottom = tvBottom;
    this.tvCallService = tvCallService;
    this.tvCheckAll = tvCheckAll;
    this.tvDrLevel = tvDrLevel;
    this.tvDrName = tvDrName;
    this.tvGoAuth = tvGoAuth;
    this.tvHeadTitle = tvHeadTitle;
    this.tvNewIncome = tvNewIncome;
    this.tvNewPatient = tvNewPatient;
    this.vMainListHead = vMainListHead;
    this.vMainTips = vMainTips;
  }

  /**
   * Returns the same RelativeLayout that was handed to bind, and every field view was found
   * beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root takes no layout params from a container
   * and stays detached.
   */
  @NonNull
  public static WorkroomFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkroomFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, and any attaching is done separately below. With attachToParent true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.workroom_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from workroom_fix elsewhere. Each id is searched under rootView, and
   * the first id not found, in the order below, is the one reported. For example, if both
   * tv_bottom and v_main_tips are missing, the message names tv_bottom.
   */
  @NonNull
  public static WorkroomFixBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block ends either by a break, which always comes right after id is set, or by
    // the return. So id is always assigned when control reaches the throw below.
    missingId: {
      id = R.id.auth_status_img;
      ImageView authStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (authStatusImg == null) {
        break missingId;
      }

      id = R.id.broke_line;
      View brokeLine = ViewBindings.findChildViewById(rootView, id);
      if (brokeLine == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView goImg = ViewBindings.findChildViewById(rootView, id);
      if (goImg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.ll_all_patient;
      LinearLayout llAllPatient = ViewBindings.findChildViewById(rootView, id);
      if (llAllPatient == null) {
        break missingId;
      }

      id = R.id.ll_auth_hint;
      LinearLayout llAuthHint = ViewBindings.findChildViewById(rootView, id);
      if (llAuthHint == null) {
        break missingId;
      }

      id = R.id.ll_dr_info;
      LinearLayout llDrInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDrInfo == null) {
        break missingId;
      }

      id = R.id.ll_main_doctor_data;
      LinearLayout llMainDoctorData = ViewBindings.findChildViewById(rootView, id);
      if (llMainDoctorData == null) {
        break missingId;
      }

      // Fetched as a plain View because only WorkroomHeadBinding.bind needs its concrete type, and
      // that call casts it to LinearLayout.
      id = R.id.ll_main_head;
      View llMainHead = ViewBindings.findChildViewById(rootView, id);
      if (llMainHead == null) {
        break missingId;
      }
      // If a child of the head layout is missing, WorkroomHeadBinding.bind throws with that inner
      // id. The exception is not caught here, so the lookups after this point are never made.
      WorkroomHeadBinding mainHead = WorkroomHeadBinding.bind(llMainHead);

      id = R.id.ll_new_income;
      LinearLayout llNewIncome = ViewBindings.findChildViewById(rootView, id);
      if (llNewIncome == null) {
        break missingId;
      }

      id = R.id.ll_new_patient;
      LinearLayout llNewPatient = ViewBindings.findChildViewById(rootView, id);
      if (llNewPatient == null) {
        break missingId;
      }

      id = R.id.rv_newest;
      RecyclerView rvNewest = ViewBindings.findChildViewById(rootView, id);
      if (rvNewest == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_all_patient;
      TextView tvAllPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPatient == null) {
        break missingId;
      }

      id = R.id.tv_auth_hint;
      TextView tvAuthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthHint == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_call_service;
      TextView tvCallService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallService == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_dr_level;
      TextView tvDrLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrLevel == null) {
        break missingId;
      }

      id = R.id.tv_dr_name;
      TextView tvDrName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrName == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAuth == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_income;
      TextView tvNewIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvNewIncome == null) {
        break missingId;
      }

      id = R.id.tv_new_patient;
      TextView tvNewPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPatient == null) {
        break missingId;
      }

      id = R.id.v_main_list_head;
      View vMainListHead = ViewBindings.findChildViewById(rootView, id);
      if (vMainListHead == null) {
        break missingId;
      }

      id = R.id.v_main_tips;
      View vMainTips = ViewBindings.findChildViewById(rootView, id);
      if (vMainTips == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a missing id is reported before a
      // wrong root type could raise ClassCastException.
      return new WorkroomFixBinding((RelativeLayout) rootView, authStatusImg, brokeLine, goImg,
          headImg, llAllPatient, llAuthHint, llDrInfo, llMainDoctorData, mainHead, llNewIncome,
          llNewPatient, rvNewest, srLayout, sv, tvAllPatient, tvAuthHint, tvBottom, tvCallService,
          tvCheckAll, tvDrLevel, tvDrName, tvGoAuth, tvHeadTitle, tvNewIncome, tvNewPatient,
          vMainListHead, vMainTips);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
