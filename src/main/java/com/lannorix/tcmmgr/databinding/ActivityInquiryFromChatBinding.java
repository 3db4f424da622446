/*
 * Binds the activity_inquiry_from_chat layout to typed fields: a RelativeLayout root holding a
 * ListView and a TextView. Both inflate overloads end in bind, and bind can also be called on a
 * view the caller already has. bind looks each child up by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityInquiryFromChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvInquiryList;

  @NonNull
  public final TextView tvChoose;

  private ActivityInquiryFromChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvInquiryList, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.lvInquiryList = lvInquiryList;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryFromChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryFromChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params and attaching is
    // done separately below. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_inquiry_from_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryFromChatBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, a missing tv_choose leaves id = R.id.tv_choose for the message below, even
    // though lv_inquiry_list was found.
    missingId: {
      id = R.id.lv_inquiry_list;
      ListView lvInquiryList = ViewBindings.findChildViewById(rootView, id);
      if (lvInquiryList == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      return new ActivityInquiryFromChatBinding((RelativeLayout) rootView, lvInquiryList, tvChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
