/*
 * Binds the spinner_item_single layout, whose root is itself a MarqueTextView. The binding
 * therefore does no child lookups, and its text field is the same object as the root. inflate
 * creates the view detached, optionally adds it to parent, then hands it to bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.MarqueTextView;

public final class SpinnerItemSingleBinding implements ViewBinding {
  @NonNull
  private final MarqueTextView rootView;

  @NonNull
  public final MarqueTextView text;

  private SpinnerItemSingleBinding(@NonNull MarqueTextView rootView, @NonNull MarqueTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MarqueTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSingleBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts unnoticed, since casting null does not
    // throw. The binding would then hold null in fields marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MarqueTextView text = (MarqueTextView) rootView;

    return new SpinnerItemSingleBinding((MarqueTextView) rootView, text);
  }
}
