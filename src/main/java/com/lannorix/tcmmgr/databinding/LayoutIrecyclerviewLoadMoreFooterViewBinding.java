/*
 * Binds the footer container that holds the error, loading and end-of-list states, each exposed as
 * its own nested binding. inflate puts the layout's views directly inside the given root and binds
 * that root. bind finds the three children by id in a fixed order and delegates each to the
 * child's own bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class LayoutIrecyclerviewLoadMoreFooterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutIrecyclerviewLoadMoreFooterErrorViewBinding errorView;

  @NonNull
  public final LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding loadingView;

  @NonNull
  public final LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding theEndView;

  private LayoutIrecyclerviewLoadMoreFooterViewBinding(@NonNull View rootView,
      @NonNull LayoutIrecyclerviewLoadMoreFooterErrorViewBinding errorView,
      @NonNull LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding loadingView,
      @NonNull LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding theEndView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.theEndView = theEndView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to root, so the layout's views are added into root, and
    // root itself becomes the binding's root. This is why root must be non-null and why bind
    // receives root rather than a newly created view.
    inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_view, root);
    return bind(root);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break reports the first missing child, checked in the
    // order error, loading, end. If errorView is missing, the later two are never looked up.
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      LayoutIrecyclerviewLoadMoreFooterErrorViewBinding binding_errorView = LayoutIrecyclerviewLoadMoreFooterErrorViewBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // A nested bind can throw on its own. The loading child's bind searches that child for
      // progressBar and, if it is missing, throws naming that id, so this method's own message is
      // never reached.
      LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding binding_loadingView = LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding.bind(loadingView);

      id = R.id.theEndView;
      View theEndView = ViewBindings.findChildViewById(rootView, id);
      if (theEndView == null) {
        break missingId;
      }
      LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding binding_theEndView = LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding.bind(theEndView);

      // rootView here is the container passed in, not one of the children, so getRoot returns the
      // view that holds all three states.
      return new LayoutIrecyclerviewLoadMoreFooterViewBinding(rootView, binding_errorView,
          binding_loadingView, binding_theEndView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
