/*
 * Gives typed access to one row of the appoint_address_list layout: a CheckBox, a delete
 * ImageView, an address TextView and two plain Views for the short and long lines, under a
 * RelativeLayout root. The inflate overloads create the tree and bind resolves all five children.
 * bind throws with the ID of the first child it cannot find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AppointAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so the lookup places no type constraint on the short line beyond being a
   * View.
   */
  @NonNull
  public final View addressShortLine;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivAddressDelete;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final View viewAddressLongLine;

  private AppointAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull View addressShortLine, @NonNull CheckBox checkbox,
      @NonNull ImageView ivAddressDelete, @NonNull TextView tvAddressDetail,
      @NonNull View viewAddressLongLine) {
    this.rootView = rootView;
    this.addressShortLine = addressShortLine;
    this.checkbox = checkbox;
    this.ivAddressDelete = ivAddressDelete;
    this.tvAddressDetail = tvAddressDetail;
    this.viewAddressLongLine = viewAddressLongLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but leaves attaching to the guarded
    // addView call below.
    View root = inflater.inflate(R.layout.appoint_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointAddressListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow a fixed order, short line, checkbox, delete icon, detail text, then long
    // line. The first absent view ends the block and its ID is reported.
    missingId: {
      id = R.id.address_short_line;
      View addressShortLine = ViewBindings.findChildViewById(rootView, id);
      if (addressShortLine == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_address_delete;
      ImageView ivAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressDelete == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.view_address_long_line;
      View viewAddressLongLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressLongLine == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a RelativeLayout for this
      // cast to succeed.
      return new AppointAddressListBinding((RelativeLayout) rootView, addressShortLine, checkbox,
          ivAddressDelete, tvAddressDetail, viewAddressLongLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
