/*
 * Binds R.layout.adapter_register: bind finds two Guidelines, an ImageView and four text views
 * under the root by id and builds the binding from them, and the inflate overloads build the
 * layout and call bind. The root must be a ConstraintLayout, and a missing id makes bind throw
 * with that id's name.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

/**
 * A view binding class for the layout named {@code R.layout.adapter_register}.
 */
public final class AdapterRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout Guidelines are invisible anchors that other views are constrained to; they
   * are bound from adp_line1 and adp_line2 even though they draw nothing.
   */
  @NonNull
  public final Guideline registerLine1;

  @NonNull
  public final Guideline registerLine2;

  @NonNull
  public final ImageView registerArrow;

  @NonNull
  public final TextView registerDate;

  @NonNull
  public final TextView registerName;

  @NonNull
  public final TextView registerNum;

  @NonNull
  public final TextView registerState;

  /**
   * Stores the views bind found; private, so an instance exists only once every lookup has
   * succeeded.
   */
  private AdapterRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline registerLine1, @NonNull Guideline registerLine2,
      @NonNull ImageView registerArrow, @NonNull TextView registerDate,
      @NonNull TextView registerName, @NonNull TextView registerNum,
      @NonNull TextView registerState) {
    this.rootView = rootView;
    this.registerLine1 = registerLine1;
    this.registerLine2 = registerLine2;
    this.registerArrow = registerArrow;
    this.registerDate = registerDate;
    this.registerName = registerName;
    this.registerNum = registerNum;
    this.registerState = registerState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, with layout params from
    // the parent when one is given; addView then attaches it if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRegisterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after the labeled block, to name the view
    // that was absent.
    int id;
    // The two Guidelines are looked up first, so if adp_line1 is absent bind throws at once with
    // id on it, before any of the six other lookups.
    missingId: {
      id = R.id.adp_line1;
      Guideline registerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (registerLine1 == null) {
        break missingId;
      }

      id = R.id.adp_line2;
      Guideline registerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (registerLine2 == null) {
        break missingId;
      }

      id = R.id.adp_register_arrow;
      ImageView registerArrow = ViewBindings.findChildViewById(rootView, id);
      if (registerArrow == null) {
        break missingId;
      }

      id = R.id.adp_register_date;
      TextView registerDate = ViewBindings.findChildViewById(rootView, id);
      if (registerDate == null) {
        break missingId;
      }

      id = R.id.adp_register_name;
      TextView registerName = ViewBindings.findChildViewById(rootView, id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.adp_register_num;
      TextView registerNum = ViewBindings.findChildViewById(rootView, id);
      if (registerNum == null) {
        break missingId;
      }

      id = R.id.adp_register_state;
      TextView registerState = ViewBindings.findChildViewById(rootView, id);
      if (registerState == null) {
        break missingId;
      }

      return new AdapterRegisterBinding((ConstraintLayout) rootView, registerLine1, registerLine2,
          registerArrow, registerDate, registerName, registerNum, registerState);
    }
    // Resources.getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
