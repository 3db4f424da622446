/*
 * Wraps the check-in dialog layout in a typed holder: a RelativeLayout root with a bottom view, a
 * store RecyclerView, and cancel, check-in, content and hint text views. Both inflate overloads
 * finish in bind, which resolves the six children by ID in a fixed order. It then either builds
 * the holder or throws, naming the first ID it could not find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CheckinDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view type carries R.id.bottom is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView checkInText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView hintText;

  private CheckinDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull RecyclerView storeList, @NonNull TextView cancelText, @NonNull TextView checkInText,
      @NonNull TextView contentText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.storeList = storeList;
    this.cancelText = cancelText;
    this.checkInText = checkInText;
    this.contentText = contentText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.checkin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The checks run in the order bottom, rv_store, tv_cancel, tv_check_in, tv_content, tv_hint;
    // the first null breaks out with id holding that view's ID.
    missingId: {
      id = R.id.bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView checkInText = ViewBindings.findChildViewById(rootView, id);
      if (checkInText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // All six views were found; the root must be a RelativeLayout for this cast.
      return new CheckinDialogBinding((RelativeLayout) rootView, bottomView, storeList, cancelText,
          checkInText, contentText, hintText);
    }
    // Example: with bottom and rv_store present but tv_cancel missing, id is R.id.tv_cancel and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
