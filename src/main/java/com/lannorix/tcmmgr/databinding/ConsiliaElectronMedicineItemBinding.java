/*
 * Wraps the consilia_electron_medicine_item layout, whose root is a single AppCompatTextView, so
 * getRoot and contentTextView return the same view. inflate builds the view and hands it to bind,
 * which does no child lookups.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;

public final class ConsiliaElectronMedicineItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView contentTextView;

  private ConsiliaElectronMedicineItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView contentTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsiliaElectronMedicineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsiliaElectronMedicineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated text view itself; parent only supplies
    // layout params, and attaching is done by the addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.consilia_electron_medicine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsiliaElectronMedicineItemBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root would otherwise pass the casts and produce a
    // binding holding nulls, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an AppCompatTextView.
    AppCompatTextView contentTextView = (AppCompatTextView) rootView;

    return new ConsiliaElectronMedicineItemBinding((AppCompatTextView) rootView, contentTextView);
  }
}
