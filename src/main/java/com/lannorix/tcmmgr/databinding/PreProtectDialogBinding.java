/*
 * Binds the pre_protect_dialog layout, whose LinearLayout root holds two required buttons, into a
 * typed holder. inflate creates the tree and forwards it to bind, which looks up both buttons by
 * id and throws if either is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PreProtectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton directSendButton;

  @NonNull
  public final AppCompatButton protectSendButton;

  private PreProtectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton directSendButton, @NonNull AppCompatButton protectSendButton) {
    this.rootView = rootView;
    this.directSendButton = directSendButton;
    this.protectSendButton = protectSendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreProtectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreProtectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.pre_protect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreProtectDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If bt_direct_sent has no match, the block exits at once, so bt_protect_send is never looked
    // up and the message names bt_direct_sent.
    missingId: {
      id = R.id.bt_direct_sent;
      AppCompatButton directSendButton = ViewBindings.findChildViewById(rootView, id);
      if (directSendButton == null) {
        break missingId;
      }

      id = R.id.bt_protect_send;
      AppCompatButton protectSendButton = ViewBindings.findChildViewById(rootView, id);
      if (protectSendButton == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of another type that has
      // both buttons passes the checks and then throws ClassCastException here.
      return new PreProtectDialogBinding((LinearLayout) rootView, directSendButton,
          protectSendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
