/*
 * Wraps the popup_elec_material layout: a CardView root with one required LinearLayout. inflate
 * creates the tree and calls bind, which looks up that container by id. If the container is
 * absent, bind throws a NullPointerException naming its resource.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PopupElecMaterialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This is the container found under ll_list. The layout fixes no rows for it, so any list
   * content must be added through this field.
   */
  @NonNull
  public final LinearLayout listLayout;

  private PopupElecMaterialBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupElecMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupElecMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_elec_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupElecMaterialBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    // On a missing required child, id holds the resource that was not found.
    int id;
    // There is only one lookup, so the break can only carry R.id.ll_list; the labelled block keeps
    // the same failure path the other bindings use.
    missingId: {
      id = R.id.ll_list;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      return new PopupElecMaterialBinding((CardView) rootView, cardView, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
