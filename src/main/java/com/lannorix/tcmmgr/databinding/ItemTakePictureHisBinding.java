/*
 * Inflates or wraps the item_take_picture_his layout and keeps typed references to six views: an
 * item container, four text views and a plain divider view. inflate builds the tree and passes it
 * to bind. bind looks up each child in a fixed order, remembers the id of the first one that is
 * absent, and throws with its resource name. Only when all six are found does it cast the root to
 * LinearLayout and build the binding.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemTakePictureHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout takePictureItem;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPricePre;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timeSplit;

  /**
   * This field is typed only as View, so any view class in the layout with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemTakePictureHisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout takePictureItem, @NonNull TextView orderPrice,
      @NonNull TextView orderPricePre, @NonNull TextView status, @NonNull TextView timeSplit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.takePictureItem = takePictureItem;
    this.orderPrice = orderPrice;
    this.orderPricePre = orderPricePre;
    this.status = status;
    this.timeSplit = timeSplit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakePictureHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakePictureHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. The add below happens only
    // when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_take_picture_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakePictureHisBinding bind(@NonNull View rootView) {
    // This is set on each failed lookup right before the break, so it is always assigned when read
    // after the block.
    int id;
    missingId: {
      LinearLayout takePictureItem = ViewBindings.findChildViewById(rootView, R.id.take_picture_item);
      if (takePictureItem == null) {
        id = R.id.take_picture_item;
        break missingId;
      }

      TextView orderPrice = ViewBindings.findChildViewById(rootView, R.id.tv_order_price);
      if (orderPrice == null) {
        id = R.id.tv_order_price;
        break missingId;
      }

      TextView orderPricePre = ViewBindings.findChildViewById(rootView, R.id.tv_order_price_pre);
      if (orderPricePre == null) {
        id = R.id.tv_order_price_pre;
        break missingId;
      }

      TextView status = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (status == null) {
        id = R.id.tv_status;
        break missingId;
      }

      TextView timeSplit = ViewBindings.findChildViewById(rootView, R.id.tv_time_split);
      if (timeSplit == null) {
        id = R.id.tv_time_split;
        break missingId;
      }

      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }

      return new ItemTakePictureHisBinding((LinearLayout) rootView, takePictureItem, orderPrice,
          orderPricePre, status, timeSplit, viewLine);
    }
    // For example, if tv_status and view_line are both missing, the name resolved here is
    // tv_status, the earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
