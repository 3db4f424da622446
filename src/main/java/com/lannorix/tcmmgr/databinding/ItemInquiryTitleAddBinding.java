/*
 * Binds the item_inquiry_title_add layout, whose LinearLayout root contains one EditText. inflate
 * creates the view tree, and bind checks that the et_inquiry_title child exists, returning the
 * binding or throwing with that id's resource name.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemInquiryTitleAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inquiryTitle;

  private ItemInquiryTitleAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inquiryTitle) {
    this.rootView = rootView;
    this.inquiryTitle = inquiryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryTitleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryTitleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inquiry_title_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryTitleAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so whenever the exception fires it names et_inquiry_title.
      id = R.id.et_inquiry_title;
      EditText inquiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (inquiryTitle == null) {
        break missingId;
      }

      return new ItemInquiryTitleAddBinding((LinearLayout) rootView, inquiryTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
