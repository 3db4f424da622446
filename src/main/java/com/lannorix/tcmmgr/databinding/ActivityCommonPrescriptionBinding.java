/*
 * Binds the common-prescription screen layout. `inflate` builds the tree from
 * `R.layout.activity_common_prescription` and passes the root to `bind`, which finds fifteen
 * required views and returns a binding only when all of them exist. Among them are a `ViewPager`
 * and a `TabLayout`, two `Toolbar` fields, an `EditText`, a floating action button, two
 * `IRecyclerView` lists and a plain `RecyclerView`, all held in final fields beside the
 * `FrameLayout` root. Callers read these fields directly, and the binding adds no behaviour beyond
 * the lookup.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;

public final class ActivityCommonPrescriptionBinding implements ViewBinding {
  /**
   * `mainContent` is looked up among the root's descendants, so it is a separate view from this
   * `FrameLayout` root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final FloatingActionButton fbCreateCommon;

  /**
   * `iRecyclerView` and `rvMulti` share the `IRecyclerView` type but are bound to different ids,
   * and both must exist in the layout.
   */
  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final LinearLayout llMultiSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout rlMulti;

  @NonNull
  public final IRecyclerView rvMulti;

  @NonNull
  public final RecyclerView searchChosenList;

  /**
   * `searchbar` and `toolbar` are both `Toolbar` fields bound to separate ids, so each must be
   * present for `bind` to succeed.
   */
  @NonNull
  public final Toolbar searchbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMultiEmpty;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only `bind` calls this, passing views in parameter order. Swapping two arguments of the same
   * type, such as the two `Toolbar`s or the two `IRecyclerView`s, would still compile, so keep the
   * order matched to the fields.
   */
  private ActivityCommonPrescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearchKey, @NonNull FloatingActionButton fbCreateCommon,
      @NonNull IRecyclerView iRecyclerView, @NonNull LinearLayout llMultiSearch,
      @NonNull LinearLayout llSearch, @NonNull CoordinatorLayout mainContent,
      @NonNull RelativeLayout rlMulti, @NonNull IRecyclerView rvMulti,
      @NonNull RecyclerView searchChosenList, @NonNull Toolbar searchbar, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvMultiEmpty,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.etSearchKey = etSearchKey;
    this.fbCreateCommon = fbCreateCommon;
    this.iRecyclerView = iRecyclerView;
    this.llMultiSearch = llMultiSearch;
    this.llSearch = llSearch;
    this.mainContent = mainContent;
    this.rlMulti = rlMulti;
    this.rvMulti = rvMulti;
    this.searchChosenList = searchChosenList;
    this.searchbar = searchbar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvMultiEmpty = tvMultiEmpty;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching is left to the
    // explicit `addView` below.
    View root = inflater.inflate(R.layout.activity_common_prescription, parent, false);
    // A true flag with a null `parent` ends in a `NullPointerException` from `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order with `id` set before each one, so a break leaves `id` on the
    // first missing view. Each typed assignment also throws `ClassCastException` when the found
    // view is of another type, for example if `viewpager` pointed at something other than a
    // `ViewPager`.
    missingId: {
      id = R.id.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.fb_create_common;
      FloatingActionButton fbCreateCommon = ViewBindings.findChildViewById(rootView, id);
      if (fbCreateCommon == null) {
        break missingId;
      }

      id = R.id.iRecyclerView;
      IRecyclerView iRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_multi_search;
      LinearLayout llMultiSearch = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rl_multi;
      RelativeLayout rlMulti = ViewBindings.findChildViewById(rootView, id);
      if (rlMulti == null) {
        break missingId;
      }

      id = R.id.rv_multi;
      IRecyclerView rvMulti = ViewBindings.findChildViewById(rootView, id);
      if (rvMulti == null) {
        break missingId;
      }

      id = R.id.search_chosen_list;
      RecyclerView searchChosenList = ViewBindings.findChildViewById(rootView, id);
      if (searchChosenList == null) {
        break missingId;
      }

      id = R.id.searchbar;
      Toolbar searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // `toolbar` is looked up after `searchbar`, so if both were missing the message would name
      // `searchbar`.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_multi_empty;
      TextView tvMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiEmpty == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All fifteen views were found; the cast throws if the root is not a `FrameLayout`.
      return new ActivityCommonPrescriptionBinding((FrameLayout) rootView, etSearchKey,
          fbCreateCommon, iRecyclerView, llMultiSearch, llSearch, mainContent, rlMulti, rvMulti,
          searchChosenList, searchbar, tabs, toolbar, tvEmpty, tvMultiEmpty, viewpager);
    }
    // For example, when only the last lookup fails the message reads "Missing required view with
    // ID: com.lannorix.tcmmgr:id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so `id` is always one of the id constants looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
