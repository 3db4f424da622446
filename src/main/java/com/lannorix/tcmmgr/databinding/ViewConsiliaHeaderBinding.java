/*
 * Gives typed access to the view_consilia_header layout: its root LinearLayout, the nested search
 * binding and the to_settle_consilia item. Both inflate overloads end in bind, and bind can also
 * be called on a view already inflated from that layout. bind looks up the two required children
 * in a fixed order and builds the holder only when both exist, so every public field of a returned
 * instance is non-null.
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
import com.lannorix.tcmmgr.widget.me.MeItemView;

public final class ViewConsiliaHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ViewSearchBinding search;

  @NonNull
  public final MeItemView toSettleConsilia;

  private ViewConsiliaHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ViewSearchBinding search,
      @NonNull MeItemView toSettleConsilia) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.search = search;
    this.toSettleConsilia = toSettleConsilia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsiliaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsiliaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself. parent
    // only supplies layout params, and when attachToParent is true it must be non-null or addView
    // below fails.
    View root = inflater.inflate(R.layout.view_consilia_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsiliaHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the last id looked up, so a break reports the child that was missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      ViewSearchBinding searchBinding = ViewSearchBinding.bind(search);

      id = R.id.to_settle_consilia;
      MeItemView toSettleConsilia = ViewBindings.findChildViewById(rootView, id);
      if (toSettleConsilia == null) {
        break missingId;
      }

      return new ViewConsiliaHeaderBinding((LinearLayout) rootView, headerLayout, searchBinding,
          toSettleConsilia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
