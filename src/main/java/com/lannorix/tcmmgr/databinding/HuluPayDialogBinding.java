/*
 * Wraps the views of the hulu_pay_dialog layout: a LinearLayout root holding one close image and
 * four text views. Both inflate overloads build the view tree and then hand it to bind, and
 * callers can also pass an already inflated tree straight to bind. bind looks up every child by ID
 * and stops at the first one that is absent. It constructs the binding only after all five lookups
 * succeed, so every public field of an instance is non-null.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class HuluPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvPayTitle;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private HuluPayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvPayTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuluPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuluPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. attachToRoot is false
    // here because attaching happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hulu_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuluPayDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      AppCompatTextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new HuluPayDialogBinding((LinearLayout) rootView, ivClose, tvBalance, tvConfirm,
          tvMoney, tvPayTitle);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if tv_money
    // is the first view that is absent, the name ends in id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
