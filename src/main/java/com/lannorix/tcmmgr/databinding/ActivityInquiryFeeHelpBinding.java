/*
 * Wraps the inquiry fee-help layout; the binding exposes only its LinearLayout root because no
 * child views are bound. inflate builds the tree unattached, adds it to the parent on request, and
 * calls bind, which looks up no children.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;

public final class ActivityInquiryFeeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityInquiryFeeHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryFeeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryFeeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root this layout's top view, which bind then casts.
    View root = inflater.inflate(R.layout.activity_inquiry_fee_help, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryFeeHelpBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is bind's only validation; it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new ActivityInquiryFeeHelpBinding((LinearLayout) rootView);
  }
}
