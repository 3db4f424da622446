/*
 * Binds the order_detail_money_item layout: a RelativeLayout root with two TextView children,
 * tvMoneyCount and tvMoneyDesc. The inflate overloads inflate the layout and pass the root to
 * bind, which finds both texts by id and throws NullPointerException naming the first one absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class OrderDetailMoneyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final TextView tvMoneyDesc;

  private OrderDetailMoneyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMoneyCount, @NonNull TextView tvMoneyDesc) {
    this.rootView = rootView;
    this.tvMoneyCount = tvMoneyCount;
    this.tvMoneyDesc = tvMoneyDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called by hand after inflating with false, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_detail_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMoneyItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first child that was not found.
    int id;
    // tv_money_count is checked before tv_money_desc, so if both are absent the message names
    // tv_money_count.
    missingId: {
      id = R.id.tv_money_count;
      TextView tvMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCount == null) {
        break missingId;
      }

      id = R.id.tv_money_desc;
      TextView tvMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDesc == null) {
        break missingId;
      }

      // The root cast runs only after both texts are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new OrderDetailMoneyItemBinding((RelativeLayout) rootView, tvMoneyCount, tvMoneyDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
