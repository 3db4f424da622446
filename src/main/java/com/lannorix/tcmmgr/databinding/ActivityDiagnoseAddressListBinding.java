/*
 * Binds the activity_diagnose_address_list layout, whose root is a RelativeLayout, to typed
 * fields: an EmptyView, a RecyclerView, a LinearLayout and a nested
 * IncludeWidgetToolbarBackBinding. inflate funnels into bind, which looks up each child by id,
 * builds the nested binding from the included view, and only then constructs the object. A missing
 * view ends in an exception that names its id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityDiagnoseAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvDiagnoseAddress;

  /**
   * This field is a binding of its own rather than a view; it wraps the view found under
   * toolbarLayout.
   */
  @NonNull
  public final IncludeWidgetToolbarBackBinding toolbarBack;

  /**
   * It is bound from the view with id v_add, not an id matching the field name.
   */
  @NonNull
  public final LinearLayout addLayout;

  private ActivityDiagnoseAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvDiagnoseAddress,
      @NonNull IncludeWidgetToolbarBackBinding toolbarBack, @NonNull LinearLayout addLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvDiagnoseAddress = rvDiagnoseAddress;
    this.toolbarBack = toolbarBack;
    this.addLayout = addLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnoseAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnoseAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diagnose_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnoseAddressListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_diagnose_address;
      RecyclerView rvDiagnoseAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvDiagnoseAddress == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The view under toolbarLayout is wrapped by IncludeWidgetToolbarBackBinding.bind straight
      // away, so that nested binding is built before v_add is looked up.
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      IncludeWidgetToolbarBackBinding binding_toolbarBack = IncludeWidgetToolbarBackBinding.bind(toolbarBack);

      id = R.id.v_add;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a LinearLayout root here would
      // throw a ClassCastException.
      return new ActivityDiagnoseAddressListBinding((RelativeLayout) rootView, emptyView,
          rvDiagnoseAddress, binding_toolbarBack, addLayout);
    }
    // Only the four lookups in this method set id, so the message names whichever of empty_view,
    // rv_diagnose_address, toolbarLayout or v_add failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
