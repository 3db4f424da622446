/*
 * Gives typed access to the two TextViews of the item_inquiry_template_fill_content layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id and either returns the binding or throws for the first id it cannot
 * find.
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

public final class ItemInquiryTemplateFillContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fillContent;

  @NonNull
  public final TextView title;

  private ItemInquiryTemplateFillContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fillContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.fillContent = fillContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryTemplateFillContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryTemplateFillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends its layout params. The addView
    // below does the attaching, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inquiry_template_fill_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryTemplateFillContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so breaking out leaves it on the first missing view.
    // With tv_fill_content found and tv_title absent, the message names tv_title.
    missingId: {
      id = R.id.tv_fill_content;
      TextView fillContent = ViewBindings.findChildViewById(rootView, id);
      if (fillContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemInquiryTemplateFillContentBinding((LinearLayout) rootView, fillContent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
