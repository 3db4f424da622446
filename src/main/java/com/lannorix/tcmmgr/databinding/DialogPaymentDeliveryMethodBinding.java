/*
 * Keeps direct references to the views of the dialog_payment_delivery_method layout, so callers
 * can skip repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by ID, wraps the included icd_line view through
 * ItemViewHorBinding.bind, and hands everything to the private constructor. Every field is final
 * and set once. If any of the ten IDs is missing from the layout, bind throws rather than
 * returning a partly filled object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.ListViewForScrollView;

public final class DialogPaymentDeliveryMethodBinding implements ViewBinding {
  /**
   * Root of the inflated layout, stored with its concrete type because bind casts the view it
   * receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ItemViewHorBinding built from the icd_line view, not the raw View found under that
   * ID.
   */
  @NonNull
  public final ItemViewHorBinding icdLine;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView deliveryWayIcon;

  @NonNull
  public final ImageView payWayIcon;

  @NonNull
  public final ListViewForScrollView deliveryList;

  @NonNull
  public final ListViewForScrollView payTypeList;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView sureButton;

  private DialogPaymentDeliveryMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemViewHorBinding icdLine, @NonNull ImageView cancelIcon,
      @NonNull ImageView deliveryWayIcon, @NonNull ImageView payWayIcon,
      @NonNull ListViewForScrollView deliveryList, @NonNull ListViewForScrollView payTypeList,
      @NonNull RelativeLayout cancelLayout, @NonNull RelativeLayout topLayout,
      @NonNull ScrollView contentScroll, @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.icdLine = icdLine;
    this.cancelIcon = cancelIcon;
    this.deliveryWayIcon = deliveryWayIcon;
    this.payWayIcon = payWayIcon;
    this.deliveryList = deliveryList;
    this.payTypeList = payTypeList;
    this.cancelLayout = cancelLayout;
    this.topLayout = topLayout;
    this.contentScroll = contentScroll;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false stops
    // the inflater from attaching; attaching happens below, and only on request. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_payment_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentDeliveryMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. When a lookup returns null and breaks out of this
    // labelled block, id names the first missing view and later views are never checked. For
    // example, if iv_cancel is absent, icd_line has already been found and the exception names
    // iv_cancel.
    missingId: {
      id = R.id.icd_line;
      // findChildViewById searches the views below rootView, so an ID on rootView itself does not
      // match.
      View icdLine = ViewBindings.findChildViewById(rootView, id);
      if (icdLine == null) {
        break missingId;
      }
      ItemViewHorBinding binding_icdLine = ItemViewHorBinding.bind(icdLine);

      id = R.id.iv_cancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.iv_delivery_way;
      ImageView deliveryWayIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWayIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay_way;
      ImageView payWayIcon = ViewBindings.findChildViewById(rootView, id);
      if (payWayIcon == null) {
        break missingId;
      }

      id = R.id.lv_delivery;
      ListViewForScrollView deliveryList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryList == null) {
        break missingId;
      }

      id = R.id.lv_pay_type;
      ListViewForScrollView payTypeList = ViewBindings.findChildViewById(rootView, id);
      if (payTypeList == null) {
        break missingId;
      }

      id = R.id.rl_cancle;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.sv_view;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException, even after every lookup succeeds.
      return new DialogPaymentDeliveryMethodBinding((RelativeLayout) rootView, binding_icdLine,
          cancelIcon, deliveryWayIcon, payWayIcon, deliveryList, payTypeList, cancelLayout,
          topLayout, contentScroll, sureButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
