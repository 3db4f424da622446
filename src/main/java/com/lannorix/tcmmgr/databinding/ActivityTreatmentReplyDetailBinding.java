/*
 * Wraps the view tree inflated from the activity_treatment_reply_detail layout and exposes fifteen
 * of its descendants as public final fields, with the ConstraintLayout root kept private behind
 * getRoot. Callers get an instance through either inflate overload or by passing an already
 * inflated tree to bind. Both paths end in bind, which looks up each required id in a fixed order.
 * It then either builds the object or throws a NullPointerException naming the first id it could
 * not find. Every field is final, so the references set at construction stay the same for the life
 * of the instance.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityTreatmentReplyDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questContent;

  @NonNull
  public final TextView questInfo;

  @NonNull
  public final RecyclerView questList;

  @NonNull
  public final Button questSubmitButton;

  @NonNull
  public final TextView questSubmitContent;

  @NonNull
  public final TextView questSubmitHint;

  @NonNull
  public final Space questSubmitSpace;

  @NonNull
  public final TextView questSubmitTime;

  @NonNull
  public final TextView questSubmitTitle;

  @NonNull
  public final View questSubmitView;

  @NonNull
  public final Space questSpace;

  @NonNull
  public final TextView questStatus;

  @NonNull
  public final TextView questTime;

  @NonNull
  public final TextView questTitle;

  @NonNull
  public final View questView;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityTreatmentReplyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questContent, @NonNull TextView questInfo, @NonNull RecyclerView questList,
      @NonNull Button questSubmitButton, @NonNull TextView questSubmitContent,
      @NonNull TextView questSubmitHint, @NonNull Space questSubmitSpace,
      @NonNull TextView questSubmitTime, @NonNull TextView questSubmitTitle,
      @NonNull View questSubmitView, @NonNull Space questSpace, @NonNull TextView questStatus,
      @NonNull TextView questTime, @NonNull TextView questTitle, @NonNull View questView) {
    this.rootView = rootView;
    this.questContent = questContent;
    this.questInfo = questInfo;
    this.questList = questList;
    this.questSubmitButton = questSubmitButton;
    this.questSubmitContent = questSubmitContent;
    this.questSubmitHint = questSubmitHint;
    this.questSubmitSpace = questSubmitSpace;
    this.questSubmitTime = questSubmitTime;
    this.questSubmitTitle = questSubmitTitle;
    this.questSubmitView = questSubmitView;
    this.questSpace = questSpace;
    this.questStatus = questStatus;
    this.questTime = questTime;
    this.questTitle = questTitle;
    this.questView = questView;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower ConstraintLayout return type, so callers get
   * the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no container is available to resolve the root's
   * layout parameters against.
   */
  @NonNull
  public static ActivityTreatmentReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityTreatmentReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is left to the explicit addView below, so parent supplies
    // the root's layout params while inflate still returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_treatment_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks any required id fails at inflation
    // with the same error as a direct bind.
    return bind(root);
  }

  /**
   * Checks ids in declaration order from quest_d_content to quest_d_v. For example, if
   * quest_d_content and quest_d_info exist but quest_d_list is absent, id is left at
   * R.id.quest_d_list and the error names that entry, even if later ids are also missing.
   */
  @NonNull
  public static ActivityTreatmentReplyDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.quest_d_content;
      TextView questContent = ViewBindings.findChildViewById(rootView, id);
      if (questContent == null) {
        break missingId;
      }

      id = R.id.quest_d_info;
      TextView questInfo = ViewBindings.findChildViewById(rootView, id);
      if (questInfo == null) {
        break missingId;
      }

      id = R.id.quest_d_list;
      RecyclerView questList = ViewBindings.findChildViewById(rootView, id);
      if (questList == null) {
        break missingId;
      }

      id = R.id.quest_d_s_btn;
      Button questSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (questSubmitButton == null) {
        break missingId;
      }

      id = R.id.quest_d_s_content;
      TextView questSubmitContent = ViewBindings.findChildViewById(rootView, id);
      if (questSubmitContent == null) {
        break missingId;
      }

      id = R.id.quest_d_s_hint;
      TextView questSubmitHint = ViewBindings.findChildViewById(rootView, id);
      if (questSubmitHint == null) {
        break missingId;
      }

      id = R.id.quest_d_s_sp;
      Space questSubmitSpace = ViewBindings.findChildViewById(rootView, id);
      if (questSubmitSpace == null) {
        break missingId;
      }

      id = R.id.quest_d_s_time;
      TextView questSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (questSubmitTime == null) {
        break missingId;
      }

      id = R.id.quest_d_s_title;
      TextView questSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (questSubmitTitle == null) {
        break missingId;
      }

      id = R.id.quest_d_s_v;
      View questSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (questSubmitView == null) {
        break missingId;
      }

      id = R.id.quest_d_sp;
      Space questSpace = ViewBindings.findChildViewById(rootView, id);
      if (questSpace == null) {
        break missingId;
      }

      id = R.id.quest_d_status;
      TextView questStatus = ViewBindings.findChildViewById(rootView, id);
      if (questStatus == null) {
        break missingId;
      }

      id = R.id.quest_d_time;
      TextView questTime = ViewBindings.findChildViewById(rootView, id);
      if (questTime == null) {
        break missingId;
      }

      id = R.id.quest_d_title;
      TextView questTitle = ViewBindings.findChildViewById(rootView, id);
      if (questTitle == null) {
        break missingId;
      }

      id = R.id.quest_d_v;
      View questView = ViewBindings.findChildViewById(rootView, id);
      if (questView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityTreatmentReplyDetailBinding((ConstraintLayout) rootView, questContent,
          questInfo, questList, questSubmitButton, questSubmitContent, questSubmitHint,
          questSubmitSpace, questSubmitTime, questSubmitTitle, questSubmitView, questSpace,
          questStatus, questTime, questTitle, questView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
