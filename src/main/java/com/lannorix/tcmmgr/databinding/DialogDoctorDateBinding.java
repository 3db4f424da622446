/*
 * Binds the dialog_doctor_date layout, a ConstraintLayout root that must contain one
 * IRecyclerView. inflate produces the tree and delegates to bind, which performs the single lookup
 * and either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;

public final class DialogDoctorDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IRecyclerView dialogDoctorRv;

  /**
   * Private; bind is the only caller and has already ensured dialogDoctorRv is non-null.
   */
  private DialogDoctorDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull IRecyclerView dialogDoctorRv) {
    this.rootView = rootView;
    this.dialogDoctorRv = dialogDoctorRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoctorDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoctorDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps this call returning the layout root; when attachToParent is true the next line
    // adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_doctor_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorDateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_doctor_rv;
      // The found view must be an IRecyclerView or a subclass, otherwise the inferred cast throws
      // ClassCastException.
      IRecyclerView dialogDoctorRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDoctorRv == null) {
        break missingId;
      }

      // Succeeds only if the layout's root element is a ConstraintLayout.
      return new DialogDoctorDateBinding((ConstraintLayout) rootView, dialogDoctorRv);
    }
    // Reached when the single lookup returns null; the message then carries the resource name of
    // dialog_doctor_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
