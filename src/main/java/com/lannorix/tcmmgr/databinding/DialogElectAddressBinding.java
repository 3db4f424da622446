/*
 * Binds the dialog_elect_address layout, a LinearLayout root with one required ListView. inflate
 * creates the tree and delegates to bind, which finds the ListView by id and either returns the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DialogElectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvAddress;

  /**
   * Private; only bind calls it, after the ListView lookup has succeeded.
   */
  private DialogElectAddressBinding(@NonNull LinearLayout rootView, @NonNull ListView lvAddress) {
    this.rootView = rootView;
    this.lvAddress = lvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the result is the layout root; a true attachToParent
    // adds it on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_elect_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogElectAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lv_address;
      // A view of another class under lv_address makes the inferred cast to ListView throw
      // ClassCastException.
      ListView lvAddress = ViewBindings.findChildViewById(rootView, id);
      if (lvAddress == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout for this cast to succeed.
      return new DialogElectAddressBinding((LinearLayout) rootView, lvAddress);
    }
    // id still holds lv_address here, the only lookup this binding makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
