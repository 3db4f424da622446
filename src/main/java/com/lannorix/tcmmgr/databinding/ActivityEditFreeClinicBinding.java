/*
 * Holds typed references to the six views of the free-clinic editing layout, so callers reach them
 * without repeated id lookups. A binding comes from inflate, which builds the layout and hands its
 * root to bind, or from bind on a view tree that already exists. bind resolves each required child
 * in a fixed order and throws on the first one it cannot find. The resulting fields never change
 * and point into the tree returned by getRoot.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityEditFreeClinicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatEditText addressEditText;

  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final AppCompatEditText dateEditText;

  @NonNull
  public final AppCompatEditText subjectsEditText;

  @NonNull
  public final AppCompatTextView numberTextView;

  private ActivityEditFreeClinicBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton saveButton, @NonNull AppCompatEditText addressEditText,
      @NonNull AppCompatEditText contentEditText, @NonNull AppCompatEditText dateEditText,
      @NonNull AppCompatEditText subjectsEditText, @NonNull AppCompatTextView numberTextView) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.addressEditText = addressEditText;
    this.contentEditText = contentEditText;
    this.dateEditText = dateEditText;
    this.subjectsEditText = subjectsEditText;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFreeClinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFreeClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be built for it, but the inflater
    // never attaches here; attaching is done by hand below, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_free_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFreeClinicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still holds the one that
      // was not found; if btn_save is missing, the error names btn_save and no later views are
      // looked up.
      id = R.id.btn_save;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.et_date;
      AppCompatEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.et_subjects;
      AppCompatEditText subjectsEditText = ViewBindings.findChildViewById(rootView, id);
      if (subjectsEditText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The root is cast only once all six views are found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityEditFreeClinicBinding((LinearLayout) rootView, saveButton, addressEditText,
          contentEditText, dateEditText, subjectsEditText, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException carrying the resource name of the absent
    // view, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
