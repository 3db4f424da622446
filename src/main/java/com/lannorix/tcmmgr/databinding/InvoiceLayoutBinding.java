/*
 * Binds the invoice section layout under a LinearLayout root: an invoice text field, a radio group
 * with yes and no buttons, a choose row, a content container and a disabled-notice text. Both
 * inflate overloads pass the inflated root to bind, which finds the seven children in declaration
 * order and throws on the first absent one. A returned binding therefore never holds a null field.
 * Fields are final and set only by the private constructor.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class InvoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInvoice;

  @NonNull
  public final LinearLayout llInvoiceContent;

  /**
   * Both radio buttons are bound separately from rgInvoice; whether they sit inside that group is
   * decided by the layout, not here.
   */
  @NonNull
  public final RadioButton rbInvoiceNo;

  @NonNull
  public final RadioButton rbInvoiceYes;

  @NonNull
  public final RadioGroup rgInvoice;

  @NonNull
  public final RelativeLayout rlInvoiceChoose;

  @NonNull
  public final TextView tvInvoiceDisable;

  private InvoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etInvoice,
      @NonNull LinearLayout llInvoiceContent, @NonNull RadioButton rbInvoiceNo,
      @NonNull RadioButton rbInvoiceYes, @NonNull RadioGroup rgInvoice,
      @NonNull RelativeLayout rlInvoiceChoose, @NonNull TextView tvInvoiceDisable) {
    this.rootView = rootView;
    this.etInvoice = etInvoice;
    this.llInvoiceContent = llInvoiceContent;
    this.rbInvoiceNo = rbInvoiceNo;
    this.rbInvoiceYes = rbInvoiceYes;
    this.rgInvoice = rgInvoice;
    this.rlInvoiceChoose = rlInvoiceChoose;
    this.tvInvoiceDisable = tvInvoiceDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from it, while attachToRoot false keeps
    // it from adding the view. The flag below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.invoice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names. With et_invoice present and
      // both radio buttons absent, the break happens at rb_invoice_no.
      id = R.id.et_invoice;
      EditText etInvoice = ViewBindings.findChildViewById(rootView, id);
      if (etInvoice == null) {
        break missingId;
      }

      id = R.id.ll_invoice_content;
      LinearLayout llInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceContent == null) {
        break missingId;
      }

      id = R.id.rb_invoice_no;
      RadioButton rbInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceNo == null) {
        break missingId;
      }

      id = R.id.rb_invoice_yes;
      RadioButton rbInvoiceYes = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceYes == null) {
        break missingId;
      }

      id = R.id.rg_invoice;
      RadioGroup rgInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rgInvoice == null) {
        break missingId;
      }

      id = R.id.rl_invoice_choose;
      RelativeLayout rlInvoiceChoose = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceChoose == null) {
        break missingId;
      }

      id = R.id.tv_invoice_disable;
      TextView tvInvoiceDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDisable == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. Any other type
      // throws ClassCastException after all seven lookups have passed.
      return new InvoiceLayoutBinding((LinearLayout) rootView, etInvoice, llInvoiceContent,
          rbInvoiceNo, rbInvoiceYes, rgInvoice, rlInvoiceChoose, tvInvoiceDisable);
    }
    // The message carries the full name, e.g. "com.lannorix.tcmmgr:id/rg_invoice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
