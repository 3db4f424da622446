/*
 * Binds the treat-reply layout: a ConstraintLayout root holding one Button and one EditText.
 * inflate builds the layout and delegates to bind, which finds both views or throws naming the
 * missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityTreatReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button treatReplyBtn;

  @NonNull
  public final EditText treatReplyEdt;

  private ActivityTreatReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button treatReplyBtn, @NonNull EditText treatReplyEdt) {
    this.rootView = rootView;
    this.treatReplyBtn = treatReplyBtn;
    this.treatReplyEdt = treatReplyEdt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added to it explicitly
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_treat_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The button is looked up first, so if both views are missing the message names
      // treat_reply_btn.
      id = R.id.treat_reply_btn;
      Button treatReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (treatReplyBtn == null) {
        break missingId;
      }

      id = R.id.treat_reply_edt;
      EditText treatReplyEdt = ViewBindings.findChildViewById(rootView, id);
      if (treatReplyEdt == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityTreatReplyBinding((ConstraintLayout) rootView, treatReplyBtn,
          treatReplyEdt);
    }
    // Reached only through a break. getResourceName turns the saved id into package:type/entry
    // form, for example ending in id/treat_reply_edt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
