/*
 * Holds typed references to the browse consilia layout: two LinearLayouts, a RecyclerView, a
 * notice TextView and the included toolbar, which is wrapped in its own
 * IncludeWidgetToolbarBackBinding. inflate builds the tree and hands it to bind, which checks
 * add_diagnose, ll_notice, rv_browse_consilia, toolbarLayout and tv_notice in that order and
 * throws for the first absent id. The root must be a LinearLayout.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityBrowseConsiliaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addDiagnose;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RecyclerView rvBrowseConsilia;

  /**
   * Binding of the include found under R.id.toolbarLayout, so the field name differs from the id
   * it is looked up by.
   */
  @NonNull
  public final IncludeWidgetToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvNotice;

  private ActivityBrowseConsiliaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addDiagnose, @NonNull LinearLayout llNotice,
      @NonNull RecyclerView rvBrowseConsilia, @NonNull IncludeWidgetToolbarBackBinding toolbar,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.addDiagnose = addDiagnose;
    this.llNotice = llNotice;
    this.rvBrowseConsilia = rvBrowseConsilia;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseConsiliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseConsiliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only uses parent for LayoutParams; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_browse_consilia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseConsiliaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.add_diagnose;
      LinearLayout addDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (addDiagnose == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.rv_browse_consilia;
      RecyclerView rvBrowseConsilia = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowseConsilia == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View since only the include's binding is kept; a missing include
      // stops here before its own bind is called.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeWidgetToolbarBackBinding binding_toolbar = IncludeWidgetToolbarBackBinding.bind(toolbar);

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new ActivityBrowseConsiliaBinding((LinearLayout) rootView, addDiagnose, llNotice,
          rvBrowseConsilia, binding_toolbar, tvNotice);
    }
    // Example: if the toolbar include is absent, id is still R.id.toolbarLayout here and the
    // message names toolbarLayout, even though tv_notice was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
