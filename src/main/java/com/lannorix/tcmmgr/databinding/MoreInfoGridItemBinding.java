/*
 * Wraps the more_info_grid_item layout: a RelativeLayout cell with a prescription picture, a date
 * text and a source text. bind resolves the picture and the two texts by id, reuses the root as
 * container, and passes all of them to the private constructor. The inflate overloads only create
 * the root and delegate to bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class MoreInfoGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView prescriptionPic;

  /**
   * Same RelativeLayout as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView prescriptionDate;

  @NonNull
  public final TextView prescriptionSource;

  private MoreInfoGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView prescriptionPic, @NonNull RelativeLayout container,
      @NonNull TextView prescriptionDate, @NonNull TextView prescriptionSource) {
    this.rootView = rootView;
    this.prescriptionPic = prescriptionPic;
    this.container = container;
    this.prescriptionDate = prescriptionDate;
    this.prescriptionSource = prescriptionSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.more_info_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoGridItemBinding bind(@NonNull View rootView) {
    // Remembers the id of each lookup so a missing view can be reported by name.
    int id;
    // Checks run picture, date, then source, and a break leaves id on the failed lookup. For
    // example, a layout lacking both texts reports tv_prescription_date because it is tested
    // first.
    missingId: {
      id = R.id.iv_prescription_pic;
      ImageView prescriptionPic = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionPic == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_prescription_date;
      TextView prescriptionDate = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionDate == null) {
        break missingId;
      }

      id = R.id.tv_prescription_source;
      TextView prescriptionSource = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionSource == null) {
        break missingId;
      }

      return new MoreInfoGridItemBinding((RelativeLayout) rootView, prescriptionPic, container,
          prescriptionDate, prescriptionSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
