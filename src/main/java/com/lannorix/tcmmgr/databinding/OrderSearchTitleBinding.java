/*
 * Binds the order_search_title layout: a RelativeLayout root holding a clear button and a keyword
 * EditText. Both inflate overloads inflate the layout and pass its root to bind. bind finds the
 * two children by id, throwing NullPointerException naming the first one absent, and otherwise
 * wraps them with the root.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class OrderSearchTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final EditText etKeyWord;

  private OrderSearchTitleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClear,
      @NonNull EditText etKeyWord) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etKeyWord = etKeyWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below attaches the view and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.order_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchTitleBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first child that was not found.
    int id;
    // btn_clear is checked first, so with both views absent the exception names btn_clear, not
    // et_key_word.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.et_key_word;
      EditText etKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (etKeyWord == null) {
        break missingId;
      }

      return new OrderSearchTitleBinding((RelativeLayout) rootView, btnClear, etKeyWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
