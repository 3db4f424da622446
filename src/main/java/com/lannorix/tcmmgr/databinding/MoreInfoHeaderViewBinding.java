/*
 * Wraps the more_info_header_view layout, a LinearLayout holding one TextView exposed as headText.
 * The inflate overloads create the root and delegate to bind, which finds the text view by id and
 * throws with its resource name if it is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class MoreInfoHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headText;

  private MoreInfoHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView headText) {
    this.rootView = rootView;
    this.headText = headText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is attached by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.more_info_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoHeaderViewBinding bind(@NonNull View rootView) {
    // Remembers the id of each lookup so a missing view can be reported by name.
    int id;
    // With a single lookup, the only way out of this block other than the return is a miss on
    // tv_head, so the exception below can only ever name that id.
    missingId: {
      id = R.id.tv_head;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      return new MoreInfoHeaderViewBinding((LinearLayout) rootView, headText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
