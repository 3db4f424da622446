/*
 * Binds activity_invoice: a RelativeLayout root with an EditText, two RadioButtons, a header
 * RelativeLayout and an included toolbar layout. bind finds each child by id in order and wraps
 * the include's root in IncludeWidgetToolbarBackBinding, so flView is that include's binding
 * rather than a View. It throws naming the first missing id, and both inflate overloads create the
 * tree and defer to bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludeWidgetToolbarBackBinding flView;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RelativeLayout rlHead;

  private ActivityInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull IncludeWidgetToolbarBackBinding flView, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flView = flView;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so parent only provides layout params; a request to attach is
    // honoured by the addView call below.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_view;
      // The include's root is fetched as a plain View and bound only after the null check.
      // IncludeWidgetToolbarBackBinding.bind runs before rb_no, rb_yes and rl_head are looked up.
      View flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }
      IncludeWidgetToolbarBackBinding binding_flView = IncludeWidgetToolbarBackBinding.bind(flView);

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      return new ActivityInvoiceBinding((RelativeLayout) rootView, etContent, binding_flView, rbNo,
          rbYes, rlHead);
    }
    // Reached only via a break, with id holding the first lookup that returned null, for example
    // R.id.rb_yes if only that radio button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
