/*
 * Binds the favorites item layout: a LinearLayout root and three AppCompatTextView children for
 * action count, title and type. inflate creates the view tree and hands it to bind. bind resolves
 * the three IDs in a fixed order and returns a binding only when all are found.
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

import com.lannorix.tcmmgr.R;

public final class ItemFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFavoritesActionCount;

  @NonNull
  public final AppCompatTextView tvFavoritesTitle;

  @NonNull
  public final AppCompatTextView tvFavoritesType;

  /**
   * Reached only from bind after every lookup succeeded, so none of the fields is null.
   */
  private ItemFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFavoritesActionCount,
      @NonNull AppCompatTextView tvFavoritesTitle, @NonNull AppCompatTextView tvFavoritesType) {
    this.rootView = rootView;
    this.tvFavoritesActionCount = tvFavoritesActionCount;
    this.tvFavoritesTitle = tvFavoritesTitle;
    this.tvFavoritesType = tvFavoritesType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorites, parent, false);
    // With attachToParent true, the root is added as the parent's last child; a null parent in
    // that case makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both tv_favorites_action_count and tv_favorites_type are
      // absent, the exception names tv_favorites_action_count.
      id = R.id.tv_favorites_action_count;
      // The lookup's result type follows the variable, so a view with this ID that is not an
      // AppCompatTextView fails with ClassCastException rather than the missing-view error.
      AppCompatTextView tvFavoritesActionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesActionCount == null) {
        break missingId;
      }

      id = R.id.tv_favorites_title;
      AppCompatTextView tvFavoritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesTitle == null) {
        break missingId;
      }

      id = R.id.tv_favorites_type;
      AppCompatTextView tvFavoritesType = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesType == null) {
        break missingId;
      }

      return new ItemFavoritesBinding((LinearLayout) rootView, tvFavoritesActionCount,
          tvFavoritesTitle, tvFavoritesType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
