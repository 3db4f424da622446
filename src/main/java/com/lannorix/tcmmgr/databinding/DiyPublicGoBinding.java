/*
 * Binds the diy_public_go layout: a RelativeLayout root holding one TextView found under the ID
 * top. inflate creates the tree and hands it to bind. bind either wraps the root and that TextView
 * or throws, naming the missing ID.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DiyPublicGoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView topText;

  private DiyPublicGoBinding(@NonNull RelativeLayout rootView, @NonNull TextView topText) {
    this.rootView = rootView;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyPublicGoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyPublicGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.diy_public_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyPublicGoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so the exception below can only ever name top.
      id = R.id.top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new DiyPublicGoBinding((RelativeLayout) rootView, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
