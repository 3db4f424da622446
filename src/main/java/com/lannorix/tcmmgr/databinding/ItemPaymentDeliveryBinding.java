/*
 * Binds the item_payment_delivery layout, a LinearLayout root that is also exposed as container,
 * with a check image and two text views. inflate builds the tree and passes it to bind. bind finds
 * iv_check, tv_desc and tv_pay_method in order and throws with the resource name of the first one
 * absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemPaymentDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view found for iv_check is not an AppCompatImageView, assigning the lookup result in
   * bind throws ClassCastException; the same holds for the two AppCompatTextView fields.
   */
  @NonNull
  public final AppCompatImageView check;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView payMethod;

  private ItemPaymentDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView check, @NonNull LinearLayout container,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView payMethod) {
    this.rootView = rootView;
    this.check = check;
    this.container = container;
    this.desc = desc;
    this.payMethod = payMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // container needs no lookup because it is the root. This step sits between lookups without
      // affecting which id a failure reports.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // If tv_desc and tv_pay_method are both missing, only tv_desc is reported, because it is
      // checked first.
      id = R.id.tv_pay_method;
      AppCompatTextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      return new ItemPaymentDeliveryBinding((LinearLayout) rootView, check, container, desc,
          payMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
