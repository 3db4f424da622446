/*
 * Wraps the my_address_item layout: a RelativeLayout row with an edit icon, an inner
 * RelativeLayout and two text views for address and info. bind resolves all four children by id
 * and stores them with the root. The inner itemLayout is a separate child found by id, not the
 * root itself. A missing child aborts with an exception naming it.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class MyAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView editIcon;

  /**
   * A child found under the root by R.id.rl_item, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView info;

  private MyAddressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView editIcon, @NonNull RelativeLayout itemLayout,
      @NonNull TextView address, @NonNull TextView info) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.itemLayout = itemLayout;
    this.address = address;
    this.info = info;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching happens through addView.
    View root = inflater.inflate(R.layout.my_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddressItemBinding bind(@NonNull View rootView) {
    // Remembers the id of each lookup so a missing view can be reported by name.
    int id;
    // Lookups run iv_edit, rl_item, tv_address, then tv_info. The first null skips the return, and
    // id still holds that lookup for the message below.
    missingId: {
      id = R.id.iv_edit;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new MyAddressItemBinding((RelativeLayout) rootView, editIcon, itemLayout, address,
          info);
    }
    // Resolves the int id to its resource name so the exception text identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
