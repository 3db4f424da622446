/*
 * Binds the dialog_shotcut_add layout: a RelativeLayout root holding an EditText found under
 * et_title and two TextViews found under tv_cancel and tv_sure. inflate creates the tree and
 * delegates to bind. bind looks the three views up in order and either returns the binding or
 * throws, naming the first one missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DialogShotcutAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView sureButton;

  private DialogShotcutAddBinding(@NonNull RelativeLayout rootView, @NonNull EditText titleInput,
      @NonNull TextView cancelButton, @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.titleInput = titleInput;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShotcutAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShotcutAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_shotcut_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShotcutAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_title;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      // tv_cancel is also used by dialog_payment_method. The lookup covers only the views below
      // this rootView, so the same ID in another layout does not interfere.
      id = R.id.tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogShotcutAddBinding((RelativeLayout) rootView, titleInput, cancelButton,
          sureButton);
    }
    // id still holds the failing lookup's ID at this point, because each step assigned it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
