/*
 * Binds the inquiry_item layout: a LinearLayout root holding an AppCompatCheckBox under cb_title
 * and an AppCompatTextView under tv_detail. inflate creates the tree and passes it to bind, which
 * returns the holder only when both ids are found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class InquiryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbTitle;

  /**
   * This is the root itself, cast to LinearLayout, so container and getRoot() refer to the same
   * view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView tvDetail;

  private InquiryItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbTitle,
      @NonNull LinearLayout container, @NonNull AppCompatTextView tvDetail) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
    this.container = container;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root joins the parent on the next lines when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.inquiry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.cb_title;
      AppCompatCheckBox cbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbTitle == null) {
        break missingId;
      }

      // The container is not looked up by id. This cast of the root throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new InquiryItemBinding((LinearLayout) rootView, cbTitle, container, tvDetail);
    }
    // id is either cb_title or tv_detail, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
