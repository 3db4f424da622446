/*
 * Binds the cash_notice layout, a LinearLayout root holding a notice image and a call-service
 * text. inflate creates the tree, attaches it to a parent if asked, and passes it to bind. bind
 * requires both children and throws a NullPointerException naming the first one it cannot find.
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

public final class CashNoticeBinding implements ViewBinding {
  /**
   * Root of the notice, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final AppCompatTextView tvCallService;

  /**
   * Only bind constructs this, with both children already confirmed.
   */
  private CashNoticeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivNotice,
      @NonNull AppCompatTextView tvCallService) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.tvCallService = tvCallService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so supply a parent whenever
   * attaching.
   */
  @NonNull
  public static CashNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted for layout params only; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.cash_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static CashNoticeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // iv_notice is checked first, so when both children are missing the reported id is iv_notice.
    missingId: {
      id = R.id.iv_notice;
      AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tv_call_service;
      AppCompatTextView tvCallService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallService == null) {
        break missingId;
      }

      return new CashNoticeBinding((LinearLayout) rootView, ivNotice, tvCallService);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
