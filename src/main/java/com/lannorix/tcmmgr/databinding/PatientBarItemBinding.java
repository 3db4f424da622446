/*
 * Binds the patient_bar_item layout, whose root is a lone TextView. bind checks the root for null
 * and then stores that same view twice, as the root and as labelText, so no child lookup happens
 * and no missing-id exception can arise.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;

public final class PatientBarItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelText;

  private PatientBarItemBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.patient_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientBarItemBinding bind(@NonNull View rootView) {
    // A cast of null does not throw, so this check stops a null root from being stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // labelText is the root itself, so labelText and getRoot() return one object; a root that is
    // not a TextView throws ClassCastException here.
    TextView labelText = (TextView) rootView;

    return new PatientBarItemBinding((TextView) rootView, labelText);
  }
}
