/*
 * Binds the item_inquiry_temple_choice_content layout: a LinearLayout root holding a RecyclerView
 * and a title TextView. inflate builds the tree and hands it to bind. bind looks up both children
 * in order and fails fast with the resource name of the first one that is absent.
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

public final class ItemInquiryTempleChoiceContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvView;

  @NonNull
  public final TextView title;

  private ItemInquiryTempleChoiceContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvView, @NonNull TextView title) {
    this.rootView = rootView;
    this.rcvView = rcvView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryTempleChoiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryTempleChoiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params. The conditional
    // addView then attaches the root, so passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_inquiry_temple_choice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryTempleChoiceContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.rcv_view;
      RecyclerView rcvView = ViewBindings.findChildViewById(rootView, id);
      if (rcvView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ItemInquiryTempleChoiceContentBinding((LinearLayout) rootView, rcvView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
