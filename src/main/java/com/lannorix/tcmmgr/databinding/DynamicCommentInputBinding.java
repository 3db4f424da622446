/*
 * Binds the views of the dynamic_comment_input layout into typed fields so callers skip repeated
 * lookups. A caller either inflates the layout through an inflate overload, and both overloads end
 * in bind, or passes an already inflated root to bind directly. bind looks up the send button and
 * the content field under the root and throws with the missing id's resource name if either is
 * absent. It also exposes the root a second time as inputContainer.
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

public final class DynamicCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText editContent;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root, not by
   * searching for it.
   */
  @NonNull
  public final LinearLayout inputContainer;

  private DynamicCommentInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText editContent, @NonNull LinearLayout inputContainer) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editContent = editContent;
    this.inputContainer = inputContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent, which is
    // what bind needs, while a non-null parent still supplies layout params. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCommentInputBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      LinearLayout inputContainer = (LinearLayout) rootView;

      return new DynamicCommentInputBinding((LinearLayout) rootView, btnSend, editContent,
          inputContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
