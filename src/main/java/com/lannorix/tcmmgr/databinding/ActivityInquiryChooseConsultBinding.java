/*
 * Binds the inquiry consult-choice layout, whose root is a RelativeLayout holding one ListView,
 * and exposes that list as a typed field. inflate produces the tree unattached, attaches it to the
 * parent on request, and passes it to bind, which returns the binding or throws with the name of
 * the missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityInquiryChooseConsultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the view with id lv_inquiry_list.
   */
  @NonNull
  public final ListView listView;

  private ActivityInquiryChooseConsultBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryChooseConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryChooseConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs, while a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_inquiry_choose_consult, parent, false);
    // A null parent together with true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryChooseConsultBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    // If lv_inquiry_list is not found, the break skips the return and id names that view in the
    // exception.
    missingId: {
      id = R.id.lv_inquiry_list;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type throws
      // ClassCastException.
      return new ActivityInquiryChooseConsultBinding((RelativeLayout) rootView, listView);
    }
    // Converts the numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
