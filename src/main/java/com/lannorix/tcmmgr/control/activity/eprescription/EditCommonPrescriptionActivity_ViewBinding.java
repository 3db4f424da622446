package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

/**
 * Binds the views of the common prescription editor (activity_edit_common_prescription) to the
 * @BindView fields of EditCommonPrescriptionActivity.
 */
public class EditCommonPrescriptionActivity_ViewBinding implements Unbinder {
  private EditCommonPrescriptionActivity target;

  @UiThread
  public EditCommonPrescriptionActivity_ViewBinding(EditCommonPrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommonPrescriptionActivity_ViewBinding(EditCommonPrescriptionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPrescriptionName = Utils.findRequiredViewAsType(source, R.id.et_prescription_name, "field 'etPrescriptionName'", EditText.class);
    target.etDrugName = Utils.findRequiredViewAsType(source, R.id.et_drug_name, "field 'etDrugName'", EditText.class);
    target.etDrugWeight = Utils.findRequiredViewAsType(source, R.id.et_drug_weight, "field 'etDrugWeight'", EditText.class);
    target.tvDrugUnit = Utils.findRequiredViewAsType(source, R.id.tv_drug_unit, "field 'tvDrugUnit'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.searchResultListView = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'searchResultListView'", ListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDeletePrescription = Utils.findRequiredViewAsType(source, R.id.tv_delete_prescription, "field 'tvDeletePrescription'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.llEffect = Utils.findRequiredViewAsType(source, R.id.ll_effect, "field 'llEffect'", LinearLayout.class);
    target.llUsage = Utils.findRequiredViewAsType(source, R.id.ll_usage, "field 'llUsage'", LinearLayout.class);
    target.etEffect = Utils.findRequiredViewAsType(source, R.id.et_effect, "field 'etEffect'", EditText.class);
    target.etUsage = Utils.findRequiredViewAsType(source, R.id.et_usage, "field 'etUsage'", EditText.class);
    target.tvPrescribeName = Utils.findRequiredViewAsType(source, R.id.tv_prescribe_name, "field 'tvPrescribeName'", AppCompatTextView.class);
    target.tvNoMedicine = Utils.findRequiredViewAsType(source, R.id.tv_no_medicine, "field 'tvNoMedicine'", TextView.class);
    target.llSearchEmpty = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'llSearchEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCommonPrescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPrescriptionName = null;
    target.etDrugName = null;
    target.etDrugWeight = null;
    target.tvDrugUnit = null;
    target.ivAdd = null;
    target.searchResultListView = null;
    target.recyclerView = null;
    target.tvDeletePrescription = null;
    target.divider = null;
    target.llEffect = null;
    target.llUsage = null;
    target.etEffect = null;
    target.etUsage = null;
    target.tvPrescribeName = null;
    target.tvNoMedicine = null;
    target.llSearchEmpty = null;
  }
}
