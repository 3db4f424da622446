/*
 * Binds the payment screen layout, whose only required child is a `WebView` under id
 * `cmb_pay_view`. `inflate` builds the tree and passes its root to `bind`, which returns a binding
 * holding the `LinearLayout` root and that `WebView`, or throws when the `WebView` is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityCmbPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView payWebView;

  private ActivityCmbPayBinding(@NonNull LinearLayout rootView, @NonNull WebView payWebView) {
    this.rootView = rootView;
    this.payWebView = payWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmbPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmbPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to `parent` only on request, so `parent` must
    // be non-null whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_cmb_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmbPayBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, `id` still holds `R.id.cmb_pay_view`, which the lines below turn into its full
    // resource name for the exception message.
    missingId: {
      id = R.id.cmb_pay_view;
      WebView payWebView = ViewBindings.findChildViewById(rootView, id);
      if (payWebView == null) {
        break missingId;
      }

      return new ActivityCmbPayBinding((LinearLayout) rootView, payWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
