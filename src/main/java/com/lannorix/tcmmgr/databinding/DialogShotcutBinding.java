/*
 * Binds the dialog_shotcut layout: a LinearLayout root with six required children, found under
 * ev_view, ll_tab, rl_cancle, tb_view, tv_manager and vp_pager. The inflate overloads create the
 * views and pass the root to bind. bind resolves the children in that order into typed fields,
 * including the app's own EmptyView and TabLayoutTop. If any child is absent, bind throws instead
 * of returning a binding.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.tab.TabLayoutTop;

public final class DialogShotcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's EmptyView, so the layout must declare that exact class under ev_view for
   * the assignment from findChildViewById to succeed at run time.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final TabLayoutTop tabLayout;

  @NonNull
  public final TextView managerText;

  @NonNull
  public final ViewPager pager;

  private DialogShotcutBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull LinearLayout tabContainer, @NonNull RelativeLayout cancelLayout,
      @NonNull TabLayoutTop tabLayout, @NonNull TextView managerText, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tabContainer = tabContainer;
    this.cancelLayout = cancelLayout;
    this.tabLayout = tabLayout;
    this.managerText = managerText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShotcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShotcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below attaches it only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_shotcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShotcutBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each lookup, so if, for example, tb_view is missing, the exception
    // names tb_view and tv_manager and vp_pager are never searched.
    missingId: {
      id = R.id.ev_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // rl_cancle is also used by dialog_payment_delivery_method. The search is limited to this
      // rootView's descendants, so the shared ID does not clash.
      id = R.id.rl_cancle;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TabLayoutTop tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView managerText = ViewBindings.findChildViewById(rootView, id);
      if (managerText == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogShotcutBinding((LinearLayout) rootView, emptyView, tabContainer, cancelLayout,
          tabLayout, managerText, pager);
    }
    // getResourceName throws Resources.NotFoundException for an ID it cannot resolve; otherwise
    // its result fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
