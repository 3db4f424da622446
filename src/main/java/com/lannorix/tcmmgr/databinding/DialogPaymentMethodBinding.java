/*
 * Binds the dialog_payment_method layout, whose LinearLayout root holds the rlv_pay RecyclerView
 * and the tv_cancel TextView. inflate builds the tree and delegates to bind. bind looks up both
 * children in that order and either returns a binding holding them or throws, naming the first
 * missing ID.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DialogPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView cancelButton;

  private DialogPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView payList, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.payList = payList;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root gets matching layout params, without attaching it.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the missing view's ID. If
    // rlv_pay is absent, tv_cancel is never looked up.
    missingId: {
      id = R.id.rlv_pay;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogPaymentMethodBinding((LinearLayout) rootView, payList, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
