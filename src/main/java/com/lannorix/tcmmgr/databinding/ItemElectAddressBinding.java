/*
 * Binds an address list row: a LinearLayout root with an address text and a combined
 * user-and-phone text. Both inflate overloads reach bind, which checks tv_address, then
 * tv_user_and_phone, and throws a NullPointerException naming the first absent id. The private
 * constructor therefore only receives found views.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemElectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Bound from tv_user_and_phone; this binding holds one TextView for both values.
   */
  @NonNull
  public final TextView userAndPhone;

  private ItemElectAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView userAndPhone) {
    this.rootView = rootView;
    this.address = address;
    this.userAndPhone = userAndPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_elect_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElectAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_user_and_phone;
      TextView userAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (userAndPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemElectAddressBinding((LinearLayout) rootView, address, userAndPhone);
    }
    // The message names the id, not the field, e.g. "com.lannorix.tcmmgr:id/tv_address".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
