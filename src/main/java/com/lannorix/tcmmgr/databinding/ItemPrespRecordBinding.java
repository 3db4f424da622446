/*
 * Binds the item_presp_record layout to typed references for its ten required child views. Both
 * inflate overloads end in bind, which looks each child up by id in a fixed order and builds the
 * instance only when all ten are found. If any child is missing, bind throws with the id of the
 * first one missing. Callers fill the row through the public final fields and add getRoot to
 * whatever container shows it. Instances share no state.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemPrespRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references. One call can therefore show or hide a whole set of this row's views together.
   */
  @NonNull
  public final Group gChange;

  @NonNull
  public final ImageView ivPresp;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvHerbsFee;

  @NonNull
  public final TextView tvHerbsFeeStatus;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserBuy;

  @NonNull
  public final TextView tvUsername;

  private ItemPrespRecordBinding(@NonNull LinearLayout rootView, @NonNull Group gChange,
      @NonNull ImageView ivPresp, @NonNull TextView tvDiagnose, @NonNull TextView tvFee,
      @NonNull TextView tvHerbsFee, @NonNull TextView tvHerbsFeeStatus,
      @NonNull TextView tvPayStatus, @NonNull TextView tvTime, @NonNull TextView tvUserBuy,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.gChange = gChange;
    this.ivPresp = ivPresp;
    this.tvDiagnose = tvDiagnose;
    this.tvFee = tvFee;
    this.tvHerbsFee = tvHerbsFee;
    this.tvHerbsFeeStatus = tvHerbsFeeStatus;
    this.tvPayStatus = tvPayStatus;
    this.tvTime = tvTime;
    this.tvUserBuy = tvUserBuy;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
   * layout params until the view is added somewhere.
   */
  @NonNull
  public static ItemPrespRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrespRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build matching layout
    // params without adding the view. Attaching is done by hand below so that bind always receives
    // the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_presp_record, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast only happens at the end, so a root of another type
   * passes every lookup and then fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ItemPrespRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.g_change;
      Group gChange = ViewBindings.findChildViewById(rootView, id);
      if (gChange == null) {
        break missingId;
      }

      id = R.id.iv_presp;
      ImageView ivPresp = ViewBindings.findChildViewById(rootView, id);
      if (ivPresp == null) {
        break missingId;
      }

      id = R.id.tv_diagnose;
      TextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_herbs_fee;
      TextView tvHerbsFee = ViewBindings.findChildViewById(rootView, id);
      if (tvHerbsFee == null) {
        break missingId;
      }

      id = R.id.tv_herbs_fee_status;
      TextView tvHerbsFeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHerbsFeeStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_buy;
      TextView tvUserBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBuy == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // This point is reached only when all ten lookups returned a view, which is what lets every
      // field be declared @NonNull.
      return new ItemPrespRecordBinding((LinearLayout) rootView, gChange, ivPresp, tvDiagnose, tvFee,
          tvHerbsFee, tvHerbsFeeStatus, tvPayStatus, tvTime, tvUserBuy, tvUsername);
    }
    // getResourceName returns package:type/entry. If tv_fee were the first absent view, the
    // message would end in ":id/tv_fee". Views after it in the order are never looked up, so only
    // one missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
