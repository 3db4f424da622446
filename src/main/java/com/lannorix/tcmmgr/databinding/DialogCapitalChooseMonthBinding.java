/*
 * Holds typed references to the seven required views of the dialog_capital_choose_month layout,
 * whose root is a RelativeLayout: a nested RelativeLayout, a LinearLayout, two NumberPickers and
 * three TextViews. bind resolves them one by one under the given root and calls the constructor
 * only after the last lookup succeeds. The inflate overloads first produce the root from the
 * layout resource and then delegate to bind, so both paths apply the same checks.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DialogCapitalChooseMonthBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChosen;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogCapitalChooseMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDate, @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCancel, @NonNull TextView tvChosen,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.npMonth = npMonth;
    this.npYear = npYear;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvChosen = tvChosen;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCapitalChooseMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCapitalChooseMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In the three-argument form, parent may be null only while attachToParent is false, because a
    // parent is needed for the addView call just below.
    View root = inflater.inflate(R.layout.dialog_capital_choose_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCapitalChooseMonthBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order, so if both npMonth and npYear are absent the exception names
    // npMonth, the first one tried, and npYear is never looked up.
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.npMonth;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.npYear;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new DialogCapitalChooseMonthBinding((RelativeLayout) rootView, llDate, npMonth, npYear,
          rlTitle, tvCancel, tvChosen, tvConfirm);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null; for a missing tv_confirm the message ends in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
