/*
 * Binds the item_order_sheet layout: a LinearLayout root with an image, three nested
 * LinearLayouts, seven TextViews and a plain View, each exposed as a public final field. Either
 * inflate overload builds the tree and passes the root to bind. bind resolves the twelve children
 * one at a time in a fixed order. At the first one missing, it jumps to the error path, which
 * throws with that view's resource name; it builds the binding only when all twelve are found.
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

public final class ItemOrderSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child fields, it is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView prescriptionImage;

  @NonNull
  public final LinearLayout orderDateLayout;

  @NonNull
  public final LinearLayout orderSourceLayout;

  @NonNull
  public final LinearLayout takePictureItem;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderDatePre;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPricePre;

  @NonNull
  public final TextView orderSource;

  @NonNull
  public final TextView patientInfoCompleting;

  @NonNull
  public final TextView status;

  /**
   * Typed as plain View, so callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * checked non-null.
   */
  private ItemOrderSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView prescriptionImage, @NonNull LinearLayout orderDateLayout,
      @NonNull LinearLayout orderSourceLayout, @NonNull LinearLayout takePictureItem,
      @NonNull TextView orderDate, @NonNull TextView orderDatePre, @NonNull TextView orderPrice,
      @NonNull TextView orderPricePre, @NonNull TextView orderSource,
      @NonNull TextView patientInfoCompleting, @NonNull TextView status, @NonNull View viewTop) {
    this.rootView = rootView;
    this.prescriptionImage = prescriptionImage;
    this.orderDateLayout = orderDateLayout;
    this.orderSourceLayout = orderSourceLayout;
    this.takePictureItem = takePictureItem;
    this.orderDate = orderDate;
    this.orderDatePre = orderDatePre;
    this.orderPrice = orderPrice;
    this.orderPricePre = orderPricePre;
    this.orderSource = orderSource;
    this.patientInfoCompleting = patientInfoCompleting;
    this.status = status;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so parent only supplies layout params. The addView below does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break carries the failed id to the message. For
    // example, if iv_prescription and ll_order_date exist but ll_order_source does not, the
    // exception names ll_order_source and the later views are never searched.
    missingId: {
      id = R.id.iv_prescription;
      ImageView prescriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionImage == null) {
        break missingId;
      }

      id = R.id.ll_order_date;
      LinearLayout orderDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_order_source;
      LinearLayout orderSourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSourceLayout == null) {
        break missingId;
      }

      id = R.id.take_picture_item;
      LinearLayout takePictureItem = ViewBindings.findChildViewById(rootView, id);
      if (takePictureItem == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_date_pre;
      TextView orderDatePre = ViewBindings.findChildViewById(rootView, id);
      if (orderDatePre == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price_pre;
      TextView orderPricePre = ViewBindings.findChildViewById(rootView, id);
      if (orderPricePre == null) {
        break missingId;
      }

      id = R.id.tv_order_source;
      TextView orderSource = ViewBindings.findChildViewById(rootView, id);
      if (orderSource == null) {
        break missingId;
      }

      id = R.id.tv_patient_info_completing;
      TextView patientInfoCompleting = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoCompleting == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The arguments must follow the private constructor's parameter order. Several share the
      // TextView type, so a swap would compile yet assign the wrong views to the fields.
      return new ItemOrderSheetBinding((LinearLayout) rootView, prescriptionImage, orderDateLayout,
          orderSourceLayout, takePictureItem, orderDate, orderDatePre, orderPrice, orderPricePre,
          orderSource, patientInfoCompleting, status, viewTop);
    }
    // This line runs only after a break, never after the return above. getResourceName reports the
    // id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
