/*
 * Wraps the course_category_header layout, whose root is a lone TextView, so getRoot and
 * titleTextView return the same view. inflate builds it and passes it to bind, which only casts
 * the root.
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

public final class CourseCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTextView;

  private CourseCategoryHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the text view itself; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.course_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCategoryHeaderBinding bind(@NonNull View rootView) {
    // With no child lookup, a null root would otherwise slip through the casts, so it is rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView titleTextView = (TextView) rootView;

    return new CourseCategoryHeaderBinding((TextView) rootView, titleTextView);
  }
}
