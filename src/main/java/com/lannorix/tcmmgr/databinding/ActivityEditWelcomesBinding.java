/*
 * Wraps the welcome-text editing layout, a LinearLayout holding one required EditText. inflate
 * builds the layout and passes the root to bind, which finds the EditText and returns the binding,
 * or throws naming edit_welcomes when it is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityEditWelcomesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText welcomesEditText;

  private ActivityEditWelcomesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText welcomesEditText) {
    this.rootView = rootView;
    this.welcomesEditText = welcomesEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWelcomesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWelcomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout parameters for that parent, while
    // adding it stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.activity_edit_welcomes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWelcomesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_welcomes;
      EditText welcomesEditText = ViewBindings.findChildViewById(rootView, id);
      if (welcomesEditText == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing EditText is reported before
      // a wrong root type would be.
      return new ActivityEditWelcomesBinding((LinearLayout) rootView, welcomesEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
