/*
 * Binds the item_registered_address_people layout, a LinearLayout row with two TextViews, to typed
 * references. inflate creates the view and passes its root to bind. bind finds tv_address and then
 * tv_people, and either returns the binding or throws naming the first id it could not find.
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

public final class ItemRegisteredAddressPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPeople;

  private ItemRegisteredAddressPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvPeople) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisteredAddressPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisteredAddressPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params but leaves
    // the adding to the check below. This keeps the returned root the item view itself.
    View root = inflater.inflate(R.layout.item_registered_address_people, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisteredAddressPeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a wrong root type surfaces here as
      // ClassCastException.
      return new ItemRegisteredAddressPeopleBinding((LinearLayout) rootView, tvAddress, tvPeople);
    }
    // For example, a layout lacking tv_people still passes the tv_address check, so the message
    // names ":id/tv_people".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
