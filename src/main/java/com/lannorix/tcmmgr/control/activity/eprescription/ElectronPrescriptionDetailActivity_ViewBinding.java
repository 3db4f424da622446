/*
 * Looks up each view of the prescription detail screen by resource ID under a root view, stores it
 * in the matching field of the activity, and later clears those fields. The one-argument
 * constructor takes the window's decor view as the root and hands off to the two-argument
 * constructor, which does every lookup. The only state kept here is the target reference. It is
 * set when binding and cleared by unbind, so each binding can be unbound exactly once. The
 * activity's layout must already be set when the binding is built, or the required lookups fail.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

import me.iwf.photopicker.utils.photoview.PhotoView;

public class ElectronPrescriptionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose view fields are filled in; non-null from construction until unbind, and null
     * afterwards as the marker that bindings are cleared.
     */
    private ElectronPrescriptionDetailActivity target;

    /**
     * Searching from the decor view covers the whole window content, so every ID below must appear
     * somewhere in the layout set on this activity.
     */
    @UiThread
    public ElectronPrescriptionDetailActivity_ViewBinding(ElectronPrescriptionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectronPrescriptionDetailActivity_ViewBinding(ElectronPrescriptionDetailActivity target, View source) {
        // Stored before any lookup so that unbind can later reach the same activity and clear its
        // fields.
        this.target = target;

        // Each required lookup finds the view by ID and checks it against the given class; if the
        // ID is absent or the view has another type, Utils throws, and the quoted field
        // description names the field that failed.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.sv_prescription_detail = Utils.findRequiredViewAsType(source, R.id.sv_prescription_detail, "field 'sv_prescription_detail'", ScrollView.class);
        target.tvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'tvPatientInfo'", AppCompatTextView.class);
        target.tvDiagnoseInfo = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_info, "field 'tvDiagnoseInfo'", AppCompatTextView.class);
        target.tvPrescriptionPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prescription_prompt, "field 'tvPrescriptionPrompt'", AppCompatTextView.class);
        target.tvPackageNumber = Utils.findRequiredViewAsType(source, R.id.tv_package_number, "field 'tvPackageNumber'", AppCompatTextView.class);
        target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", AppCompatTextView.class);
        target.llReturnDate = Utils.findRequiredViewAsType(source, R.id.ll_return_date, "field 'llReturnDate'", LinearLayout.class);
        // Bound as the app's own list class, so the layout must declare this ID with that class or
        // a subclass of it.
        target.lvPrescription = Utils.findRequiredViewAsType(source, R.id.lv_prescription, "field 'lvPrescription'", ListViewForScrollView.class);
        target.tvDrugTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_drug_total_money, "field 'tvDrugTotalMoney'", AppCompatTextView.class);
        target.tvVisitMoney = Utils.findRequiredViewAsType(source, R.id.tv_visit_money, "field 'tvVisitMoney'", AppCompatTextView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", AppCompatTextView.class);
        target.tvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tvCountTitle'", AppCompatTextView.class);
        target.tvPharmacyName = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_name, "field 'tvPharmacyName'", AppCompatTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
        target.tvDoctorAdvice = Utils.findRequiredViewAsType(source, R.id.tv_doctor_advice, "field 'tvDoctorAdvice'", AppCompatTextView.class);
        target.tvMaterialCost = Utils.findRequiredViewAsType(source, R.id.tv_material_cost, "field 'tvMaterialCost'", AppCompatTextView.class);
        target.tvProcessCost = Utils.findRequiredViewAsType(source, R.id.tv_process_cost, "field 'tvProcessCost'", AppCompatTextView.class);
        target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
        target.llMaterialCost = Utils.findRequiredViewAsType(source, R.id.ll_material_cost, "field 'llMaterialCost'", LinearLayout.class);
        target.llProcessCost = Utils.findRequiredViewAsType(source, R.id.ll_process_cost, "field 'llProcessCost'", LinearLayout.class);
        target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
        target.llAutoUsage = Utils.findRequiredViewAsType(source, R.id.ll_auto_usage, "field 'llAutoUsage'", LinearLayout.class);
        target.tvAutoUsage = Utils.findRequiredViewAsType(source, R.id.tv_auto_usage, "field 'tvAutoUsage'", AppCompatTextView.class);
        target.llWaterUsage = Utils.findRequiredViewAsType(source, R.id.ll_water_usage, "field 'llWaterUsage'", LinearLayout.class);
        target.tvWaterUsage = Utils.findRequiredViewAsType(source, R.id.tv_water_usage, "field 'tvWaterUsage'", AppCompatTextView.class);
        target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", AppCompatTextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        // The layout view for this ID must be a PhotoView from the photo picker library; a plain
        // ImageView would fail the type check.
        target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", PhotoView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlPhotoElec = Utils.findRequiredViewAsType(source, R.id.rl_photo_elec, "field 'rlPhotoElec'", RelativeLayout.class);
        target.rlRxElec = Utils.findRequiredViewAsType(source, R.id.rl_rx_elec, "field 'rlRxElec'", RelativeLayout.class);
        // Separator views are bound as plain View with no cast, so only their presence is checked,
        // not their class.
        target.linePhotoElec = Utils.findRequiredView(source, R.id.line_photo_elec, "field 'linePhotoElec'");
        target.lineRxElec = Utils.findRequiredView(source, R.id.line_rx_elec, "field 'lineRxElec'");
        // Any ImageView subclass satisfies this type check, including the AppCompat image view.
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.llPowderShape = Utils.findRequiredViewAsType(source, R.id.ll_powder_shape, "field 'llPowderShape'", LinearLayout.class);
        target.tvPowderShape = Utils.findRequiredViewAsType(source, R.id.tv_powder_shape, "field 'tvPowderShape'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectronPrescriptionDetailActivity target = this.target;
        // A second unbind, or an unbind after a failed clear, throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any repeated call hits the check above.
        this.target = null;

        // Nulling drops the activity's references to the view tree; activity code that reads any
        // of these fields after unbind sees null and must guard for it.
        target.toolbar = null;
        target.sv_prescription_detail = null;
        target.tvPatientInfo = null;
        target.tvDiagnoseInfo = null;
        target.tvPrescriptionPrompt = null;
        target.tvPackageNumber = null;
        target.tvReturnDate = null;
        target.llReturnDate = null;
        target.lvPrescription = null;
        target.tvDrugTotalMoney = null;
        target.tvVisitMoney = null;
        target.tvDoctorName = null;
        target.tvCountTitle = null;
        target.tvPharmacyName = null;
        target.tvDate = null;
        target.tvDoctorAdvice = null;
        target.tvMaterialCost = null;
        target.tvProcessCost = null;
        target.llMaterial = null;
        target.llMaterialCost = null;
        target.llProcessCost = null;
        target.rlCount = null;
        target.llAutoUsage = null;
        target.tvAutoUsage = null;
        target.llWaterUsage = null;
        target.tvWaterUsage = null;
        target.tvMaterial = null;
        target.ivHead = null;
        target.ivPre = null;
        target.llBottom = null;
        target.rlPhotoElec = null;
        target.rlRxElec = null;
        target.linePhotoElec = null;
        target.lineRxElec = null;
        target.ivDownload = null;
        target.rlEmpty = null;
        target.llPowderShape = null;
        target.tvPowderShape = null;
    }
}
