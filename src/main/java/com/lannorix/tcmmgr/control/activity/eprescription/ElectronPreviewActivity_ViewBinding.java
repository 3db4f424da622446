/*
 * Finds every view of the prescription preview screen by resource ID under a root view, assigns
 * each to the same-named field of the activity, and clears those fields on unbind. The
 * single-argument constructor uses the window's decor view as the root and passes it on to the
 * two-argument constructor, where all lookups happen in one pass. The stored target is the only
 * state. Binding sets it, and unbind reads it, clears it, and then nulls the same fields. Because
 * of that, unbind works once per binding and throws on any later call. Binding needs the content
 * layout already set, since every lookup here is required.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;
import com.lannorix.tcmmgr.widget.common.PrescriptionBottomButton;

public class ElectronPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; holds a value from construction until unbind and is null afterwards,
     * which is how a repeated unbind is detected.
     */
    private ElectronPreviewActivity target;

    /**
     * The decor view is the root of the whole window, so this form binds views from the activity's
     * content layout and anything else attached to the window.
     */
    @UiThread
    public ElectronPreviewActivity_ViewBinding(ElectronPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectronPreviewActivity_ViewBinding(ElectronPreviewActivity target, View source) {
        // Saved first so that unbind can later clear exactly the fields set on this activity.
        this.target = target;

        // A required lookup throws from Utils when the ID is missing or the view is not of the
        // given class, and the quoted text names the field; no field is ever left null after a
        // successful constructor.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", AppCompatTextView.class);
        target.tvClinicalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_clinical_diagnosis, "field 'tvClinicalDiagnosis'", AppCompatTextView.class);
        target.tvPrescriptionType = Utils.findRequiredViewAsType(source, R.id.tv_prescription_type, "field 'tvPrescriptionType'", AppCompatTextView.class);
        // The field is typed RecyclerView, so the layout view for this ID must be a RecyclerView
        // or a subclass of it.
        target.rvMedicine = Utils.findRequiredViewAsType(source, R.id.rv_medicine, "field 'rvMedicine'", RecyclerView.class);
        target.tvDecoctMedicine = Utils.findRequiredViewAsType(source, R.id.tv_decoct_medicine, "field 'tvDecoctMedicine'", AppCompatTextView.class);
        target.tvWeiSign = Utils.findRequiredViewAsType(source, R.id.tv_wei_sign, "field 'tvWeiSign'", AppCompatTextView.class);
        target.tvFanSign = Utils.findRequiredViewAsType(source, R.id.tv_fan_sign, "field 'tvFanSign'", AppCompatTextView.class);
        target.tvChaoSign = Utils.findRequiredViewAsType(source, R.id.tv_chao_sign, "field 'tvChaoSign'", AppCompatTextView.class);
        target.tvPrescriptionMedicine = Utils.findRequiredViewAsType(source, R.id.tv_prescription_medicine, "field 'tvPrescriptionMedicine'", AppCompatTextView.class);
        target.tvMedicineTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_medicine_total_price, "field 'tvMedicineTotalPrice'", AppCompatTextView.class);
        target.tvPackageAmount = Utils.findRequiredViewAsType(source, R.id.tv_package_amount, "field 'tvPackageAmount'", AppCompatTextView.class);
        target.tvPackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'tvPackageTitle'", AppCompatTextView.class);
        target.tvClinicPrice = Utils.findRequiredViewAsType(source, R.id.tv_clinic_price, "field 'tvClinicPrice'", AppCompatTextView.class);
        target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", AppCompatTextView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", AppCompatTextView.class);
        target.tvCreateDatetime = Utils.findRequiredViewAsType(source, R.id.tv_create_datetime, "field 'tvCreateDatetime'", AppCompatTextView.class);
        target.tvPharmacyName = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_name, "field 'tvPharmacyName'", AppCompatTextView.class);
        // Bound as a plain View without a cast, so any view type with this ID is accepted and the
        // activity can only use View methods on it without casting.
        target.layoutRemark = Utils.findRequiredView(source, R.id.layout_remark, "field 'layoutRemark'");
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", AppCompatTextView.class);
        // Typed TextView rather than the AppCompat variant, so any TextView subclass in the layout
        // passes the check.
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llCustomTitle = Utils.findRequiredViewAsType(source, R.id.ll_custom_title, "field 'llCustomTitle'", LinearLayout.class);
        target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
        target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", AppCompatTextView.class);
        target.llMaterialCost = Utils.findRequiredViewAsType(source, R.id.ll_material_cost, "field 'llMaterialCost'", LinearLayout.class);
        target.tvMaterialCost = Utils.findRequiredViewAsType(source, R.id.tv_material_cost, "field 'tvMaterialCost'", AppCompatTextView.class);
        target.llProcessCost = Utils.findRequiredViewAsType(source, R.id.ll_process_cost, "field 'llProcessCost'", LinearLayout.class);
        target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        target.tvProcessCost = Utils.findRequiredViewAsType(source, R.id.tv_process_cost, "field 'tvProcessCost'", AppCompatTextView.class);
        target.tvCountDesc = Utils.findRequiredViewAsType(source, R.id.tv_count_desc, "field 'tvCountDesc'", AppCompatTextView.class);
        // Needs the app's own list class for this ID; a standard ListView in the layout would fail
        // the type check.
        target.lvChinaMedicine = Utils.findRequiredViewAsType(source, R.id.lv_china_medicine, "field 'lvChinaMedicine'", ListViewForScrollView.class);
        // The field name and the resource ID differ here: the view is found by R.id.bottom_layout
        // and must be of the app's PrescriptionBottomButton class.
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomButton'", PrescriptionBottomButton.class);
        // Typed as the AppCompat image view, so a plain ImageView in the layout would not satisfy
        // this lookup.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvPrescriptionHint = Utils.findRequiredViewAsType(source, R.id.tv_prescription_hint, "field 'tvPrescriptionHint'", AppCompatTextView.class);
        // Bound to R.id.ll_relevance but typed RelativeLayout, so the layout must declare this ID
        // as a RelativeLayout or the binding throws.
        target.llRelevance = Utils.findRequiredViewAsType(source, R.id.ll_relevance, "field 'llRelevance'", RelativeLayout.class);
        target.tvRelevanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_relevance_title, "field 'tvRelevanceTitle'", AppCompatTextView.class);
        target.llAutoUsage = Utils.findRequiredViewAsType(source, R.id.ll_auto_usage, "field 'llAutoUsage'", LinearLayout.class);
        target.tvAutoUsage = Utils.findRequiredViewAsType(source, R.id.tv_auto_usage, "field 'tvAutoUsage'", AppCompatTextView.class);
        target.llWaterUsage = Utils.findRequiredViewAsType(source, R.id.ll_water_usage, "field 'llWaterUsage'", LinearLayout.class);
        target.tvWaterUsage = Utils.findRequiredViewAsType(source, R.id.tv_water_usage, "field 'tvWaterUsage'", AppCompatTextView.class);
        target.llPowderShape = Utils.findRequiredViewAsType(source, R.id.ll_powder_shape, "field 'llPowderShape'", LinearLayout.class);
        target.tvPowderShape = Utils.findRequiredViewAsType(source, R.id.tv_powder_shape, "field 'tvPowderShape'", AppCompatTextView.class);
        target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", AppCompatTextView.class);
        target.llReturnDate = Utils.findRequiredViewAsType(source, R.id.ll_return_date, "field 'llReturnDate'", LinearLayout.class);
        // Last lookup; if any earlier one throws, the constructor stops and the fields after it
        // stay unset on the activity.
        target.llCountDesc = Utils.findRequiredViewAsType(source, R.id.ll_count_desc, "field 'llCountDesc'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectronPreviewActivity target = this.target;
        // Reached on a second unbind; the cleared target makes this throw rather than null the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the check above.
        this.target = null;

        // Nulling each field releases the activity's references to the views; activity code that
        // runs after unbind and reads these fields gets null.
        target.toolbar = null;
        target.tvPersonInfo = null;
        target.tvClinicalDiagnosis = null;
        target.tvPrescriptionType = null;
        target.rvMedicine = null;
        target.tvDecoctMedicine = null;
        target.tvWeiSign = null;
        target.tvFanSign = null;
        target.tvChaoSign = null;
        target.tvPrescriptionMedicine = null;
        target.tvMedicineTotalPrice = null;
        target.tvPackageAmount = null;
        target.tvPackageTitle = null;
        target.tvClinicPrice = null;
        target.tvAdvice = null;
        target.tvDoctorName = null;
        target.tvCreateDatetime = null;
        target.tvPharmacyName = null;
        target.layoutRemark = null;
        target.tvRemark = null;
        target.tvSource = null;
        target.tvDate = null;
        target.llCustomTitle = null;
        target.llMaterial = null;
        target.tvMaterial = null;
        target.llMaterialCost = null;
        target.tvMaterialCost = null;
        target.llProcessCost = null;
        target.llCount = null;
        target.tvProcessCost = null;
        target.tvCountDesc = null;
        target.lvChinaMedicine = null;
        target.bottomButton = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvPrescriptionHint = null;
        target.llRelevance = null;
        target.tvRelevanceTitle = null;
        target.llAutoUsage = null;
        target.tvAutoUsage = null;
        target.llWaterUsage = null;
        target.tvWaterUsage = null;
        target.llPowderShape = null;
        target.tvPowderShape = null;
        target.tvReturnDate = null;
        target.llReturnDate = null;
        target.llCountDesc = null;
    }
}
