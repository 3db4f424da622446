/*
 * Gives typed access to the views of the standby-address editing layout, whose root is a
 * FrameLayout. inflate builds the layout from its resource and passes the root to bind, and bind
 * can also wrap a tree that already exists. bind looks up seven children in a fixed order and
 * throws on the first one absent, naming its resource. The root itself is exposed twice, through
 * getRoot and through rootLayout.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityEditStandbyAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatEditText detailAddressEditText;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final AppCompatEditText phoneEditText;

  /**
   * Same object as rootView; it is not looked up by id but taken by casting the root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ListView addressListView;

  @NonNull
  public final AppCompatTextView addressTextView;

  @NonNull
  public final AppCompatTextView deleteTextView;

  private ActivityEditStandbyAddressBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatEditText detailAddressEditText,
      @NonNull AppCompatEditText nameEditText, @NonNull AppCompatEditText phoneEditText,
      @NonNull FrameLayout rootLayout, @NonNull ListView addressListView,
      @NonNull AppCompatTextView addressTextView, @NonNull AppCompatTextView deleteTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.detailAddressEditText = detailAddressEditText;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.rootLayout = rootLayout;
    this.addressListView = addressListView;
    this.addressTextView = addressTextView;
    this.deleteTextView = deleteTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStandbyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStandbyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than the inflater; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_edit_standby_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStandbyAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; id keeps that view's identifier for
      // the error message built after the block.
      id = R.id.cdv_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edit_detail_address;
      AppCompatEditText detailAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressEditText == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // This cast runs before the lookups that follow, so a root that is not a FrameLayout throws
      // ClassCastException even if a later view such as lv_address is also missing.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.lv_address;
      ListView addressListView = ViewBindings.findChildViewById(rootView, id);
      if (addressListView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      return new ActivityEditStandbyAddressBinding((FrameLayout) rootView, cardView,
          detailAddressEditText, nameEditText, phoneEditText, rootLayout, addressListView,
          addressTextView, deleteTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending in
    // id/tv_delete when tv_delete is the missing view; an id with no resource name makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
