/*
 * Binds the elec_medicine_type_chose_dialog_item layout, a RelativeLayout root with an icon, a
 * name container and three text views. Callers inflate through inflate or pass an existing root to
 * bind. bind looks up each child by id, takes itemLayout directly from the root, and throws with
 * the resource name of the first id it cannot find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ElecMedicineTypeChoseDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivTypeIcon;

  /**
   * Same object as getRoot; bind casts the root into it instead of searching for it.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayout llTypeName;

  @NonNull
  public final AppCompatTextView tvTypeActivity;

  @NonNull
  public final AppCompatTextView tvTypeDesc;

  @NonNull
  public final AppCompatTextView tvTypeName;

  /**
   * Parameter order differs from field order: llTypeName comes before itemLayout here, while the
   * fields and assignments list itemLayout first, so calls must follow this signature.
   */
  private ElecMedicineTypeChoseDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivTypeIcon, @NonNull LinearLayout llTypeName,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatTextView tvTypeActivity,
      @NonNull AppCompatTextView tvTypeDesc, @NonNull AppCompatTextView tvTypeName) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.itemLayout = itemLayout;
    this.llTypeName = llTypeName;
    this.tvTypeActivity = tvTypeActivity;
    this.tvTypeDesc = tvTypeDesc;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElecMedicineTypeChoseDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElecMedicineTypeChoseDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the RelativeLayout root, so bind's cast holds
    // even when a parent is given.
    View root = inflater.inflate(R.layout.elec_medicine_type_chose_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElecMedicineTypeChoseDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_type_icon;
      AppCompatImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_type_name;
      LinearLayout llTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llTypeName == null) {
        break missingId;
      }

      // The cast runs after the iv_type_icon and ll_type_name lookups, so a missing icon is
      // reported before a wrong root type would raise ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_type_activity;
      AppCompatTextView tvTypeActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeActivity == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      AppCompatTextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      AppCompatTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ElecMedicineTypeChoseDialogItemBinding((RelativeLayout) rootView, ivTypeIcon,
          llTypeName, itemLayout, tvTypeActivity, tvTypeDesc, tvTypeName);
    }
    // For example, if tv_type_desc is absent but every earlier lookup succeeds, id still holds
    // R.id.tv_type_desc at the break, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
