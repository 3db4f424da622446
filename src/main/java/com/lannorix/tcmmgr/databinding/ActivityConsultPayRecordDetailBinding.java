/*
 * Gives typed access to the consult pay record detail layout: a toolbar and five
 * AppCompatTextViews under a FrameLayout root. inflate creates the layout and hands its root to
 * bind. bind looks up the six ids in order and builds the binding only if all are present. The
 * first absent one ends the search with a NullPointerException naming it.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityConsultPayRecordDetailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBuyTime;

  @NonNull
  public final AppCompatTextView tvConsultCost;

  @NonNull
  public final AppCompatTextView tvConsultStatus;

  @NonNull
  public final AppCompatTextView tvPatientName;

  @NonNull
  public final AppCompatTextView tvReceiveTime;

  /**
   * Private and reached from bind, which passes the views in field order after each has passed its
   * null check.
   */
  private ActivityConsultPayRecordDetailBinding(@NonNull FrameLayout rootView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvBuyTime,
      @NonNull AppCompatTextView tvConsultCost, @NonNull AppCompatTextView tvConsultStatus,
      @NonNull AppCompatTextView tvPatientName, @NonNull AppCompatTextView tvReceiveTime) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBuyTime = tvBuyTime;
    this.tvConsultCost = tvConsultCost;
    this.tvConsultStatus = tvConsultStatus;
    this.tvPatientName = tvPatientName;
    this.tvReceiveTime = tvReceiveTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultPayRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultPayRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; if attaching is asked for,
    // it is done below with addView.
    View root = inflater.inflate(R.layout.activity_consult_pay_record_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultPayRecordDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Example: with toolbar and tv_buy_time present but tv_consult_cost absent, the break leaves
    // id at R.id.tv_consult_cost, and the last three lookups never run.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      AppCompatTextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_consult_cost;
      AppCompatTextView tvConsultCost = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCost == null) {
        break missingId;
      }

      id = R.id.tv_consult_status;
      AppCompatTextView tvConsultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultStatus == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      AppCompatTextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      AppCompatTextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      // Reached only after all six views were found; the cast then requires a FrameLayout root and
      // throws ClassCastException otherwise.
      return new ActivityConsultPayRecordDetailBinding((FrameLayout) rootView, toolbar, tvBuyTime,
          tvConsultCost, tvConsultStatus, tvPatientName, tvReceiveTime);
    }
    // Resolves the failing id to its full resource name, so the exception message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
