/*
 * Binds RegisterEditPersonActivity's views and click handlers. The constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * to the age field, the choose-patient text and the confirm button. Every listener forwards to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class RegisterEditPersonActivity_ViewBinding implements Unbinder {
  private RegisterEditPersonActivity target;

  private View ageView;

  private View choosePatientView;

  private View prescriptionView;

  @UiThread
  public RegisterEditPersonActivity_ViewBinding(RegisterEditPersonActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterEditPersonActivity_ViewBinding(final RegisterEditPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    // The age view is both bound as a field and given a click handler. The description string
    // appears in the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_new_rg_year, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_new_rg_year, "field 'tvAge'", EditText.class);
    ageView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_new_rg_name, "field 'edtName'",
        EditText.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.rg_sex_group, "field 'sexGroup'",
        RadioGroup.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_new_rg_phone, "field 'edtPhone'",
        EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cdv_view, "field 'cardView'",
        CardView.class);
    target.hintRv = Utils.findRequiredViewAsType(source, R.id.rv_auto_info, "field 'hintRv'",
        RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_rg_choose_patient, "method 'onViewClicked'");
    choosePatientView = view;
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
    RegisterEditPersonActivity target = this.target;
    // unbind may be called only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvAge = null;
    target.edtName = null;
    target.sexGroup = null;
    target.edtPhone = null;
    target.cardView = null;
    target.hintRv = null;

    // Listeners are removed and the view references dropped, so the binding keeps nothing from the
    // activity's layout.
    ageView.setOnClickListener(null);
    ageView = null;
    choosePatientView.setOnClickListener(null);
    choosePatientView = null;
    prescriptionView.setOnClickListener(null);
    prescriptionView = null;
  }
}
