/*
 * Binds the menu-edit layout, rooted in a LinearLayout, to its confirm and delete buttons, two
 * edit fields, three divider views, an options list and four text views. Callers either inflate a
 * fresh tree or bind an existing root. bind resolves all twelve ids in declaration order, and the
 * first absent one stops binding with an exception carrying its resource name. A returned instance
 * therefore always has every field non-null, and its references never change.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

public final class ActivityMenuEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatEditText etDiyLink;

  @NonNull
  public final AppCompatEditText etMenuName;

  /**
   * line, lineBottom and lineTemp are typed as plain View, so bind accepts any widget with these
   * ids and callers get only View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTemp;

  /**
   * Uses the project's own list type; the lookup cast requires the layout widget to be that class
   * or a subclass.
   */
  @NonNull
  public final ListViewForScrollView lvOptions;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvLinkTitle;

  @NonNull
  public final AppCompatTextView tvMenuNameTitle;

  @NonNull
  public final AppCompatTextView tvUsageHint;

  /**
   * Private and invoked only from bind after every lookup has succeeded, so callers cannot build a
   * partially bound instance.
   */
  private ActivityMenuEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatEditText etDiyLink, @NonNull AppCompatEditText etMenuName,
      @NonNull View line, @NonNull View lineBottom, @NonNull View lineTemp,
      @NonNull ListViewForScrollView lvOptions, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvLinkTitle, @NonNull AppCompatTextView tvMenuNameTitle,
      @NonNull AppCompatTextView tvUsageHint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.etDiyLink = etDiyLink;
    this.etMenuName = etMenuName;
    this.line = line;
    this.lineBottom = lineBottom;
    this.lineTemp = lineTemp;
    this.lvOptions = lvOptions;
    this.tvHint = tvHint;
    this.tvLinkTitle = tvLinkTitle;
    this.tvMenuNameTitle = tvMenuNameTitle;
    this.tvUsageHint = tvUsageHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; passing parent
    // still lets the root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.activity_menu_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this labeled block to the shared error path below; falling
    // through without returning cannot happen.
    missingId: {
      // Lookups run in the order listed, so when several views are missing, the one that comes
      // first here is the one reported.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.et_diy_link;
      // The generic result is cast to the variable's type at this assignment, so a widget of an
      // incompatible type throws ClassCastException rather than producing the missing-view error.
      AppCompatEditText etDiyLink = ViewBindings.findChildViewById(rootView, id);
      if (etDiyLink == null) {
        break missingId;
      }

      id = R.id.et_menu_name;
      AppCompatEditText etMenuName = ViewBindings.findChildViewById(rootView, id);
      if (etMenuName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_temp;
      View lineTemp = ViewBindings.findChildViewById(rootView, id);
      if (lineTemp == null) {
        break missingId;
      }

      id = R.id.lv_options;
      ListViewForScrollView lvOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvOptions == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      AppCompatTextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_name_title;
      AppCompatTextView tvMenuNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_usage_hint;
      AppCompatTextView tvUsageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageHint == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was handed a view that is not a
      // LinearLayout.
      return new ActivityMenuEditBinding((LinearLayout) rootView, btnConfirm, btnDelete, etDiyLink,
          etMenuName, line, lineBottom, lineTemp, lvOptions, tvHint, tvLinkTitle, tvMenuNameTitle,
          tvUsageHint);
    }
    // Example: if btn_confirm, btn_delete and et_diy_link resolve but et_menu_name does not, id is
    // R.id.et_menu_name, and the message ends with id/et_menu_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
