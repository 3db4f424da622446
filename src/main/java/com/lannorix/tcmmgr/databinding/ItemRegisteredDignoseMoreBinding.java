/*
 * Binds the item_registered_dignose_more layout, a LinearLayout row with address, moment and
 * people TextViews. Both inflate overloads end in bind. bind looks up tv_address, then tv_moment,
 * then tv_people, and builds the binding only when all three are found. On the first miss it stops
 * and throws NullPointerException naming that id.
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

public final class ItemRegisteredDignoseMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvPeople;

  private ItemRegisteredDignoseMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvMoment, @NonNull TextView tvPeople) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvMoment = tvMoment;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisteredDignoseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisteredDignoseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching happens after
    // inflation so the returned root is this row.
    View root = inflater.inflate(R.layout.item_registered_dignose_more, parent, false);
    // When this flag is true the parent has to be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisteredDignoseMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all three lookups succeed. A root of another type
      // therefore fails with ClassCastException, not with the missing-view message.
      return new ItemRegisteredDignoseMoreBinding((LinearLayout) rootView, tvAddress, tvMoment,
          tvPeople);
    }
    // For example, a layout with tv_address but no tv_moment breaks at the second lookup. The
    // message then names ":id/tv_moment", and tv_people is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
