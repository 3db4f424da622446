/*
 * Wraps the dialog_inquiry_setting_fee layout, a LinearLayout root holding one EditText and three
 * TextViews, all required. Both inflate overloads build the tree and then call bind; bind is also
 * usable on a tree inflated elsewhere. bind looks up the four views in field order and creates the
 * binding only when all are present, otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DialogInquirySettingFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFeeQuestion;

  @NonNull
  public final TextView tvSure;

  /**
   * Private so that every instance comes from bind with all four views already checked.
   */
  private DialogInquirySettingFeeBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull TextView tvCancel, @NonNull TextView tvFeeQuestion, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.tvCancel = tvCancel;
    this.tvFeeQuestion = tvFeeQuestion;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInquirySettingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides where getRoot() goes, and the root's layout_
    // attributes are ignored without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInquirySettingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps this call returning the layout root, which bind needs; attaching, when asked
    // for, is done by the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_inquiry_setting_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInquirySettingFeeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookup order decides the reported id: with both et_money and tv_sure absent, the message
    // names et_money because its lookup runs first.
    missingId: {
      id = R.id.et_money;
      // The view under et_money must be an EditText or a subclass, otherwise the inferred cast
      // throws ClassCastException.
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fee_question;
      TextView tvFeeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeQuestion == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogInquirySettingFeeBinding((LinearLayout) rootView, etMoney, tvCancel,
          tvFeeQuestion, tvSure);
    }
    // id holds the id assigned just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
