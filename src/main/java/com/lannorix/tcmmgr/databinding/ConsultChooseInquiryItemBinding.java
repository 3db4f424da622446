/*
 * Inflates the consult_choose_inquiry_item layout, a FrameLayout holding a confirm button, a
 * delete image, a list view and a title, and binds those four children. inflate hands the new root
 * to bind, which finds each child by id in a fixed order and fails on the first one absent. The
 * root is reachable only through getRoot; the four children are public final fields.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ConsultChooseInquiryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ListView lvInquiryList;

  @NonNull
  public final AppCompatTextView title;

  private ConsultChooseInquiryItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivDelete, @NonNull ListView lvInquiryList,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDelete = ivDelete;
    this.lvInquiryList = lvInquiryList;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChooseInquiryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChooseInquiryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.consult_choose_inquiry_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChooseInquiryItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception after a break names the first missing
    // child, e.g. lv_inquiry_list when btn_confirm and iv_del were found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The field ivDelete is bound to the view whose id is iv_del; renaming either side breaks
      // the lookup.
      id = R.id.iv_del;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lv_inquiry_list;
      ListView lvInquiryList = ViewBindings.findChildViewById(rootView, id);
      if (lvInquiryList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the inflated root is not a FrameLayout.
      return new ConsultChooseInquiryItemBinding((FrameLayout) rootView, btnConfirm, ivDelete,
          lvInquiryList, title);
    }
    // Only reached through a break; the resource name gives a readable id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
