/*
 * Keeps references to six views of the ointment_material_dialog_layout layout: two TagFlowLayout
 * children, three AppCompatTextView children and one ImageView, under a LinearLayout root. Both
 * inflate overloads inflate the layout and route its root through bind. bind resolves the six
 * children by id one after another and throws NullPointerException naming the first that is
 * absent. When all six are found, bind casts the root and builds the holder.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.flowLayout.TagFlowLayout;

public final class OintmentMaterialDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout idTimelayout;

  @NonNull
  public final TagFlowLayout idUsagelayout;

  /**
   * Typed as AppCompatTextView, so the view carrying iv_confirm must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivConfirm;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvChooseTime;

  @NonNull
  public final AppCompatTextView tvDrugSpecialUsageTitle;

  private OintmentMaterialDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout idTimelayout, @NonNull TagFlowLayout idUsagelayout,
      @NonNull AppCompatTextView ivConfirm, @NonNull ImageView ivDelete,
      @NonNull AppCompatTextView tvChooseTime,
      @NonNull AppCompatTextView tvDrugSpecialUsageTitle) {
    this.rootView = rootView;
    this.idTimelayout = idTimelayout;
    this.idUsagelayout = idUsagelayout;
    this.ivConfirm = ivConfirm;
    this.ivDelete = ivDelete;
    this.tvChooseTime = tvChooseTime;
    this.tvDrugSpecialUsageTitle = tvDrugSpecialUsageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OintmentMaterialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-supplied layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OintmentMaterialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps layout params from parent; a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ointment_material_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OintmentMaterialDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first child that was not found.
    int id;
    // Lookup order id_timelayout, id_usagelayout, iv_confirm, iv_delete, tv_choose_time,
    // tv_drug_special_usage_title decides what is reported: with iv_delete and tv_choose_time both
    // absent, the message names iv_delete.
    missingId: {
      id = R.id.id_timelayout;
      TagFlowLayout idTimelayout = ViewBindings.findChildViewById(rootView, id);
      if (idTimelayout == null) {
        break missingId;
      }

      id = R.id.id_usagelayout;
      TagFlowLayout idUsagelayout = ViewBindings.findChildViewById(rootView, id);
      if (idUsagelayout == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatTextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      AppCompatTextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_drug_special_usage_title;
      AppCompatTextView tvDrugSpecialUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugSpecialUsageTitle == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new OintmentMaterialDialogLayoutBinding((LinearLayout) rootView, idTimelayout,
          idUsagelayout, ivConfirm, ivDelete, tvChooseTime, tvDrugSpecialUsageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
