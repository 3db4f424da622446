/*
 * Gives typed access to the thirteen views of the treat-message settings layout and to its
 * ConstraintLayout root. The inflate overloads build that layout and pass its root to bind. bind
 * looks each view up by id and either returns a fully populated instance or throws, naming the
 * first id it could not find. The Group and the ToggleButton come back as their own types, five
 * entries as TextView and six only as plain View.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityTreatMsgSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so only View members such as visibility and click listeners are reachable
   * without a cast. The same holds for the other View-typed fields.
   */
  @NonNull
  public final View treatMsgEndLine;

  @NonNull
  public final TextView treatMsgEndTitle;

  @NonNull
  public final TextView treatMsgEndTv;

  @NonNull
  public final View treatMsgEndV;

  /**
   * A ConstraintLayout Group is itself a View in the tree, so bind finds it like any other child.
   * Its visibility and elevation changes are applied to the views it references in the layout.
   */
  @NonNull
  public final Group treatMsgGroup;

  @NonNull
  public final TextView treatMsgHint;

  @NonNull
  public final View treatMsgHintLine;

  @NonNull
  public final View treatMsgStartLine;

  @NonNull
  public final TextView treatMsgStartTitle;

  @NonNull
  public final TextView treatMsgStartTv;

  @NonNull
  public final View treatMsgStartV;

  @NonNull
  public final View treatMsgToLine;

  /**
   * A ToggleButton is a CompoundButton, so its on/off state is read with isChecked and observed
   * with setOnCheckedChangeListener.
   */
  @NonNull
  public final ToggleButton treatMsgToggle;

  private ActivityTreatMsgSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View treatMsgEndLine, @NonNull TextView treatMsgEndTitle,
      @NonNull TextView treatMsgEndTv, @NonNull View treatMsgEndV, @NonNull Group treatMsgGroup,
      @NonNull TextView treatMsgHint, @NonNull View treatMsgHintLine,
      @NonNull View treatMsgStartLine, @NonNull TextView treatMsgStartTitle,
      @NonNull TextView treatMsgStartTv, @NonNull View treatMsgStartV,
      @NonNull View treatMsgToLine, @NonNull ToggleButton treatMsgToggle) {
    this.rootView = rootView;
    this.treatMsgEndLine = treatMsgEndLine;
    this.treatMsgEndTitle = treatMsgEndTitle;
    this.treatMsgEndTv = treatMsgEndTv;
    this.treatMsgEndV = treatMsgEndV;
    this.treatMsgGroup = treatMsgGroup;
    this.treatMsgHint = treatMsgHint;
    this.treatMsgHintLine = treatMsgHintLine;
    this.treatMsgStartLine = treatMsgStartLine;
    this.treatMsgStartTitle = treatMsgStartTitle;
    this.treatMsgStartTv = treatMsgStartTv;
    this.treatMsgStartV = treatMsgStartV;
    this.treatMsgToLine = treatMsgToLine;
    this.treatMsgToggle = treatMsgToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatMsgSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatMsgSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Adding the root is a separate
    // step, and that step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_treat_msg_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatMsgSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup writes id before searching, so when a view is missing, id still names it as
      // the block is left. Lookups follow alphabetical id order.
      id = R.id.treat_msg_end_line;
      View treatMsgEndLine = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgEndLine == null) {
        break missingId;
      }

      id = R.id.treat_msg_end_title;
      TextView treatMsgEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgEndTitle == null) {
        break missingId;
      }

      id = R.id.treat_msg_end_tv;
      TextView treatMsgEndTv = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgEndTv == null) {
        break missingId;
      }

      id = R.id.treat_msg_end_v;
      View treatMsgEndV = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgEndV == null) {
        break missingId;
      }

      id = R.id.treat_msg_group;
      // The generic result is cast to Group on assignment, so a view with this id but of another
      // type throws ClassCastException rather than breaking out.
      Group treatMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgGroup == null) {
        break missingId;
      }

      id = R.id.treat_msg_hint;
      TextView treatMsgHint = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgHint == null) {
        break missingId;
      }

      id = R.id.treat_msg_hint_line;
      View treatMsgHintLine = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgHintLine == null) {
        break missingId;
      }

      id = R.id.treat_msg_start_line;
      View treatMsgStartLine = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgStartLine == null) {
        break missingId;
      }

      id = R.id.treat_msg_start_title;
      TextView treatMsgStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgStartTitle == null) {
        break missingId;
      }

      id = R.id.treat_msg_start_tv;
      TextView treatMsgStartTv = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgStartTv == null) {
        break missingId;
      }

      id = R.id.treat_msg_start_v;
      View treatMsgStartV = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgStartV == null) {
        break missingId;
      }

      id = R.id.treat_msg_to_line;
      View treatMsgToLine = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgToLine == null) {
        break missingId;
      }

      id = R.id.treat_msg_toggle;
      ToggleButton treatMsgToggle = ViewBindings.findChildViewById(rootView, id);
      if (treatMsgToggle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws. It is the same object getRoot
      // later returns.
      return new ActivityTreatMsgSetBinding((ConstraintLayout) rootView, treatMsgEndLine,
          treatMsgEndTitle, treatMsgEndTv, treatMsgEndV, treatMsgGroup, treatMsgHint,
          treatMsgHintLine, treatMsgStartLine, treatMsgStartTitle, treatMsgStartTv, treatMsgStartV,
          treatMsgToLine, treatMsgToggle);
    }
    // If only treat_msg_toggle is absent, the twelve earlier lookups succeed and the message ends
    // in id/treat_msg_toggle, from getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
