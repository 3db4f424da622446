/*
 * Binds the me-info layout: a LinearLayout root holding one ProgressBarWebView. inflate creates
 * the layout, and bind looks up that single child and returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ProgressBarWebView;

public final class MeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBarWebView infoContent;

  private MeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarWebView infoContent) {
    this.rootView = rootView;
    this.infoContent = infoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied with addView after inflation, so passing true requires a non-null
   * parent.
   */
  @NonNull
  public static MeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeInfoBinding bind(@NonNull View rootView) {
    // The required child is looked up; its id is reported when missing.
    int id;
    missingId: {
      id = R.id.me_info_content;
      ProgressBarWebView infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MeInfoBinding((LinearLayout) rootView, infoContent);
    }
    // Only the failed me_info_content lookup leads here, so that is always the id named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
