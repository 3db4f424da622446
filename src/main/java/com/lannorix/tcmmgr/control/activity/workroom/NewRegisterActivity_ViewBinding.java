/*
 * Connects NewRegisterActivity's annotated fields to views in its layout and sends taps on the
 * choose-patient link and the prescription button to onViewClicked. The constructor looks up every
 * view by id and fails at once if one is missing. unbind undoes this: it nulls the fields and
 * removes both listeners.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class NewRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the binding has already been
   * released.
   */
  private NewRegisterActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View choosePatientView;

  private View prescriptionView;

  @UiThread
  public NewRegisterActivity_ViewBinding(NewRegisterActivity target) {
    // The one-argument form binds against the window's decor view, which holds the content set by
    // setContentView, so the binding must be created after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegisterActivity_ViewBinding(final NewRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_new_rg_year, "field 'tvAge'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_new_rg_name, "field 'edtName'", EditText.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.rg_sex_group, "field 'sexGroup'", RadioGroup.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_new_rg_phone, "field 'edtPhone'", EditText.class);
    target.edtComplaint = Utils.findRequiredViewAsType(source, R.id.edt_mg_complaint, "field 'edtComplaint'", EditText.class);
    target.edtPresent = Utils.findRequiredViewAsType(source, R.id.edt_mg_present, "field 'edtPresent'", EditText.class);
    target.edtPast = Utils.findRequiredViewAsType(source, R.id.edt_mg_past, "field 'edtPast'", EditText.class);
    target.edtPhysical = Utils.findRequiredViewAsType(source, R.id.edt_mg_physical, "field 'edtPhysical'", EditText.class);
    target.edtDiagnosis = Utils.findRequiredViewAsType(source, R.id.edt_mg_diagnosis, "field 'edtDiagnosis'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cdv_view, "field 'cardView'", CardView.class);
    target.hintRv = Utils.findRequiredViewAsType(source, R.id.rv_auto_info, "field 'hintRv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_new_rg, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_rg_choose_patient, "method 'onViewClicked'");
    choosePatientView = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prescription, "method 'onViewClicked'");
    prescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRegisterActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvAge = null;
    target.edtName = null;
    target.sexGroup = null;
    target.edtPhone = null;
    target.edtComplaint = null;
    target.edtPresent = null;
    target.edtPast = null;
    target.edtPhysical = null;
    target.edtDiagnosis = null;
    target.cardView = null;
    target.hintRv = null;
    target.scrollView = null;

    // Removing the listeners stops these views from keeping the binding and its activity
    // reachable.
    choosePatientView.setOnClickListener(null);
    choosePatientView = null;
    prescriptionView.setOnClickListener(null);
    prescriptionView = null;
  }
}
