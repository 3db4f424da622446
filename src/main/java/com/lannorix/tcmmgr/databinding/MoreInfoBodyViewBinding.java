/*
 * Wraps the more_info_body_view layout, whose whole content is a single FixGridLayout that is also
 * the root. No child lookups happen: bind only checks for null and casts, so gridLayout and
 * getRoot return the same view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.FixGridLayout;

public final class MoreInfoBodyViewBinding implements ViewBinding {
  @NonNull
  private final FixGridLayout rootView;

  @NonNull
  public final FixGridLayout gridLayout;

  private MoreInfoBodyViewBinding(@NonNull FixGridLayout rootView,
      @NonNull FixGridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public FixGridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoBodyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_info_body_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoBodyViewBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but this explicit guard still rejects null with the
    // message rootView. Without it, a null would slip through, because casting null succeeds in
    // Java, and the binding's fields would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FixGridLayout gridLayout = (FixGridLayout) rootView;

    return new MoreInfoBodyViewBinding((FixGridLayout) rootView, gridLayout);
  }
}
