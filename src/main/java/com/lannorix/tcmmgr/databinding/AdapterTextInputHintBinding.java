/*
 * Binds the adapter_text_input_hint layout, which has one required text view under a
 * ConstraintLayout root. inflate passes the inflated view to bind, which throws naming the id if
 * the text view is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AdapterTextInputHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintView;

  private AdapterTextInputHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintView) {
    this.rootView = rootView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTextInputHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. Use the
    // three-argument form when the row will be placed inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTextInputHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_text_input_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTextInputHintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This is the only lookup, so a failure here always reports adp_hint_tv.
      id = R.id.adp_hint_tv;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      return new AdapterTextInputHintBinding((ConstraintLayout) rootView, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
