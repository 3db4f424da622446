/*
 * Gives typed access to the button and image of the doctor_auth_dialog layout under its
 * FrameLayout root. Both inflate overloads build the tree and pass it to bind, which finds each
 * view by id and throws before construction if one is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DoctorAuthDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btAuth;

  @NonNull
  public final ImageView ivDel;

  private DoctorAuthDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btAuth,
      @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.btAuth = btAuth;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; attaching is left to the flag, so attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.doctor_auth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorAuthDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_auth;
      Button btAuth = ViewBindings.findChildViewById(rootView, id);
      if (btAuth == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when both
      // children are present.
      return new DoctorAuthDialogBinding((FrameLayout) rootView, btAuth, ivDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With both views absent the message names bt_auth, because it is the first id checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
