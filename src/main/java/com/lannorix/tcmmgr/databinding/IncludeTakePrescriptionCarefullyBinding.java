/*
 * Binds a layout with a LinearLayout root that holds two CarefullyChosenView children and an
 * AppCompatTextView. Both inflate overloads inflate the layout and call bind. bind looks up
 * carefully_view, normal_view and tv_what_carefully by id and throws on the first one absent. The
 * container field is the root cast to LinearLayout, so it is the same view that getRoot returns.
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
import com.lannorix.tcmmgr.widget.common.Electron.CarefullyChosenView;

public final class IncludeTakePrescriptionCarefullyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * carefullyView and normalView share a type but have separate ids, so each field is fixed only
   * by the id that bind searches for it.
   */
  @NonNull
  public final CarefullyChosenView carefullyView;

  /**
   * Not looked up by id; bind sets it to the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CarefullyChosenView normalView;

  @NonNull
  public final AppCompatTextView tvWhatCarefully;

  private IncludeTakePrescriptionCarefullyBinding(@NonNull LinearLayout rootView,
      @NonNull CarefullyChosenView carefullyView, @NonNull LinearLayout container,
      @NonNull CarefullyChosenView normalView, @NonNull AppCompatTextView tvWhatCarefully) {
    this.rootView = rootView;
    this.carefullyView = carefullyView;
    this.container = container;
    this.normalView = normalView;
    this.tvWhatCarefully = tvWhatCarefully;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTakePrescriptionCarefullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTakePrescriptionCarefullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_take_prescription_carefully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTakePrescriptionCarefullyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the lookup that failed, for example R.id.normal_view when that view is
    // absent, and the later lookups are skipped.
    missingId: {
      id = R.id.carefully_view;
      CarefullyChosenView carefullyView = ViewBindings.findChildViewById(rootView, id);
      if (carefullyView == null) {
        break missingId;
      }

      // This cast does not change id. A root that is not a LinearLayout throws ClassCastException
      // here, before normal_view is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.normal_view;
      CarefullyChosenView normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.tv_what_carefully;
      // The assignment to AppCompatTextView casts the result, so a view with this id that has
      // another type throws ClassCastException instead of the missing-view error.
      AppCompatTextView tvWhatCarefully = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatCarefully == null) {
        break missingId;
      }

      return new IncludeTakePrescriptionCarefullyBinding((LinearLayout) rootView, carefullyView,
          container, normalView, tvWhatCarefully);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
