/*
 * Binds the logistics timeline row: a line view, a point image, and date and log text views inside
 * a FrameLayout root. Both inflate overloads create the view tree from the layout resource and
 * pass it to bind. bind resolves the four children in declaration order and stops at the first
 * missing one. The holder only stores references and sets no content on the views.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ViewLogisticsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView timeLinePoint;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLog;

  private ViewLogisticsItemBinding(@NonNull FrameLayout rootView, @NonNull View itemLine,
      @NonNull ImageView timeLinePoint, @NonNull TextView tvDate, @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.timeLinePoint = timeLinePoint;
    this.tvDate = tvDate;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent; attaching, if
    // asked, is done separately and needs parent non-null.
    View root = inflater.inflate(R.layout.view_logistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogisticsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_line;
      // itemLine is looked up as a plain View, so any view type with this ID satisfies it; the
      // typed lookups below set the class each of those children must have.
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.time_line_point;
      ImageView timeLinePoint = ViewBindings.findChildViewById(rootView, id);
      if (timeLinePoint == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      return new ViewLogisticsItemBinding((FrameLayout) rootView, itemLine, timeLinePoint, tvDate,
          tvLog);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
