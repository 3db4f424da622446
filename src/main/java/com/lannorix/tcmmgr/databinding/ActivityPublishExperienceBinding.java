/*
 * Inflates or binds R.layout.activity_publish_experience and gives typed access to its
 * LinearLayout root and six children: a LinearLayout, a text view, an ImageView, an EditText, a
 * CheckBox and a SquareView. Only bind creates instances, after every child has been found, so no
 * public field is ever null. Both inflate overloads delegate to bind. bind reports the first
 * absent id by its resource name in a NullPointerException and leaves the later ids unchecked.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.SquareView;

public final class ActivityPublishExperienceBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout consiliaLayout;

  @NonNull
  public final AppCompatTextView consiliaName;

  /**
   * The id R.id.doctor_avater must match the layout's spelling exactly, or bind throws for it.
   */
  @NonNull
  public final ImageView doctorAvater;

  @NonNull
  public final EditText experienceContent;

  @NonNull
  public final CheckBox hasHideConsiliaPicture;

  @NonNull
  public final SquareView squareView;

  /**
   * Private; bind is its only caller and passes the children in field order.
   */
  private ActivityPublishExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consiliaLayout, @NonNull AppCompatTextView consiliaName,
      @NonNull ImageView doctorAvater, @NonNull EditText experienceContent,
      @NonNull CheckBox hasHideConsiliaPicture, @NonNull SquareView squareView) {
    this.rootView = rootView;
    this.consiliaLayout = consiliaLayout;
    this.consiliaName = consiliaName;
    this.doctorAvater = doctorAvater;
    this.experienceContent = experienceContent;
    this.hasHideConsiliaPicture = hasHideConsiliaPicture;
    this.squareView = squareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityPublishExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in declaration order. If has_hide_consilia_picture were missing, the first
   * four would succeed, id would hold R.id.has_hide_consilia_picture at the break, and squareView
   * would not be looked up.
   */
  @NonNull
  public static ActivityPublishExperienceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.consilia_layout;
      LinearLayout consiliaLayout = ViewBindings.findChildViewById(rootView, id);
      if (consiliaLayout == null) {
        break missingId;
      }

      id = R.id.consilia_name;
      AppCompatTextView consiliaName = ViewBindings.findChildViewById(rootView, id);
      if (consiliaName == null) {
        break missingId;
      }

      id = R.id.doctor_avater;
      ImageView doctorAvater = ViewBindings.findChildViewById(rootView, id);
      if (doctorAvater == null) {
        break missingId;
      }

      id = R.id.experience_content;
      EditText experienceContent = ViewBindings.findChildViewById(rootView, id);
      if (experienceContent == null) {
        break missingId;
      }

      id = R.id.has_hide_consilia_picture;
      CheckBox hasHideConsiliaPicture = ViewBindings.findChildViewById(rootView, id);
      if (hasHideConsiliaPicture == null) {
        break missingId;
      }

      id = R.id.squareView;
      SquareView squareView = ViewBindings.findChildViewById(rootView, id);
      if (squareView == null) {
        break missingId;
      }

      return new ActivityPublishExperienceBinding((LinearLayout) rootView, consiliaLayout,
          consiliaName, doctorAvater, experienceContent, hasHideConsiliaPicture, squareView);
    }
    // Reached only via break; getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
