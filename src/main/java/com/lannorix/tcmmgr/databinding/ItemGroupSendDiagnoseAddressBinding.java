/*
 * Binds the diagnosis-address send item: a LinearLayout root with an image, two RelativeLayouts,
 * three text views and a bottom View. bind checks seven IDs one after another and builds the
 * binding only when each is present. The first absent ID ends the search and is reported by
 * resource name in a NullPointerException. Field types are fixed by the variables in bind, so the
 * layout must use matching view classes for each ID.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemGroupSendDiagnoseAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiagnoseAddress;

  @NonNull
  public final RelativeLayout rlDiagnoseAddress;

  /**
   * Declared as a RelativeLayout, so the view with ID tv_content must be a RelativeLayout in the
   * layout.
   */
  @NonNull
  public final RelativeLayout tvContent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  /**
   * A view of another class with this ID fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView viewStubTime;

  /**
   * Reached only from bind, once all seven lookups returned non-null views.
   */
  private ItemGroupSendDiagnoseAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDiagnoseAddress, @NonNull RelativeLayout rlDiagnoseAddress,
      @NonNull RelativeLayout tvContent, @NonNull TextView tvResult, @NonNull TextView tvTitle,
      @NonNull View vBottom, @NonNull TextView viewStubTime) {
    this.rootView = rootView;
    this.ivDiagnoseAddress = ivDiagnoseAddress;
    this.rlDiagnoseAddress = rlDiagnoseAddress;
    this.tvContent = tvContent;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.viewStubTime = viewStubTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSendDiagnoseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSendDiagnoseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, since attachToRoot is false; the optional addView that
    // follows requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_send_diagnose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSendDiagnoseAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_diagnose_address;
      ImageView ivDiagnoseAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivDiagnoseAddress == null) {
        break missingId;
      }

      id = R.id.rl_diagnose_address;
      RelativeLayout rlDiagnoseAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlDiagnoseAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RelativeLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Accepted as any View subclass, so no cast can fail for this ID.
      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.view_stub_time;
      TextView viewStubTime = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTime == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even after every
      // child was found.
      return new ItemGroupSendDiagnoseAddressBinding((LinearLayout) rootView, ivDiagnoseAddress,
          rlDiagnoseAddress, tvContent, tvResult, tvTitle, vBottom, viewStubTime);
    }
    // For example, if tv_result and v_bottom are both absent, the break at tv_result fires first,
    // so the message carries tv_result's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
