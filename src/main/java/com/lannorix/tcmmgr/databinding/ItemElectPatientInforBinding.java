/*
 * Binds a patient-information list row: a LinearLayout root holding one TextView, tv_user_infor,
 * exposed as userInfor. Inflation through either overload ends in bind. bind throws a
 * NullPointerException naming the id when the text view is absent, and otherwise builds the
 * binding.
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

public final class ItemElectPatientInforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userInfor;

  private ItemElectPatientInforBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userInfor) {
    this.rootView = rootView;
    this.userInfor = userInfor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElectPatientInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElectPatientInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_elect_patient_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElectPatientInforBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_user_infor;
      TextView userInfor = ViewBindings.findChildViewById(rootView, id);
      if (userInfor == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ItemElectPatientInforBinding((LinearLayout) rootView, userInfor);
    }
    // Only reached by the break, with id still set to tv_user_infor from the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
