/*
 * Binds a layout with a RelativeLayout root and two image views and two text views, all found by
 * id. Both inflate overloads inflate the layout and pass the root to bind. bind looks up the four
 * children in a fixed order and either returns a binding with every field set or throws for the
 * first id that is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class IncludeMeAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView meAuthTitle;

  @NonNull
  public final TextView meItemContent;

  @NonNull
  public final ImageView meItemIcon;

  /**
   * Only bind calls this, and it does so after finding each child, so no field ends up null.
   */
  private IncludeMeAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView meAuthTitle, @NonNull TextView meItemContent, @NonNull ImageView meItemIcon) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.meAuthTitle = meAuthTitle;
    this.meItemContent = meItemContent;
    this.meItemIcon = meItemIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is a separate addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_me_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMeAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order arrow, me_auth_title, me_item_content, me_item_icon. A break leaves
    // id at the lookup that failed, so if me_item_content is the only view missing, the message
    // names that id.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.me_auth_title;
      TextView meAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (meAuthTitle == null) {
        break missingId;
      }

      id = R.id.me_item_content;
      TextView meItemContent = ViewBindings.findChildViewById(rootView, id);
      if (meItemContent == null) {
        break missingId;
      }

      id = R.id.me_item_icon;
      ImageView meItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (meItemIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new IncludeMeAuthBinding((RelativeLayout) rootView, arrow, meAuthTitle, meItemContent,
          meItemIcon);
    }
    // Converts the failed id to its resource name so that the message identifies the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
