/*
 * Binds an emoji grid page: a LinearLayout root holding one GridView, gv_emoji, exposed as
 * emojiGridview. Both inflate overloads pass the root to bind. bind throws a NullPointerException
 * naming the id when the grid is absent, so a returned binding always holds a non-null grid.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemEmojiGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by gv_emoji; the field name does not follow the id, so a search for one won't find
   * the other.
   */
  @NonNull
  public final GridView emojiGridview;

  private ItemEmojiGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView emojiGridview) {
    this.rootView = rootView;
    this.emojiGridview = emojiGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.item_emoji_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiGridLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gv_emoji;
      GridView emojiGridview = ViewBindings.findChildViewById(rootView, id);
      if (emojiGridview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemEmojiGridLayoutBinding((LinearLayout) rootView, emojiGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
