/*
 * Gives typed access to the footer's end-of-list layout, whose root is one TextView. inflate
 * creates that view, optionally adds it to a parent, then passes it to bind.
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

public final class LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView theEndText;

  private LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding(@NonNull TextView rootView,
      @NonNull TextView theEndText) {
    this.rootView = rootView;
    this.theEndText = theEndText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_the_end_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null. The inflate call
      // above never attaches, so the view is added once, here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // theEndText is the root itself cast to TextView, so getRoot and theEndText refer to the same
    // view. Any other root type throws ClassCastException.
    TextView theEndText = (TextView) rootView;

    return new LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding((TextView) rootView, theEndText);
  }
}
