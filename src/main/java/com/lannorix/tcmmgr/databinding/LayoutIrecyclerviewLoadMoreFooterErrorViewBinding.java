/*
 * Gives typed access to the load-more footer's error layout, whose root is a single TextView. Both
 * inflate overloads build that view from the layout and pass it to bind, which wraps it.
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

public final class LayoutIrecyclerviewLoadMoreFooterErrorViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView errorText;

  private LayoutIrecyclerviewLoadMoreFooterErrorViewBinding(@NonNull TextView rootView,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterErrorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterErrorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_error_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null because addView
      // is called on it. The inflate call above never attaches, so the view is added here exactly
      // once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterErrorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the error text itself, so errorText and getRoot return the same object. A root
    // of any other type fails with ClassCastException.
    TextView errorText = (TextView) rootView;

    return new LayoutIrecyclerviewLoadMoreFooterErrorViewBinding((TextView) rootView, errorText);
  }
}
