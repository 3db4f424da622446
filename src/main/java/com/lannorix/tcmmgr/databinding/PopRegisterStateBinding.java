/*
 * Binds the pop register state layout, a ConstraintLayout root with two text views, to typed
 * fields. inflate loads the layout and calls bind. bind looks up pop_state_1 and then pop_state_2
 * and throws with the resource name of the first one missing. No state is kept beyond the three
 * view references.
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

public final class PopRegisterStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView state1Text;

  @NonNull
  public final TextView state2Text;

  private PopRegisterStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView state1Text,
      @NonNull TextView state2Text) {
    this.rootView = rootView;
    this.state1Text = state1Text;
    this.state2Text = state2Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRegisterStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where getRoot() is shown, such
    // as inside a popup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRegisterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent; the separate addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_register_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRegisterStateBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pop_state_1;
      TextView state1Text = ViewBindings.findChildViewById(rootView, id);
      if (state1Text == null) {
        break missingId;
      }

      id = R.id.pop_state_2;
      // Only checked after pop_state_1 is found, so when both are missing the error names
      // pop_state_1.
      TextView state2Text = ViewBindings.findChildViewById(rootView, id);
      if (state2Text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, once both text
      // views are found.
      return new PopRegisterStateBinding((ConstraintLayout) rootView, state1Text, state2Text);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
