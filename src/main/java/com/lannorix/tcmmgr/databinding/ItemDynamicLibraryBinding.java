/*
 * Binds a dynamic-library list row, an image and a text under a LinearLayout root, to the fields
 * img and content. The inflate overloads pass their root to bind. bind finds iv_img, then
 * tv_content, and throws a NullPointerException naming the first absent id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemDynamicLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by iv_img; the field name drops the prefix, so code refers to it as img.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView content;

  private ItemDynamicLibraryBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.img = img;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dynamic_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicLibraryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // If both views are missing, iv_img is checked first, so only it appears in the message. The
      // cast needs a LinearLayout root.
      return new ItemDynamicLibraryBinding((LinearLayout) rootView, img, content);
    }
    // The message names the id, not the field, e.g. "com.lannorix.tcmmgr:id/iv_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
