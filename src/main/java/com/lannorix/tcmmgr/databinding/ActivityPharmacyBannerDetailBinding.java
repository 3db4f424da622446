/*
 * Holds typed references to the activity_pharmacy_banner_detail layout: two Buttons and a
 * LinearLayout plus the app's ProgressBarWebView, all under a LinearLayout root. Either inflate
 * overload builds the tree and passes it to bind, which looks up the four children in order. bind
 * builds the binding only when all four are found and otherwise throws, naming the first one
 * missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ProgressBarWebView;

public final class ActivityPharmacyBannerDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; distinct from llBottom, which bind finds below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as ProgressBarWebView, so the view at R.id.webView must be that class or a subclass, or
   * bind throws ClassCastException when it assigns the lookup.
   */
  @NonNull
  public final ProgressBarWebView webView;

  /**
   * Reached only from bind after all four lookups succeed.
   */
  private ActivityPharmacyBannerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuy, @NonNull Button btnCall, @NonNull LinearLayout llBottom,
      @NonNull ProgressBarWebView webView) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCall = btnCall;
    this.llBottom = llBottom;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment.
   */
  @NonNull
  public static ActivityPharmacyBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmacyBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done by addView below, and only when a
    // parent is given and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pharmacy_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPharmacyBannerDetailBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // If btn_buy is found but btn_call is not, bind stops and the message names btn_call.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_call;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Unlike the other ids, this one is written webView, and that is the name the message would
      // show.
      id = R.id.webView;
      ProgressBarWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPharmacyBannerDetailBinding((LinearLayout) rootView, btnBuy, btnCall,
          llBottom, webView);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
