/*
 * Binds the carefully_check_layout view: a title, a list, and a bottom bar with cancel and confirm
 * texts, under a LinearLayout root. inflate creates and optionally attaches the tree, then bind
 * resolves all five children in a fixed order. The first one that is absent ends binding with a
 * NullPointerException carrying its resource name, so no holder with a missing child is ever
 * returned.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CarefullyCheckLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; must be a LinearLayout for bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by id like the other children, not taken from the root.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only by bind once all five children are found.
   */
  private CarefullyCheckLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull ListView lvList,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.lvList = lvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarefullyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView on it throws.
   */
  @NonNull
  public static CarefullyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment under this method's control while still letting the
    // inflater create params for parent.
    View root = inflater.inflate(R.layout.carefully_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarefullyCheckLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Checked in the order ll_bottom, lv_list, tv_cancel, tv_confirm, tv_title; e.g. a layout
    // lacking tv_cancel and tv_title reports tv_cancel.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with every lookup non-null.
      return new CarefullyCheckLayoutBinding((LinearLayout) rootView, llBottom, lvList, tvCancel,
          tvConfirm, tvTitle);
    }
    // Uses the id's resource name so the message points at the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
