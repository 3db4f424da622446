/*
 * Binds the dialog_record_manager layout: a LinearLayout root holding two ImageViews and one
 * TextView. Callers get a binding either from inflate, which creates the views, or by passing an
 * existing root to bind. bind resolves dialog_icon, dialog_voice and recorder_dialogtext in that
 * order, then builds the binding. It throws, naming the first ID it cannot find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DialogRecordManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final ImageView dialogVoice;

  @NonNull
  public final TextView dialogText;

  private DialogRecordManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogIcon,
      @NonNull ImageView dialogVoice, @NonNull TextView dialogText) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.dialogVoice = dialogVoice;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_record_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordManagerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the ID that failed, so the code
    // after the block reports that one view.
    missingId: {
      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_voice;
      ImageView dialogVoice = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoice == null) {
        break missingId;
      }

      // The ID here is recorder_dialogtext, so the field name does not follow the ID; search the
      // layout by this ID when changing it.
      id = R.id.recorder_dialogtext;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      return new DialogRecordManagerBinding((LinearLayout) rootView, dialogIcon, dialogVoice,
          dialogText);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
