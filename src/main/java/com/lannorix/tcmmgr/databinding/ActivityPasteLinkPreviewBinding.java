/*
 * Binds the activity_paste_link_preview layout: an EditText, a SwitchItemView and a WebView under
 * a LinearLayout root. inflate builds the tree and hands the root to bind. bind looks the three
 * children up by id in that order. It returns a binding only when all three exist, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;

public final class ActivityPasteLinkPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final SwitchItemView notifySwitch;

  @NonNull
  public final WebView webView;

  /**
   * Private, so a binding comes only from bind with every view already found.
   */
  private ActivityPasteLinkPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEdit, @NonNull SwitchItemView notifySwitch,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.notifySwitch = notifySwitch;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasteLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasteLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params and the inflated root is what
    // gets bound.
    View root = inflater.inflate(R.layout.activity_paste_link_preview, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasteLinkPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    // When the block is left by a break, id holds the id of the first lookup that failed. If both
    // notify_patient and webView are absent, id is notify_patient at the break, and webView is
    // never searched for.
    missingId: {
      id = R.id.edit_dynamic_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.notify_patient;
      SwitchItemView notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view with this id that is not a WebView fails with ClassCastException on assignment, not
      // with the missing-view exception below.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPasteLinkPreviewBinding((LinearLayout) rootView, contentEdit,
          notifySwitch, webView);
    }
    // Reached only through a break, so this names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
