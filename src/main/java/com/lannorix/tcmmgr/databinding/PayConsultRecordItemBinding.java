/*
 * Binds the pay consult record item layout, a LinearLayout row with a divider view and five text
 * views, to typed fields. inflate loads the layout, attaches it only on request, then calls bind.
 * bind looks up each child by id in field order, stops at the first absent one and throws with
 * that id's resource name. The layout field is never looked up: it is the root itself, so layout
 * and getRoot() return the same object.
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

public final class PayConsultRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same instance as rootView, so padding, visibility or listeners set through either reference
   * act on the one row view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  private PayConsultRecordItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout layout, @NonNull AppCompatTextView dayText,
      @NonNull AppCompatTextView moneyText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.layout = layout;
    this.dayText = dayText;
    this.moneyText = moneyText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayConsultRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the row unattached, with layout params taken from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayConsultRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the generated layout params here; attaching is done separately below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_consult_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayConsultRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      // Typed as a plain View, so the line child can be any view class in the layout.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root doubles as the layout field with no id lookup. The cast throws ClassCastException
      // if the root is not a LinearLayout, but only after the divider was found, so a missing line
      // view is reported first.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_day;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Example: if tv_status is present but tv_time is absent, id was last set to R.id.tv_time,
      // the break skips the return, and the exception names that id.
      id = R.id.tv_time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new PayConsultRecordItemBinding((LinearLayout) rootView, divider, layout, dayText,
          moneyText, nameText, statusText, timeText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
