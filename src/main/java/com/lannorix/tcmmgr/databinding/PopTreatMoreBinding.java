/*
 * Wraps the pop_treat_more layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds the
 * three required children by id and returns an object holding them plus the root. If any child is
 * absent, bind throws a NullPointerException naming that child's resource rather than returning a
 * partly filled object.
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

public final class PopTreatMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgSet;

  @NonNull
  public final View red;

  @NonNull
  public final TextView rule;

  private PopTreatMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgSet,
      @NonNull View red, @NonNull TextView rule) {
    this.rootView = rootView;
    this.msgSet = msgSet;
    this.red = red;
    this.rule = rule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTreatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTreatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, while
    // attachment is left to the check below. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.pop_treat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTreatMoreBinding bind(@NonNull View rootView) {
    // On a missing required child, id holds the resource that was not found.
    int id;
    // id is set before each search, so a break leaves it naming the child that was not found. The
    // search stops at the first gap: if treat_red and treat_rule are both absent, only treat_red
    // is reported.
    missingId: {
      id = R.id.treat_msg_set;
      TextView msgSet = ViewBindings.findChildViewById(rootView, id);
      if (msgSet == null) {
        break missingId;
      }

      id = R.id.treat_red;
      View red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.treat_rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new PopTreatMoreBinding((ConstraintLayout) rootView, msgSet, red, rule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
