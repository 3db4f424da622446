/*
 * Holds typed references to the bind account layout's two buttons, btnByBrowser and btnByWechat.
 * inflate builds the tree and passes its root to bind, which finds bt_by_browser then bt_by_wechat
 * and throws for the first one missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id bt_by_browser, not btn_by_browser; renaming either side breaks bind.
   */
  @NonNull
  public final AppCompatButton btnByBrowser;

  @NonNull
  public final AppCompatButton btnByWechat;

  private ActivityBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnByBrowser, @NonNull AppCompatButton btnByWechat) {
    this.rootView = rootView;
    this.btnByBrowser = btnByBrowser;
    this.btnByWechat = btnByWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for LayoutParams but unattached; addView below does the attaching, so a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.bt_by_browser;
      AppCompatButton btnByBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnByBrowser == null) {
        break missingId;
      }

      id = R.id.bt_by_wechat;
      AppCompatButton btnByWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnByWechat == null) {
        break missingId;
      }

      // Both buttons were found; the root must be a LinearLayout for the cast to succeed.
      return new ActivityBindAccountBinding((LinearLayout) rootView, btnByBrowser, btnByWechat);
    }
    // If bt_by_browser is absent the message names it even when bt_by_wechat is missing too, since
    // the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
