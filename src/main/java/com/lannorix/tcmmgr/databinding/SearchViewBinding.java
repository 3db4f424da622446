/*
 * Holds typed references to the views of the search_view layout: a FrameLayout root with three
 * image buttons, a text input, a top bar and a transparent view. Callers inflate through either
 * inflate overload or hand an existing root to bind. bind looks up each required view by ID in a
 * fixed order and builds the binding only when all are found. The root also serves as container.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton emptyButton;

  @NonNull
  public final ImageButton upButton;

  @NonNull
  public final ImageButton voiceButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout searchTopBar;

  @NonNull
  public final View transparentView;

  private SearchViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton emptyButton,
      @NonNull ImageButton upButton, @NonNull ImageButton voiceButton,
      @NonNull FrameLayout container, @NonNull EditText searchInput,
      @NonNull RelativeLayout searchTopBar, @NonNull View transparentView) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.upButton = upButton;
    this.voiceButton = voiceButton;
    this.container = container;
    this.searchInput = searchInput;
    this.searchTopBar = searchTopBar;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params for the root.
    // Attaching is then done by hand below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each failed lookup jumps past the return to the throw below, with id still holding the ID
    // that was just searched. For example, if action_voice_btn is absent, the two buttons before
    // it were found and the message names action_voice_btn.
    missingId: {
      id = R.id.action_empty_btn;
      ImageButton emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.action_up_btn;
      ImageButton upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.action_voice_btn;
      ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // The root itself is the container, so this cast fails with ClassCastException if the root
      // is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.searchTextView;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      RelativeLayout searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.transparent_view;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      return new SearchViewBinding((FrameLayout) rootView, emptyButton, upButton, voiceButton,
          container, searchInput, searchTopBar, transparentView);
    }
    // Resolves the ID to its resource name so the exception names the missing view instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
