/*
 * Inflates or wraps the layout_irecyclerview_load_more_footer layout, whose root is a
 * LoadMoreFooterView, and hands that view back from getRoot(). There are no child lookups: bind
 * only rejects a null root and casts it.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.LoadMoreFooterView;

public final class LayoutIrecyclerviewLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LoadMoreFooterView rootView;

  private LayoutIrecyclerviewLoadMoreFooterBinding(@NonNull LoadMoreFooterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadMoreFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without receiving it. The add below runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_irecyclerview_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException, so the layout's root element must be
    // a LoadMoreFooterView or a subclass of it.
    return new LayoutIrecyclerviewLoadMoreFooterBinding((LoadMoreFooterView) rootView);
  }
}
