/*
 * Binds the consult_cost_choice layout, a CardView root holding six AppCompatTextViews, and
 * exposes the root both through getRoot and as cardView. inflate builds the card and passes it to
 * bind, which resolves the text views by id in a fixed order and throws a NullPointerException
 * naming the first absent one. Fields are final and set only in the private constructor, so each
 * binding always refers to one inflated card.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ConsultCostChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView price149;

  @NonNull
  public final AppCompatTextView price29;

  @NonNull
  public final AppCompatTextView price49;

  @NonNull
  public final AppCompatTextView price9;

  @NonNull
  public final AppCompatTextView price99;

  @NonNull
  public final AppCompatTextView priceDiy;

  private ConsultCostChoiceBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView price149, @NonNull AppCompatTextView price29,
      @NonNull AppCompatTextView price49, @NonNull AppCompatTextView price9,
      @NonNull AppCompatTextView price99, @NonNull AppCompatTextView priceDiy) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.price149 = price149;
    this.price29 = price29;
    this.price49 = price49;
    this.price9 = price9;
    this.price99 = price99;
    this.priceDiy = priceDiy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultCostChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultCostChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.consult_cost_choice, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultCostChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cardView, so it needs no lookup; the cast throws ClassCastException if
      // the layout root is not a CardView, and it runs before id is first assigned.
      CardView cardView = (CardView) rootView;

      // Each field takes the suffix of its id, e.g. price149 from tv_149 and priceDiy from tv_diy;
      // lookups run in the order tv_149, tv_29, tv_49, tv_9, tv_99, tv_diy.
      id = R.id.tv_149;
      AppCompatTextView price149 = ViewBindings.findChildViewById(rootView, id);
      if (price149 == null) {
        break missingId;
      }

      id = R.id.tv_29;
      AppCompatTextView price29 = ViewBindings.findChildViewById(rootView, id);
      if (price29 == null) {
        break missingId;
      }

      id = R.id.tv_49;
      AppCompatTextView price49 = ViewBindings.findChildViewById(rootView, id);
      if (price49 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      AppCompatTextView price9 = ViewBindings.findChildViewById(rootView, id);
      if (price9 == null) {
        break missingId;
      }

      id = R.id.tv_99;
      AppCompatTextView price99 = ViewBindings.findChildViewById(rootView, id);
      if (price99 == null) {
        break missingId;
      }

      id = R.id.tv_diy;
      AppCompatTextView priceDiy = ViewBindings.findChildViewById(rootView, id);
      if (priceDiy == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and cardView.
      return new ConsultCostChoiceBinding((CardView) rootView, cardView, price149, price29, price49,
          price9, price99, priceDiy);
    }
    // id still holds the failed lookup, e.g. tv_99 when the first four resolved, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
