/*
 * Binds the capital_chart layout, a LinearLayout root with a PieGraph and five TextViews, into
 * typed fields. The inflate overloads inflate the layout and then call bind. bind looks up
 * piegraph and the five text ids in turn and throws a NullPointerException naming the first
 * missing id, so every field is set once a binding exists. The class holds only these references
 * and no logic of its own.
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
import com.lannorix.tcmmgr.widget.common.piechart.PieGraph;

public final class CapitalChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id piegraph, whose case differs from this field's name.
   */
  @NonNull
  public final PieGraph pieGraph;

  @NonNull
  public final TextView tvAllCapital;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPrescription;

  /**
   * R.id.tv_serve is also looked up by the bind_phone_activity binding. findChildViewById searches
   * only under the rootView it is given, so the shared id does not mix views from the two layouts.
   */
  @NonNull
  public final TextView tvServe;

  private CapitalChartBinding(@NonNull LinearLayout rootView, @NonNull PieGraph pieGraph,
      @NonNull TextView tvAllCapital, @NonNull TextView tvConsult, @NonNull TextView tvOther,
      @NonNull TextView tvPrescription, @NonNull TextView tvServe) {
    this.rootView = rootView;
    this.pieGraph = pieGraph;
    this.tvAllCapital = tvAllCapital;
    this.tvConsult = tvConsult;
    this.tvOther = tvOther;
    this.tvPrescription = tvPrescription;
    this.tvServe = tvServe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapitalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapitalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching; attaching happens below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.capital_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapitalChartBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.piegraph;
      // The result is assigned as PieGraph, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      PieGraph pieGraph = ViewBindings.findChildViewById(rootView, id);
      if (pieGraph == null) {
        break missingId;
      }

      id = R.id.tv_all_capital;
      TextView tvAllCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCapital == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_prescription;
      TextView tvPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescription == null) {
        break missingId;
      }

      id = R.id.tv_serve;
      TextView tvServe = ViewBindings.findChildViewById(rootView, id);
      if (tvServe == null) {
        break missingId;
      }

      // Argument order must match the constructor; the five TextViews share a type, so swapping
      // two would compile but point fields at the wrong views.
      return new CapitalChartBinding((LinearLayout) rootView, pieGraph, tvAllCapital, tvConsult,
          tvOther, tvPrescription, tvServe);
    }
    // The message names the first missing id in lookup order; for example, with tv_consult and
    // tv_serve both absent, tv_consult is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
