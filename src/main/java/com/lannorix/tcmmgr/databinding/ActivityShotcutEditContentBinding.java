/*
 * Inflates the activity_shotcut_edit_content layout and binds an EditText et_content, a
 * LinearLayout ll_delete_shotcut and a TextView tv_number under its LinearLayout root. bind finds
 * the three views in that order and builds the binding only when all exist; the inflate overloads
 * produce a root and hand it to bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityShotcutEditContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Bound as LinearLayout, so changing ll_delete_shotcut to another view type in the layout makes
   * bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout llDeleteShotcut;

  @NonNull
  public final TextView tvNumber;

  private ActivityShotcutEditContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout llDeleteShotcut,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llDeleteShotcut = llDeleteShotcut;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShotcutEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShotcutEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates new views, so two bindings from inflate never share a view; bind on an
    // existing root instead reads the views already under it.
    View root = inflater.inflate(R.layout.activity_shotcut_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShotcutEditContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_delete_shotcut;
      LinearLayout llDeleteShotcut = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteShotcut == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ActivityShotcutEditContentBinding((LinearLayout) rootView, etContent,
          llDeleteShotcut, tvNumber);
    }
    // Example: a root holding et_content and ll_delete_shotcut but no tv_number leaves id at
    // R.id.tv_number, so the message ends in id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
