/*
 * Wraps the views of the hulu_pay_identifying_code_dialog layout: a LinearLayout root with an edit
 * text, three images and an error text view. inflate builds the tree, optionally adds it to a
 * parent, and always finishes in bind. bind resolves the five child IDs in a fixed order. It
 * raises an exception naming the first one missing, so a returned binding never holds a null view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class HuluPayIdentifyingCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etOne;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIdentifying;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatTextView tvErrorHint;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private HuluPayIdentifyingCodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etOne, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIdentifying, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatTextView tvErrorHint) {
    this.rootView = rootView;
    this.etOne = etOne;
    this.ivClose = ivClose;
    this.ivIdentifying = ivIdentifying;
    this.ivRefresh = ivRefresh;
    this.tvErrorHint = tvErrorHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuluPayIdentifyingCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: no layout parameters come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuluPayIdentifyingCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding the view is controlled by attachToParent alone. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.hulu_pay_identifying_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuluPayIdentifyingCodeDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block can report which
    // view was absent.
    int id;
    missingId: {
      // Lookups run in field order. If both iv_close and tv_error_hint are missing, the break
      // happens at iv_close, so only that name is reported.
      id = R.id.et_one;
      AppCompatEditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_identifying;
      AppCompatImageView ivIdentifying = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifying == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      AppCompatTextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when bind is given a tree with
      // a different root type.
      return new HuluPayIdentifyingCodeDialogBinding((LinearLayout) rootView, etOne, ivClose,
          ivIdentifying, ivRefresh, tvErrorHint);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
