/*
 * Binds the introduction_edit layout, a LinearLayout root holding one EditText, to typed fields.
 * Both inflate overloads end in bind. bind looks up the text field by id and fails at once with a
 * NullPointerException naming the id when it is absent, so a built binding never holds a null
 * view.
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

public final class IntroductionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText introductionEdit;

  private IntroductionEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText introductionEdit) {
    this.rootView = rootView;
    this.introductionEdit = introductionEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroductionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroductionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // flag below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.introduction_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroductionEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.introduction_edit;
      EditText introductionEdit = ViewBindings.findChildViewById(rootView, id);
      if (introductionEdit == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new IntroductionEditBinding((LinearLayout) rootView, introductionEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
