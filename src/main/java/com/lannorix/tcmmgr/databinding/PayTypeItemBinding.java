/*
 * Binds the pay type item layout, a LinearLayout row with a check box and a name text view, to
 * typed fields. inflate loads the layout and delegates to bind. bind resolves the two children by
 * id and reuses the root itself as the layout field, so only two lookups can fail.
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

public final class PayTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView nameText;

  private PayTypeItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull LinearLayout layout, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layout = layout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the row has no parent and the caller must add getRoot() somewhere to show
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; addView below
    // attaches it, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pay_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_pay_check;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // No id lookup here: layout is the same LinearLayout as rootView, and the cast throws
      // ClassCastException if the root has another type.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_pay_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Both found children are passed with the root, which fills both rootView and layout.
      return new PayTypeItemBinding((LinearLayout) rootView, checkBox, layout, nameText);
    }
    // Example: with cb_pay_check present and tv_pay_name absent, id holds R.id.tv_pay_name here
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
