/*
 * Holds typed references to the archive patient complain layout's commit button, content field,
 * list, scroll view, toolbar include and reasons text. inflate builds the tree and passes its root
 * to bind, which looks up each child by id in a fixed order and throws at the first one absent,
 * naming that id. The toolbar include is kept as its own binding, and the root must be a
 * LinearLayout.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

public final class ActivityArchivePatientComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ListViewForScrollView lvView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Wrapper binding for the view found under R.id.titlebar rather than that raw View.
   */
  @NonNull
  public final IncludeWidgetToolbarBackBinding titlebar;

  @NonNull
  public final TextView tvChooseReasons;

  private ActivityArchivePatientComplainBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull EditText etContent,
      @NonNull ListViewForScrollView lvView, @NonNull ScrollView scrollView,
      @NonNull IncludeWidgetToolbarBackBinding titlebar, @NonNull TextView tvChooseReasons) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.lvView = lvView;
    this.scrollView = scrollView;
    this.titlebar = titlebar;
    this.tvChooseReasons = tvChooseReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchivePatientComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchivePatientComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here since attach is false; addView below does the
    // attaching, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_archive_patient_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchivePatientComplainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.lv_view;
      ListViewForScrollView lvView = ViewBindings.findChildViewById(rootView, id);
      if (lvView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The include is checked for presence first, then handed to its own binding before the
      // remaining lookup.
      IncludeWidgetToolbarBackBinding binding_titlebar = IncludeWidgetToolbarBackBinding.bind(titlebar);

      id = R.id.tv_choose_reasons;
      TextView tvChooseReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseReasons == null) {
        break missingId;
      }

      // All six children were found; the cast needs the root to be a LinearLayout.
      return new ActivityArchivePatientComplainBinding((LinearLayout) rootView, btnCommit,
          etContent, lvView, scrollView, binding_titlebar, tvChooseReasons);
    }
    // id holds the first absent view; for example, if btn_commit is found but et_content is not,
    // the message ends with et_content's full name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
