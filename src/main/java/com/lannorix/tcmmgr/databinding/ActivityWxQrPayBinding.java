/*
 * Binds the activity_wx_qr_pay layout, an ImageView and two TextViews looked up by id under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind resolves iv_qrcode,
 * tv_money and tv_title in that order and returns the binding if all three exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityWxQrPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView titleText;

  private ActivityWxQrPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCodeImage,
      @NonNull TextView moneyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
    this.moneyText = moneyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxQrPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxQrPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens in the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wx_qr_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxQrPayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A break sends control to the throw with id on the failing lookup. For example, id is
    // R.id.tv_money when iv_qrcode was found but tv_money was not, and tv_title is then never
    // checked.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // moneyText and titleText are both TextView, so swapping their positions here would still
      // compile but fill the wrong fields.
      return new ActivityWxQrPayBinding((LinearLayout) rootView, qrCodeImage, moneyText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
