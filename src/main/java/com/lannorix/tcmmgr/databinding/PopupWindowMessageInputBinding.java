/*
 * Gives typed access to the views of the popup_window_message_input layout. inflate builds the
 * view tree and hands it to bind, which finds four required text views by id under the
 * LinearLayout root and builds the holder, with the root also filling the container field. Any
 * child that is not found makes bind throw rather than return a partial binding.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PopupWindowMessageInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, because bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView camera;

  @NonNull
  public final AppCompatTextView diagnoseAddress;

  @NonNull
  public final AppCompatTextView photo;

  @NonNull
  public final AppCompatTextView takingFeedback;

  private PopupWindowMessageInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatTextView camera,
      @NonNull AppCompatTextView diagnoseAddress, @NonNull AppCompatTextView photo,
      @NonNull AppCompatTextView takingFeedback) {
    this.rootView = rootView;
    this.container = container;
    this.camera = camera;
    this.diagnoseAddress = diagnoseAddress;
    this.photo = photo;
    this.takingFeedback = takingFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.popup_window_message_input, parent, false);
    // Attaching happens here, so attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMessageInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    LinearLayout _rootView = (LinearLayout) rootView;
    // The root cast just above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any child is checked.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the failed one; with ll_camera
      // and ll_photo both absent, the message names ll_camera.
      id = R.id.ll_camera;
      AppCompatTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.ll_diagnose_address;
      AppCompatTextView diagnoseAddress = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseAddress == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      AppCompatTextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.ll_taking_feedback;
      AppCompatTextView takingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (takingFeedback == null) {
        break missingId;
      }

      return new PopupWindowMessageInputBinding((LinearLayout) rootView, _rootView, camera,
          diagnoseAddress, photo, takingFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
