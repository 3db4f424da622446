/*
 * Binds the public_add_patient layout, a LinearLayout root holding an EmptyView, two text views
 * and a ViewPager. inflate builds the tree and passes it to bind, which looks up the four children
 * by id, exposes the root a second time as container, and throws naming the first id it cannot
 * find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class PublicAddPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Same object as the root view, because bind passes the cast root into both positions.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView pageName;

  @NonNull
  public final AppCompatTextView pageNum;

  @NonNull
  public final ViewPager viewPager;

  private PublicAddPatientBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout container,
      @NonNull AppCompatTextView pageName, @NonNull AppCompatTextView pageNum,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.container = container;
    this.pageName = pageName;
    this.pageNum = pageNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicAddPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicAddPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attaching is done by hand below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.public_add_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicAddPatientBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ev_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast sits after the ev_view check, so a root lacking ev_view reports a missing view
      // even when it is not a LinearLayout; past this point a wrong root type throws
      // ClassCastException.
      LinearLayout _rootView = (LinearLayout) rootView;

      id = R.id.tv_page_name;
      AppCompatTextView pageName = ViewBindings.findChildViewById(rootView, id);
      if (pageName == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      AppCompatTextView pageNum = ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      // vp is checked last, so its absence is reported only when all three earlier views are
      // present.
      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PublicAddPatientBinding((LinearLayout) rootView, emptyView, _rootView, pageName,
          pageNum, viewPager);
    }
    // getResourceName resolves the id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
