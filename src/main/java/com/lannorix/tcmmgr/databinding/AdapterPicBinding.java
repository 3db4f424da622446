/*
 * Wraps R.layout.adapter_pic, a ConstraintLayout root holding one ImageView with the id adp_pic.
 * bind finds that view, and the inflate overloads build the layout and pass it to bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

/**
 * A view binding class for the layout named {@code R.layout.adapter_pic}.
 */
public final class AdapterPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pic;

  private AdapterPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pic) {
    this.rootView = rootView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it;
    // addView does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPicBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a null result always leaves id at adp_pic, so the exception names that
    // id.
    missingId: {
      id = R.id.adp_pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a ConstraintLayout.
      return new AdapterPicBinding((ConstraintLayout) rootView, pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
