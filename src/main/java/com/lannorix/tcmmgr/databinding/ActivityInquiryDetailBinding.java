/*
 * Binds the inquiry-detail layout, a LinearLayout root holding a PrescriptionBottomButton and a
 * RecyclerView, and exposes both as typed fields. inflate builds the tree unattached, adds it to
 * the parent only when asked, and hands it to bind. bind looks up bottom_button and then
 * rv_detail, returning the binding only if both are found; otherwise it throws naming the first id
 * that failed.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.PrescriptionBottomButton;

public final class ActivityInquiryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id bottom_button.
   */
  @NonNull
  public final PrescriptionBottomButton bottomButton;

  /**
   * Bound from the view with id rv_detail.
   */
  @NonNull
  public final RecyclerView detailRecyclerView;

  private ActivityInquiryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PrescriptionBottomButton bottomButton,
      @NonNull RecyclerView detailRecyclerView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.detailRecyclerView = detailRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as this layout's top view for bind; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_inquiry_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    // bottom_button is checked before rv_detail; if both are missing, id still holds
    // R.id.bottom_button at the break, so only that name is reported.
    missingId: {
      id = R.id.bottom_button;
      PrescriptionBottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityInquiryDetailBinding((LinearLayout) rootView, bottomButton,
          detailRecyclerView);
    }
    // Reached only through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
