/*
 * Gives typed access to the announcement_header layout: add, start-date and end-date Buttons, a
 * content EditText, a guide TextView and a ListViewForScrollView, all under a LinearLayout root.
 * The inflate overloads create the tree and pass its root to bind. bind checks each of the six
 * children in turn and builds the binding only when all are present.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

public final class AnnouncementHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button announcementAdd;

  @NonNull
  public final EditText content;

  @NonNull
  public final Button endDate;

  @NonNull
  public final ListViewForScrollView lvPublic;

  @NonNull
  public final Button startDate;

  @NonNull
  public final TextView tvDoctorNoticeGuide;

  private AnnouncementHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button announcementAdd, @NonNull EditText content, @NonNull Button endDate,
      @NonNull ListViewForScrollView lvPublic, @NonNull Button startDate,
      @NonNull TextView tvDoctorNoticeGuide) {
    this.rootView = rootView;
    this.announcementAdd = announcementAdd;
    this.content = content;
    this.endDate = endDate;
    this.lvPublic = lvPublic;
    this.startDate = startDate;
    this.tvDoctorNoticeGuide = tvDoctorNoticeGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. Attaching is done only
    // by the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.announcement_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error message always names the view that returned
    // null, not an earlier one.
    missingId: {
      id = R.id.announcement_add;
      Button announcementAdd = ViewBindings.findChildViewById(rootView, id);
      if (announcementAdd == null) {
        break missingId;
      }

      // The content ID is resolved only inside this root. Another layout that reuses the same ID
      // name does not interfere with it.
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.end_date;
      Button endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.lv_public;
      ListViewForScrollView lvPublic = ViewBindings.findChildViewById(rootView, id);
      if (lvPublic == null) {
        break missingId;
      }

      id = R.id.start_date;
      Button startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor_notice_guide;
      TextView tvDoctorNoticeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorNoticeGuide == null) {
        break missingId;
      }

      // All six views were found by this point. The cast requires the header layout's root to be a
      // LinearLayout.
      return new AnnouncementHeaderBinding((LinearLayout) rootView, announcementAdd, content,
          endDate, lvPublic, startDate, tvDoctorNoticeGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
