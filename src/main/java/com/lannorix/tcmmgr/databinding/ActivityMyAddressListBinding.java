/*
 * Inflates activity_my_address_list and holds its RelativeLayout root together with three required
 * children: an EmptyView, a ListView and an AppCompatTextView. inflate always hands the new tree
 * to bind, which checks the three ids in turn and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityMyAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A project widget found under id empty; the generic lookup is assigned to EmptyView, so another
   * view class at that id fails with ClassCastException.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ListView addressList;

  @NonNull
  public final AppCompatTextView newAddButton;

  private ActivityMyAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ListView addressList,
      @NonNull AppCompatTextView newAddButton) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.addressList = addressList;
    this.newAddButton = newAddButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, layout_ attributes on the root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_my_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id pointing at the view that was not found.
    int id;
    missingId: {
      // This check runs first, so if both empty and lv_address_list are absent the message names
      // empty.
      id = R.id.empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lv_address_list;
      ListView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.tv_new_add;
      AppCompatTextView newAddButton = ViewBindings.findChildViewById(rootView, id);
      if (newAddButton == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout for this cast to succeed.
      return new ActivityMyAddressListBinding((RelativeLayout) rootView, emptyView, addressList,
          newAddButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
