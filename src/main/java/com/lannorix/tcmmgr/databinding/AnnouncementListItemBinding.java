/*
 * Gives typed access to one row of the announcement_list_item layout: content, date and delete
 * TextViews plus a plain View used as a line, under a RelativeLayout root. inflate creates the row
 * and bind finds the four children, throwing with the first missing ID.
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

public final class AnnouncementListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  /**
   * Typed as a plain View, so any widget with this ID is accepted by the lookup.
   */
  @NonNull
  public final View line;

  private AnnouncementListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull TextView date, @NonNull TextView delete,
      @NonNull View line) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.delete = delete;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Rows built for an adapter would normally
    // pass false so the list, not this code, attaches them.
    View root = inflater.inflate(R.layout.announcement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementListItemBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null, leaving id set to that view's resource for the message
    // below.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The row root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AnnouncementListItemBinding((RelativeLayout) rootView, content, date, delete,
          line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
