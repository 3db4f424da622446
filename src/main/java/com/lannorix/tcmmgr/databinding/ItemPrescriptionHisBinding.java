/*
 * Binds the item_prescription_his layout: a LinearLayout root with one ImageView, three nested
 * LinearLayouts and five TextViews, all exposed as public final fields. Either inflate overload
 * builds the view tree and defers to bind. bind looks up the nine children in a fixed order and
 * leaves at the first one not found, throwing with its resource name. It constructs the binding
 * only once all nine are present.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemPrescriptionHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Held as LinearLayouts, so callers can change a whole group, such as its visibility, through
   * one reference.
   */
  @NonNull
  public final LinearLayout orderPriceLayout;

  @NonNull
  public final LinearLayout orderStatusLayout;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView status;

  /**
   * The constructor is private, so a binding exists only after bind has found every child.
   */
  private ItemPrescriptionHisBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout orderPriceLayout, @NonNull LinearLayout orderStatusLayout,
      @NonNull LinearLayout remarkLayout, @NonNull TextView date, @NonNull TextView patientName,
      @NonNull TextView price, @NonNull TextView remark, @NonNull TextView status) {
    this.rootView = rootView;
    this.image = image;
    this.orderPriceLayout = orderPriceLayout;
    this.orderStatusLayout = orderStatusLayout;
    this.remarkLayout = remarkLayout;
    this.date = date;
    this.patientName = patientName;
    this.price = price;
    this.remark = remark;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionHisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below controls attaching. Passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_prescription_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionHisBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out with id still set to
    // that view. For example, a layout that has every view before tv_remark but lacks tv_remark
    // reports tv_remark.
    missingId: {
      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_order_price;
      LinearLayout orderPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout orderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLayout == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The arguments follow the
      // constructor order, where several share the TextView type, so a swap would compile yet bind
      // the wrong views.
      return new ItemPrescriptionHisBinding((LinearLayout) rootView, image, orderPriceLayout,
          orderStatusLayout, remarkLayout, date, patientName, price, remark, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
