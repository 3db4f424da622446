/*
 * Connects the share dialog's fields to views found under a given root, by default the window's
 * decor view. Clicks on the cancel view go to onClickCancel through a debouncing listener. Every
 * lookup is required, so a missing or wrongly typed view throws during construction. unbind nulls
 * every field and removes the cancel listener; a second call throws IllegalStateException.
 */
package com.lannorix.tcmmgr.control.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class UMShareActivityDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private UMShareActivityDialog dialog;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View cancelView;

  @UiThread
  public UMShareActivityDialog_ViewBinding(UMShareActivityDialog dialog) {
    // Uses the decor view as the root, so the content view must already be set; onCreate calls
    // setContentView before binding.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public UMShareActivityDialog_ViewBinding(final UMShareActivityDialog dialog, View source) {
    this.dialog = dialog;

    dialog.hasHideConsiliaPicture = Utils.findRequiredViewAsType(source, R.id.has_hide_consilia_picture, "field 'hasHideConsiliaPicture'", CheckBox.class);
    dialog.hasHideConsiliaPictureLayout = Utils.findRequiredViewAsType(source, R.id.has_hide_consilia_picture_layout, "field 'hasHideConsiliaPictureLayout'", LinearLayout.class);
    dialog.dynamic = Utils.findRequiredViewAsType(source, R.id.dynamic, "field 'dynamic'", AppCompatTextView.class);
    dialog.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", AppCompatTextView.class);
    dialog.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", AppCompatTextView.class);
    dialog.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", AppCompatTextView.class);
    dialog.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", AppCompatTextView.class);
    dialog.qzone = Utils.findRequiredViewAsType(source, R.id.qzone, "field 'qzone'", AppCompatTextView.class);
    dialog.sina = Utils.findRequiredViewAsType(source, R.id.sina, "field 'sina'", AppCompatTextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    cancelView = view;

    // DebouncingOnClickListener filters out rapid repeat clicks before calling onClickCancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                dialog.onClickCancel();
              }
        });

  }

  @Override
  @CallSuper
  public void unbind() {
    UMShareActivityDialog target = dialog;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails the null check above.
    dialog = null;

      target.hasHideConsiliaPicture = null;
      target.hasHideConsiliaPictureLayout = null;
      target.dynamic = null;
      target.qrcode = null;
      target.weixin = null;
      target.circle = null;
      target.qq = null;
      target.qzone = null;
      target.sina = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
