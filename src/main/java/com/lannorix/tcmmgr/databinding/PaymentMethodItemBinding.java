/*
 * Binds the payment method item layout, a LinearLayout row with a check box and a method text
 * view, to typed fields. Either inflate overload loads the layout and calls bind. bind looks up
 * the check box and then the text view by id, and throws with the resource name of the first one
 * absent. The layout field is the root view itself rather than a looked-up child.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView methodText;

  private PaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull LinearLayout layout,
      @NonNull AppCompatTextView methodText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layout = layout;
    this.methodText = methodText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without adding it;
    // addView below then attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The check box must carry the id checkbox somewhere below the root; a check box that is the
      // root itself is not matched.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // layout and rootView are one object; the cast throws ClassCastException if the layout root
      // is not a LinearLayout, after the check box lookup has passed.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_pay_method;
      AppCompatTextView methodText = ViewBindings.findChildViewById(rootView, id);
      if (methodText == null) {
        break missingId;
      }

      // The root fills both rootView and layout.
      return new PaymentMethodItemBinding((LinearLayout) rootView, checkBox, layout, methodText);
    }
    // Reached only by a break, with id holding checkbox or tv_pay_method, whichever was checked
    // first and missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
