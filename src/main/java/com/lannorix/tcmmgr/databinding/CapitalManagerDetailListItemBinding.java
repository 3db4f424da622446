/*
 * Wraps a capital_manager_detail_list_item view, likely one per list row, with its image and three
 * text children. inflate creates and optionally attaches the view, then bind resolves each child
 * by id and fails with the first absent one. The field names drop the iv_ and tv_ prefixes of the
 * ids they come from, so code searching the layout should use the id names.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CapitalManagerDetailListItemBinding implements ViewBinding {
  /**
   * The row root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.iv_image, not R.id.image.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Found under R.id.tv_money.
   */
  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Receives children that bind has already verified, so every field is non-null from construction
   * on.
   */
  private CapitalManagerDetailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView money,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.image = image;
    this.money = money;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapitalManagerDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; inside adapters the usual call passes false
   * and lets the list attach the row.
   */
  @NonNull
  public static CapitalManagerDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the row layout params matching the
    // list's container type without adding it yet.
    View root = inflater.inflate(R.layout.capital_manager_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suited to reusing a recycled row view; the root must be a LinearLayout or the final cast
   * throws.
   */
  @NonNull
  public static CapitalManagerDetailListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Order is iv_image, tv_money, tv_name, tv_time; e.g. a row missing both tv_name and tv_time
    // reports tv_name.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new CapitalManagerDetailListItemBinding((LinearLayout) rootView, image, money, name,
          time);
    }
    // getResourceName turns the id into its full name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
