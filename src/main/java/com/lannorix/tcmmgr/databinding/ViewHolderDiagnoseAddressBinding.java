/*
 * Binds the diagnose-address list item layout, holding its two image views, three text views, a
 * LinearLayout container and a divider alongside the FrameLayout root. Inflation goes from the
 * layout resource through bind, which checks the seven children one after another in field order
 * and builds the holder only when all are found. The holder keeps no other state and does nothing
 * beyond these lookups.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ViewHolderDiagnoseAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDiagnoseEdit;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvClinic;

  @NonNull
  public final AppCompatTextView tvDetailAddress;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final LinearLayout vDiseaseName;

  @NonNull
  public final View vLine;

  private ViewHolderDiagnoseAddressBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDiagnoseEdit, @NonNull AppCompatImageView ivSelected,
      @NonNull AppCompatTextView tvClinic, @NonNull AppCompatTextView tvDetailAddress,
      @NonNull AppCompatTextView tvPhone, @NonNull LinearLayout vDiseaseName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivDiagnoseEdit = ivDiagnoseEdit;
    this.ivSelected = ivSelected;
    this.tvClinic = tvClinic;
    this.tvDetailAddress = tvDetailAddress;
    this.tvPhone = tvPhone;
    this.vDiseaseName = vDiseaseName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDiagnoseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDiagnoseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params against parent
    // without adding it. addView below then attaches it, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_diagnose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDiagnoseAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw with id still set to that child.
    missingId: {
      id = R.id.iv_diagnose_edit;
      AppCompatImageView ivDiagnoseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDiagnoseEdit == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_clinic;
      AppCompatTextView tvClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvClinic == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      AppCompatTextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v_disease_name;
      // vDiseaseName is typed LinearLayout here, so the child with this ID must be a LinearLayout
      // or the assignment fails with ClassCastException.
      LinearLayout vDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (vDiseaseName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // surfaces after the missing-view checks pass.
      return new ViewHolderDiagnoseAddressBinding((FrameLayout) rootView, ivDiagnoseEdit,
          ivSelected, tvClinic, tvDetailAddress, tvPhone, vDiseaseName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
