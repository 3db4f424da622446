/*
 * Gives typed access to the help-list screen: a LinearLayout root with a toolbar, an avatar image,
 * a RecyclerView and three AppCompatTextViews. The one-argument inflate delegates to the
 * three-argument one, which inflates without attaching, adds the root to the parent when asked,
 * then hands it to bind. bind resolves the six children in a fixed order and returns a binding
 * only if every lookup succeeds; the first null ends the search and becomes an exception naming
 * that view's id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityHelpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id iv_avater.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView assistantText;

  @NonNull
  public final AppCompatTextView onlineCounselText;

  @NonNull
  public final AppCompatTextView telCounselText;

  private ActivityHelpListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView assistantText,
      @NonNull AppCompatTextView onlineCounselText, @NonNull AppCompatTextView telCounselText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.assistantText = assistantText;
    this.onlineCounselText = onlineCounselText;
    this.telCounselText = telCounselText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view, which bind then casts; had the
    // inflater attached it, it would have returned the parent instead.
    View root = inflater.inflate(R.layout.activity_help_list, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    // Lookups run in field order; if iv_avater and recyclerView are found but toolbar is not, id
    // still holds R.id.toolbar at the break and the message names toolbar, not the later views.
    missingId: {
      id = R.id.iv_avater;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_assistant;
      AppCompatTextView assistantText = ViewBindings.findChildViewById(rootView, id);
      if (assistantText == null) {
        break missingId;
      }

      id = R.id.tv_online_counsel;
      AppCompatTextView onlineCounselText = ViewBindings.findChildViewById(rootView, id);
      if (onlineCounselText == null) {
        break missingId;
      }

      id = R.id.tv_tel_counsel;
      AppCompatTextView telCounselText = ViewBindings.findChildViewById(rootView, id);
      if (telCounselText == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the cast requires the root to be a
      // LinearLayout.
      return new ActivityHelpListBinding((LinearLayout) rootView, avatarImage, recyclerView,
          toolbar, assistantText, onlineCounselText, telCounselText);
    }
    // Only reachable through a break, so id always holds the id of the missing view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
