/*
 * Binds activity_inquiry_from_home: a RelativeLayout root whose LinearLayout cv_done_inquiry and
 * ListView lv_inquiry_list become final fields. Both inflate overloads funnel into bind. bind
 * resolves the two children in order and throws on the first one it cannot find, so a returned
 * binding never holds a null field.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityInquiryFromHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cvDoneInquiry;

  @NonNull
  public final ListView lvInquiryList;

  private ActivityInquiryFromHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cvDoneInquiry, @NonNull ListView lvInquiryList) {
    this.rootView = rootView;
    this.cvDoneInquiry = cvDoneInquiry;
    this.lvInquiryList = lvInquiryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryFromHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryFromHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, but attach is always false here.
    // Attachment happens only through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_inquiry_from_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryFromHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_done_inquiry;
      LinearLayout cvDoneInquiry = ViewBindings.findChildViewById(rootView, id);
      if (cvDoneInquiry == null) {
        break missingId;
      }

      id = R.id.lv_inquiry_list;
      ListView lvInquiryList = ViewBindings.findChildViewById(rootView, id);
      if (lvInquiryList == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a RelativeLayout; any other root
      // type throws ClassCastException here.
      return new ActivityInquiryFromHomeBinding((RelativeLayout) rootView, cvDoneInquiry,
          lvInquiryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
