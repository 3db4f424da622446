/*
 * Binds the activity_doctor_home layout, a LinearLayout root, to ten typed view fields: an
 * AppCompatImageView, two LinearLayout containers, six AppCompatTextView views and one
 * AppCompatButton. The inflate methods inflate the layout without attaching, add it to the parent
 * only on request, and pass the root to bind. bind resolves the ten ids in a fixed order and calls
 * the private constructor only when every one is found, so no field of a returned binding is null.
 * The first id that fails stops the search and is reported in the exception.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityDoctorHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llVisibility;

  @NonNull
  public final AppCompatTextView tvConsult;

  /**
   * Despite the tv prefix, this is an AppCompatButton. A layout that puts a plain text view under
   * tv_delete makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvDelete;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public final AppCompatTextView tvVisibility;

  /**
   * The constructor stores the eleven references as given; it is private, so only bind can call
   * it, after its null checks.
   */
  private ActivityDoctorHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull LinearLayout llPermission,
      @NonNull LinearLayout llVisibility, @NonNull AppCompatTextView tvConsult,
      @NonNull AppCompatButton tvDelete, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPermission, @NonNull AppCompatTextView tvVisibility) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llPermission = llPermission;
    this.llVisibility = llVisibility;
    this.tvConsult = tvConsult;
    this.tvDelete = tvDelete;
    this.tvFans = tvFans;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPermission = tvPermission;
    this.tvVisibility = tvVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params
    // until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the layout root
    // that bind expects. Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doctor_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.ll_visibility;
      LinearLayout llVisibility = ViewBindings.findChildViewById(rootView, id);
      if (llVisibility == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      AppCompatTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatButton tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      AppCompatTextView tvVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibility == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point; the cast to LinearLayout assumes the layout
      // root has that type.
      return new ActivityDoctorHomeBinding((LinearLayout) rootView, ivHead, llPermission,
          llVisibility, tvConsult, tvDelete, tvFans, tvLevel, tvName, tvPermission, tvVisibility);
    }
    // id holds whichever of the ten ids failed first. For example, it is R.id.tv_fans if iv_head
    // through tv_delete were all found but tv_fans was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
