/*
 * Binds the help-list row layout to typed fields so callers avoid repeated view lookups. Both
 * inflate overloads build the view tree from the layout resource and end in bind. bind finds the
 * title text view and the divider under the root and stores them with the root in a holder whose
 * fields are all final. Calling bind directly on an already inflated view runs the same checks.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ViewHelpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvHelpTitle;

  @NonNull
  public final View vLine;

  private ViewHelpListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvHelpTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvHelpTitle = tvHelpTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_help_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_help_title;
      AppCompatTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ViewHelpListBinding((LinearLayout) rootView, tvHelpTitle, vLine);
    }
    // id still holds the lookup that failed, so with v_line absent the message names v_line's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
