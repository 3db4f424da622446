/*
 * Binds the diagnose_address_search_list_item layout and exposes its two TextViews, found by ids
 * address and name, as addressView and nameView. inflate builds the layout and passes its root to
 * bind. bind checks address first, then name, and throws naming the first absent id, so an
 * instance exists only with both fields set.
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

public final class DiagnoseAddressSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView nameView;

  private DiagnoseAddressSearchListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView addressView, @NonNull TextView nameView) {
    this.rootLayout = rootLayout;
    this.addressView = addressView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DiagnoseAddressSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseAddressSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.diagnose_address_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseAddressSearchListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DiagnoseAddressSearchListItemBinding((LinearLayout) rootView, address, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
