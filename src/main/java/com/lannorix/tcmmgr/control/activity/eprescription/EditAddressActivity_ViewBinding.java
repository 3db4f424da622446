/*
 * Binds the views of an EditAddressActivity layout to the activity's fields, and later clears
 * them. The two-argument constructor looks up each view by resource id under a root view, checks
 * its type and stores it on the target. The one-argument constructor uses the activity window's
 * decor view as that root. unbind may be called once after construction, and it sets every bound
 * field back to null.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.MarqueTextView;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, where it becomes null to mark the bindings as cleared.
   */
  private EditAddressActivity target;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content view can
    // be found, provided that content is already inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error thrown when the id is missing or the view has
    // another type, so one bad id stops the whole binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", AppCompatEditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", AppCompatEditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.editDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'editDetailAddress'", AppCompatEditText.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", ConstraintLayout.class);
    target.cdvView = Utils.findRequiredViewAsType(source, R.id.cdv_view, "field 'cdvView'", CardView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    // The view at ac_msg_tv must be the MarqueTextView widget, not a plain TextView.
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.ac_msg_tv, "field 'msgTv'", MarqueTextView.class);
    target.btnIdentify = Utils.findRequiredViewAsType(source, R.id.ac_btn_identify, "field 'btnIdentify'", TextView.class);
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.ac_edt_info, "field 'edtInfo'", EditText.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.ac_clear_tv, "field 'btnClear'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.saveCheck = Utils.findRequiredViewAsType(source, R.id.ac_save_cb, "field 'saveCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so code that runs after unbind must not
    // use them.
    target.toolbar = null;
    target.editName = null;
    target.editPhone = null;
    target.tvAddress = null;
    target.editDetailAddress = null;
    target.lvAddress = null;
    target.flParent = null;
    target.cdvView = null;
    target.tvChoose = null;
    target.msgTv = null;
    target.btnIdentify = null;
    target.edtInfo = null;
    target.btnClear = null;
    target.tvSure = null;
    target.saveCheck = null;
  }
}
