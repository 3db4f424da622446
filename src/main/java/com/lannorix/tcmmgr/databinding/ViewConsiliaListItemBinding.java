/*
 * Gives typed access to the ten named children of the view_consilia_list_item layout plus its root
 * LinearLayout. The inflate overloads build the hierarchy and pass it to bind, and bind alone
 * creates instances because the constructor is private. Lookups run one at a time in a fixed
 * order, and the first child that cannot be found stops the bind with a NullPointerException
 * naming its id, so a returned binding never holds a null field.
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

public final class ViewConsiliaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivBind;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSync;

  /**
   * Typed only as View, so any view class carrying the line id satisfies bind.
   */
  @NonNull
  public final View line;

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

  private ViewConsiliaListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivBind, @NonNull ImageView ivImg,
      @NonNull ImageView ivSync, @NonNull View line, @NonNull TextView tvDate,
      @NonNull TextView tvDateText, @NonNull TextView tvDisease, @NonNull TextView tvMonth,
      @NonNull TextView tvPatientName, @NonNull FrameLayout vSync) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivBind = ivBind;
    this.ivImg = ivImg;
    this.ivSync = ivSync;
    this.line = line;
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
  public static ViewConsiliaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsiliaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only supplies layout params, and attaching
    // happens below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_consilia_list_item, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsiliaListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any child is
      // checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Each typed lookup also casts, so if the view found for an id is of another class, the
      // assignment throws ClassCastException rather than breaking out.
      id = R.id.iv_bind;
      ImageView ivBind = ViewBindings.findChildViewById(rootView, id);
      if (ivBind == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Checks follow this fixed order, so with both tv_date and tv_month absent the message names
      // tv_date, the earlier one.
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

      return new ViewConsiliaListItemBinding((LinearLayout) rootView, itemLayout, ivBind, ivImg,
          ivSync, line, tvDate, tvDateText, tvDisease, tvMonth, tvPatientName, vSync);
    }
    // Reached only through a break; getResourceName gives the id held last in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
