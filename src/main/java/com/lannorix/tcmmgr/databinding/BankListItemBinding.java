/*
 * Binds the bank_list_item layout into typed fields for its RelativeLayout root, a LinearLayout
 * found by ll_bank_info and a TextView found by tv_bank_name. bind resolves ll_bank_info, assigns
 * the root as container, then resolves tv_bank_name. It throws a NullPointerException naming the
 * first id it could not find. Both inflate overloads end in bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class BankListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, not a looked-up child, so container and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llBankInfo;

  @NonNull
  public final TextView tvBankName;

  private BankListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull LinearLayout llBankInfo, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.container = container;
    this.llBankInfo = llBankInfo;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is done below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListItemBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_bank_info;
      LinearLayout llBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBankInfo == null) {
        break missingId;
      }

      // Sitting between the two lookups, this cast runs only once ll_bank_info exists. A root that
      // is not a RelativeLayout throws ClassCastException here, before tv_bank_name is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      return new BankListItemBinding((RelativeLayout) rootView, container, llBankInfo, tvBankName);
    }
    // The checks run ll_bank_info then tv_bank_name, so if both are absent the message names
    // ll_bank_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
