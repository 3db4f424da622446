/*
 * Binds the fragment_save_common_presp layout, whose root is a CardView rather than a
 * LinearLayout, and its one required AppCompatTextView, tv_know. inflate builds the tree, and bind
 * finds tv_know or throws an exception naming the missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class FragmentSaveCommonPrespBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvKnow;

  private FragmentSaveCommonPrespBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveCommonPrespBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveCommonPrespBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the CardView root itself is returned and bound; it joins
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_save_common_presp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveCommonPrespBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_know;
      AppCompatTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView, or this cast throws ClassCastException.
      return new FragmentSaveCommonPrespBinding((CardView) rootView, tvKnow);
    }
    // getResourceName expands the failed id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
