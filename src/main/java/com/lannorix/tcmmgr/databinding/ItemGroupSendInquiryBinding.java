/*
 * Binds the inquiry send item: a LinearLayout root with an inquiry TextView, a bottom View and a
 * time TextView. bind resolves those three IDs in order and returns the binding, or throws a
 * NullPointerException naming the first one not found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemGroupSendInquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInquiry;

  @NonNull
  public final View vBottom;

  @NonNull
  public final TextView viewStubTime;

  /**
   * Private, so every instance comes from bind with all fields set.
   */
  private ItemGroupSendInquiryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInquiry,
      @NonNull View vBottom, @NonNull TextView viewStubTime) {
    this.rootView = rootView;
    this.tvInquiry = tvInquiry;
    this.vBottom = vBottom;
    this.viewStubTime = viewStubTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSendInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSendInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout root; it is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_send_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSendInquiryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_inquiry;
      TextView tvInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiry == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // Kept as a plain View, so any view class with ID v_bottom passes.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.view_stub_time;
      TextView viewStubTime = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ItemGroupSendInquiryBinding((LinearLayout) rootView, tvInquiry, vBottom,
          viewStubTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
