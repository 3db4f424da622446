/*
 * Wires each @BindView field of PatientArchiveActivity to its view. The constructor looks up all
 * sixteen ids under a root view and throws if any is missing or of the wrong type, and unbind
 * nulls every field again. The one-argument constructor uses the window's decor view as the root,
 * so the layout must already be set. unbind may run only once, and a second call throws.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;
import com.lannorix.tcmmgr.widget.me.MeItemView;

public class PatientArchiveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it to detect a second call.
     */
    private PatientArchiveActivity target;

    @UiThread
    public PatientArchiveActivity_ViewBinding(PatientArchiveActivity target) {
        // Searches the decor view, so it only finds views after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatientArchiveActivity_ViewBinding(PatientArchiveActivity target, View source) {
        this.target = target;

        // The quoted string names the field in the exception message if the id is absent or the
        // view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvModifyRemark = Utils.findRequiredViewAsType(source, R.id.tv_modify_remark, "field 'tvModifyRemark'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone, "field 'tvPatientPhone'", TextView.class);
        target.remindImproveInfo = Utils.findRequiredViewAsType(source, R.id.remind_improve_info, "field 'remindImproveInfo'", TextView.class);
        target.llAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'llAgree'", Button.class);
        target.allPatientConsilia = Utils.findRequiredViewAsType(source, R.id.all_patient_consilia, "field 'allPatientConsilia'", Button.class);
        target.btnMorePrescription = Utils.findRequiredViewAsType(source, R.id.btn_more_prescription, "field 'btnMorePrescription'", Button.class);
        target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'tvComeFrom'", AppCompatTextView.class);
        target.sivScreening = Utils.findRequiredViewAsType(source, R.id.siv_screening, "field 'sivScreening'", SwitchItemView.class);
        target.sivFree = Utils.findRequiredViewAsType(source, R.id.siv_free, "field 'sivFree'", SwitchItemView.class);
        target.sivComplain = Utils.findRequiredViewAsType(source, R.id.siv_complain, "field 'sivComplain'", MeItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatientArchiveActivity target = this.target;
        // Clearing target before nulling the fields makes any repeat call throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference so the activity no longer holds views after unbinding.
        target.toolbar = null;
        target.headImage = null;
        target.tvRemark = null;
        target.tvModifyRemark = null;
        target.tvNickname = null;
        target.tvPatientSex = null;
        target.tvAddress = null;
        target.tvPatientPhone = null;
        target.remindImproveInfo = null;
        target.llAgree = null;
        target.allPatientConsilia = null;
        target.btnMorePrescription = null;
        target.tvComeFrom = null;
        target.sivScreening = null;
        target.sivFree = null;
        target.sivComplain = null;
    }
}
