/*
 * Binds the pharmacy choice item layout, a LinearLayout row with a check box, an inner info
 * LinearLayout and three text views, to typed fields. inflate loads the layout and calls bind.
 * bind resolves all five children by id in field order and throws with the resource name of the
 * first one missing. Unlike rows whose layout field is the root, infoLayout is a separate child
 * found by id, so it is distinct from getRoot().
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PharmacyChoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Found by the ll_pharmacy_info id, so it is a separate view from rootView and its absence fails
   * the bind.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nameText;

  private PharmacyChoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull LinearLayout infoLayout,
      @NonNull TextView descText, @NonNull TextView hintText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.infoLayout = infoLayout;
    this.descText = descText;
    this.hintText = hintText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below on request, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyChoiceItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_pharmacy_check;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ll_pharmacy_info;
      // findChildViewById is generic, so the LinearLayout type is inferred from the assignment; a
      // view with this id of another class fails with ClassCastException, not the missing-view
      // error.
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Example: if tv_pharmacy_desc exists but tv_pharmacy_hint does not, id becomes
      // R.id.tv_pharmacy_hint, the break runs, and tv_pharmacy_name is never checked.
      id = R.id.tv_pharmacy_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only once
      // all five children are found.
      return new PharmacyChoiceItemBinding((LinearLayout) rootView, checkBox, infoLayout, descText,
          hintText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
