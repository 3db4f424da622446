/*
 * Binds the views of the activity_registered_brief layout to typed fields: a LinearLayout root and
 * eight required children. The children are a nested LinearLayout, a RecyclerView, a TabLayout, an
 * appcompat Toolbar, three TextViews and a ViewPagerCustom. The inflate overloads build the tree
 * and call bind, which can also wrap an existing tree. bind finds each child in a fixed order and
 * builds the binding only when all are present. It throws a NullPointerException naming the first
 * absent id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.ViewPagerCustom;

public final class ActivityRegisteredBriefBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout rather than a ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final RecyclerView rcvChoose;

  @NonNull
  public final TabLayout tabChooseMonth;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentChoose;

  @NonNull
  public final TextView tvRegDefault;

  @NonNull
  public final TextView tvTotalPeople;

  @NonNull
  public final ViewPagerCustom vpPager;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private ActivityRegisteredBriefBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddress, @NonNull RecyclerView rcvChoose,
      @NonNull TabLayout tabChooseMonth, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentChoose, @NonNull TextView tvRegDefault,
      @NonNull TextView tvTotalPeople, @NonNull ViewPagerCustom vpPager) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.rcvChoose = rcvChoose;
    this.tabChooseMonth = tabChooseMonth;
    this.toolbar = toolbar;
    this.tvCurrentChoose = tvCurrentChoose;
    this.tvRegDefault = tvRegDefault;
    this.tvTotalPeople = tvTotalPeople;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisteredBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisteredBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attach is forced to false so root is the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_registered_brief, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisteredBriefBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so a break keeps the failing id, and the fixed order means
      // only the first missing view is named.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.rcv_choose;
      RecyclerView rcvChoose = ViewBindings.findChildViewById(rootView, id);
      if (rcvChoose == null) {
        break missingId;
      }

      id = R.id.tab_choose_month;
      TabLayout tabChooseMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabChooseMonth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_choose;
      TextView tvCurrentChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChoose == null) {
        break missingId;
      }

      id = R.id.tv_reg_default;
      TextView tvRegDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDefault == null) {
        break missingId;
      }

      id = R.id.tv_total_people;
      TextView tvTotalPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPeople == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      // The assignment fixes the expected type, so the view under vp_pager must be a
      // ViewPagerCustom or a ClassCastException follows.
      ViewPagerCustom vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException once the
      // child lookups have passed.
      return new ActivityRegisteredBriefBinding((LinearLayout) rootView, llAddress, rcvChoose,
          tabChooseMonth, toolbar, tvCurrentChoose, tvRegDefault, tvTotalPeople, vpPager);
    }
    // Reached only via break. For example, if toolbar is absent while ll_address through
    // tab_choose_month were found, the message ends in <package>:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
