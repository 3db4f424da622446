/*
 * Connects the views of the registration list layout to typed fields. inflate inflates
 * R.layout.activity_registration_list and passes the root to bind. bind checks the required views
 * one by one in field order and builds the binding only when all are present. Otherwise it throws
 * with the name of the first missing id. The fields mix platform views with library widgets and
 * the app's own widget classes, so each element in the layout must be of a class assignable to its
 * field type.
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

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.ViewPagerCustom;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.LinearLayoutForListView;

public final class ActivityRegistrationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor. None of these fields is null on an instance built by bind,
   * because construction happens only after every lookup has succeeded.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayoutForListView addressStatusList;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final View shadeView;

  @NonNull
  public final TabLayout monthTabs;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView cleanTimeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ViewPagerCustom pager;

  /**
   * Private, so instances come only from bind. Parameters are positional, so any change in order
   * must be repeated exactly in the bind call below.
   */
  private ActivityRegistrationListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayoutForListView addressStatusList,
      @NonNull LinearLayout popupLayout, @NonNull LinearLayout timeLayout,
      @NonNull XRecyclerView recyclerView, @NonNull View shadeView, @NonNull TabLayout monthTabs,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView cleanTimeText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView timeText,
      @NonNull ViewPagerCustom pager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.addressStatusList = addressStatusList;
    this.popupLayout = popupLayout;
    this.timeLayout = timeLayout;
    this.recyclerView = recyclerView;
    this.shadeView = shadeView;
    this.monthTabs = monthTabs;
    this.addressText = addressText;
    this.cleanTimeText = cleanTimeText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root element's layout_ attributes produce no LayoutParams until the
   * caller adds the root to a container.
   */
  @NonNull
  public static ActivityRegistrationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's LinearLayout root rather
    // than the parent. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_registration_list, parent, false);
    // Calls addView on parent directly, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, or ClassCastException if a found
   * view, or the root, is not of the expected class.
   */
  @NonNull
  public static ActivityRegistrationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and goes straight to the error path after it.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_address_or_status;
      LinearLayoutForListView addressStatusList = ViewBindings.findChildViewById(rootView, id);
      if (addressStatusList == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shade;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.tab_choose_month;
      TabLayout monthTabs = ViewBindings.findChildViewById(rootView, id);
      if (monthTabs == null) {
        break missingId;
      }

      // This id and tv_time have the same names as ids in the detail layout. Here the views must
      // be AppCompatTextView, and the lookup only searches below this root.
      id = R.id.tv_address;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_clean_time;
      AppCompatTextView cleanTimeText = ViewBindings.findChildViewById(rootView, id);
      if (cleanTimeText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPagerCustom pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which the layout's top element must be.
      return new ActivityRegistrationListBinding((LinearLayout) rootView, emptyView,
          addressStatusList, popupLayout, timeLayout, recyclerView, shadeView, monthTabs,
          addressText, cleanTimeText, statusText, timeText, pager);
    }
    // id still holds the failing lookup's value. For example, a layout without vp_pager produces a
    // message ending in com.lannorix.tcmmgr:id/vp_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
