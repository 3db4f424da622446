/*
 * Binds the diagnose_address_search_not_found_item layout, whose only required child is the
 * TextView with id address, stored as addressView. Both inflate methods funnel into bind. bind
 * either returns a binding with that view set or throws a NullPointerException naming the id.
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

public final class DiagnoseAddressSearchNotFoundItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView addressView;

  private DiagnoseAddressSearchNotFoundItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView addressView) {
    this.rootLayout = rootLayout;
    this.addressView = addressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DiagnoseAddressSearchNotFoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseAddressSearchNotFoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false gives the root layout params from parent
    // without attaching it; addView then attaches only on request.
    View root = inflater.inflate(R.layout.diagnose_address_search_not_found_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseAddressSearchNotFoundItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // With a single lookup, id can only be address when the block is left early; reaching this
      // line means it was found.
      return new DiagnoseAddressSearchNotFoundItemBinding((LinearLayout) rootView, address);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
