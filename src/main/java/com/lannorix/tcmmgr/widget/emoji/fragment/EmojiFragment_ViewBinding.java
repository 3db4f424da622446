/*
 * Points EmojiFragment's gvEmoji field at the R.id.gv_emoji GridView inside a given root view, and
 * nulls it again on unbind.
 */
package com.lannorix.tcmmgr.widget.emoji.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class EmojiFragment_ViewBinding implements Unbinder {
  private EmojiFragment target;

  @UiThread
  public EmojiFragment_ViewBinding(EmojiFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if source has no such view or it is not a GridView.
    target.gvEmoji = Utils.findRequiredViewAsType(source, R.id.gv_emoji, "field 'gvEmoji'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvEmoji = null;
  }
}
