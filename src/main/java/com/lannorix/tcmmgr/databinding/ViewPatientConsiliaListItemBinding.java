/*
 * Binds the patient consilia list item layout: a LinearLayout root holding a data container, three
 * image views, a divider, five text views and a FrameLayout around the sync image. Both inflate
 * overloads build the tree and pass it to bind, which checks eleven children in sequence and
 * aborts at the first absent ID. itemContainer is not looked up at all: it is the root itself, so
 * it and getRoot() return the same object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ViewPatientConsiliaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final FrameLayout vSync;

  private ViewPatientConsiliaListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataView, @NonNull ImageView ivImg, @NonNull ImageView ivSelected,
      @NonNull ImageView ivSync, @NonNull View line, @NonNull LinearLayout itemContainer,
      @NonNull TextView tvDate, @NonNull TextView tvDateText, @NonNull TextView tvDisease,
      @NonNull TextView tvMonth, @NonNull TextView tvPatientName, @NonNull FrameLayout vSync) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.ivImg = ivImg;
    this.ivSelected = ivSelected;
    this.ivSync = ivSync;
    this.line = line;
    this.itemContainer = itemContainer;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvDisease = tvDisease;
    this.tvMonth = tvMonth;
    this.tvPatientName = tvPatientName;
    this.vSync = vSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientConsiliaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientConsiliaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; the explicit addView below is what
    // attaches, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_patient_consilia_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientConsiliaListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.data_view;
      // dataView must be a LinearLayout; a view of another class with this ID fails the assignment
      // with ClassCastException rather than taking the missing-ID path.
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      // line is a plain View, so this lookup accepts any view class carrying the ID.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root is reused as itemContainer. A
      // root that is not a LinearLayout throws ClassCastException at this point, before the
      // remaining children are checked.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.v_sync;
      FrameLayout vSync = ViewBindings.findChildViewById(rootView, id);
      if (vSync == null) {
        break missingId;
      }

      // Passes rootView twice, as the root and as itemContainer, in the constructor's parameter
      // order.
      return new ViewPatientConsiliaListItemBinding((LinearLayout) rootView, dataView, ivImg,
          ivSelected, ivSync, line, itemContainer, tvDate, tvDateText, tvDisease, tvMonth,
          tvPatientName, vSync);
    }
    // With every child present except tv_month, id equals R.id.tv_month here and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
