/*
 * Binds the delete_collect_dialog layout: a RelativeLayout root, reachable only through getRoot,
 * holding a plain View named bottom and two TextViews, tvContent and tvDelete. inflate builds the
 * view and hands it to bind, which finds the three children by id in the order bottom, tv_content,
 * tv_delete, and stops at the first one absent with a NullPointerException that names it.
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

public final class DeleteCollectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  private DeleteCollectDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull TextView tvContent, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteCollectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.delete_collect_dialog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteCollectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      // Typed as View, so any widget with id bottom satisfies the lookup; only its absence fails.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // id is updated before each lookup, so after a break it names the failed child, e.g.
      // tv_content when bottom was found.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast runs only after all three children resolve, and throws ClassCastException if
      // the root is not a RelativeLayout.
      return new DeleteCollectDialogBinding((RelativeLayout) rootView, bottom, tvContent, tvDelete);
    }
    // Only reached through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
