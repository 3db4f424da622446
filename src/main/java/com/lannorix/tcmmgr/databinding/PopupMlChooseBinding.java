/*
 * Wraps the popup_ml_choose layout: a CardView root with six required text views. inflate creates
 * the tree and passes it to bind. bind resolves each child by id in a fixed sequence and returns a
 * binding only when all six are present. The first missing id becomes the message of a
 * NullPointerException, so a layout that lacks any one child cannot be bound.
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

public final class PopupMlChooseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind assigns the cast root here, so this field and getRoot() are the same CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView ml100;

  @NonNull
  public final AppCompatTextView ml120;

  @NonNull
  public final AppCompatTextView ml150;

  @NonNull
  public final AppCompatTextView ml180;

  @NonNull
  public final AppCompatTextView ml200;

  @NonNull
  public final AppCompatTextView ml250;

  /**
   * The constructor is private, so bind is the only way to create an instance. Each of the six
   * text views is passed by position, and they all share one type, so the compiler would not catch
   * a swapped argument.
   */
  private PopupMlChooseBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView ml100, @NonNull AppCompatTextView ml120,
      @NonNull AppCompatTextView ml150, @NonNull AppCompatTextView ml180,
      @NonNull AppCompatTextView ml200, @NonNull AppCompatTextView ml250) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ml100 = ml100;
    this.ml120 = ml120;
    this.ml150 = ml150;
    this.ml180 = ml180;
    this.ml200 = ml200;
    this.ml250 = ml250;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMlChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMlChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separated from inflation: the inflater never attaches the view, and addView
    // runs only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_ml_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMlChooseBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    // On a missing required child, id holds the resource that was not found.
    int id;
    // The lookup order is tv_100, tv_120, tv_150, tv_180, tv_200, tv_250. For example, if tv_180
    // and tv_250 are both missing, the first three succeed, id stops at R.id.tv_180, the later
    // lookups never run, and only tv_180 is reported.
    missingId: {
      id = R.id.tv_100;
      AppCompatTextView ml100 = ViewBindings.findChildViewById(rootView, id);
      if (ml100 == null) {
        break missingId;
      }

      id = R.id.tv_120;
      AppCompatTextView ml120 = ViewBindings.findChildViewById(rootView, id);
      if (ml120 == null) {
        break missingId;
      }

      id = R.id.tv_150;
      AppCompatTextView ml150 = ViewBindings.findChildViewById(rootView, id);
      if (ml150 == null) {
        break missingId;
      }

      id = R.id.tv_180;
      AppCompatTextView ml180 = ViewBindings.findChildViewById(rootView, id);
      if (ml180 == null) {
        break missingId;
      }

      id = R.id.tv_200;
      AppCompatTextView ml200 = ViewBindings.findChildViewById(rootView, id);
      if (ml200 == null) {
        break missingId;
      }

      id = R.id.tv_250;
      AppCompatTextView ml250 = ViewBindings.findChildViewById(rootView, id);
      if (ml250 == null) {
        break missingId;
      }

      // This return is reached only after all six lookups succeed; every other path leaves the
      // block through a break to the throw below.
      return new PopupMlChooseBinding((CardView) rootView, cardView, ml100, ml120, ml150, ml180,
          ml200, ml250);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
