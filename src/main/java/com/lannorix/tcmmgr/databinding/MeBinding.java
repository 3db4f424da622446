/*
 * Binds the me layout, whose RelativeLayout root holds a text view, a ListViewForScrollView and a
 * LinearLayout. The inflate methods create the layout and pass it to bind, which looks up the
 * three child ids and either builds the binding or throws naming the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

public final class MeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView callServiceText;

  @NonNull
  public final ListViewForScrollView itemsList;

  @NonNull
  public final LinearLayout authLayout;

  private MeBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView callServiceText,
      @NonNull ListViewForScrollView itemsList, @NonNull LinearLayout authLayout) {
    this.rootView = rootView;
    this.callServiceText = callServiceText;
    this.itemsList = itemsList;
    this.authLayout = authLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always off during inflation so the layout root is returned; the root is then
   * added to parent when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order lv_items, me_auth_layout, tv_call_service, so a missing list is the
    // id reported even when the others are absent too.
    missingId: {
      id = R.id.lv_items;
      ListViewForScrollView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.me_auth_layout;
      LinearLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.tv_call_service;
      AppCompatTextView callServiceText = ViewBindings.findChildViewById(rootView, id);
      if (callServiceText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new MeBinding((RelativeLayout) rootView, callServiceText, itemsList, authLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
