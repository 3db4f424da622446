/*
 * Binds a list of RegisterPrescripRecordVO records to rows inflated from item_presp_record, one
 * row per list entry. Each row shows the creation time, an image chosen by prescription type, a
 * name line built from name, gender text and age, the diagnosis, and the medicine price converted
 * by CommonUtils.centsToYuan. Taps and long presses are passed to a
 * PatientManageListAdapter.OnItemActionListener. setRecords only replaces the list reference, so
 * the caller must notify the adapter before the rows change.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PrescripRecordVO;
import com.lannorix.tcmmgr.bean.RegisterPrescripRecordVO;
import com.lannorix.tcmmgr.control.adapter.patient.PatientManageListAdapter;
import com.lannorix.tcmmgr.util.CommonUtils;

import java.util.List;

/**
 * @description:历史开方记录
 */
public class RegisterPrescriptionListAdapter extends RecyclerView.Adapter<RegisterPrescriptionListAdapter.PrescriptionViewHolder> {

    /**
     * Backing list read by getItemCount and both click listeners, so it must not be null once the
     * RecyclerView queries the adapter; a null element leaves its row showing whatever it was last
     * bound to.
     */
    private List<RegisterPrescripRecordVO> records;
    /**
     * May be null; both item listeners check it before calling.
     */
    private PatientManageListAdapter.OnItemActionListener callback;

    /**
     * The list is stored by reference, so later changes to it are seen here once the adapter is
     * notified.
     */
    public RegisterPrescriptionListAdapter(List<RegisterPrescripRecordVO> records, PatientManageListAdapter.OnItemActionListener callback) {
        this.records = records;
        this.callback = callback;
    }

    public List<RegisterPrescripRecordVO> getRecords() {
        return records;
    }

    @Override
    @NonNull
    public PrescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_presp_record, parent, false);
        return new PrescriptionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final PrescriptionViewHolder holder, int position) {
        final RegisterPrescripRecordVO vo = records.get(position);
        if (vo != null) {
            holder.time.setText(String.format("开方时间：%s", vo.getCreateDatetime()));
            // Type 2 shows electron_prescription; any other type puts back the layout's original
            // drawable, because a recycled holder could still hold the type-2 image from an
            // earlier row.
            if (vo.getPrescriptionType() == 2) {
                holder.prescriptionImage.setImageResource(R.drawable.electron_prescription);
            } else {
                holder.prescriptionImage.setImageDrawable(holder.defaultPrescriptionImage);
            }
            // Builds the name line: an empty name becomes "未命名", a null gender text is skipped
            // with its space, and an age of 0 or less is omitted, so an empty name, null gender
            // and age 5 give "未命名 5岁".
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(vo.getPatientName())) {
                stringBuilder.append(vo.getPatientName());
            } else {
                stringBuilder.append("未命名");
            }
            if (CommonUtils.genderText(vo.getPatientSex()) != null) {
                stringBuilder.append(" ").append(CommonUtils.genderText(vo.getPatientSex()));
            }
            if (vo.getPatientAge() > 0) {
                stringBuilder.append(" ").append(vo.getPatientAge()).append("岁");
            }
            holder.username.setText(stringBuilder.toString());
            if (TextUtils.isEmpty(vo.getDiagnosis())) {
                holder.diagnosis.setText("诊断：无");
            } else {
                holder.diagnosis.setText(String.format("诊断：%s", vo.getDiagnosis()));
            }
            // The price is given in cents and converted for display by CommonUtils.centsToYuan.
            holder.herbsFee.setText(String.format("药材费：¥%s", CommonUtils.centsToYuan(vo.getMedicinePrice())));

            // Listeners are set again on every bind and read holder.getAdapterPosition() when the
            // event fires, not the bound position, so a moved row reports where it is now; the tap
            // passes null as the first argument.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onPrescriptionClick(null, holder.getAdapterPosition());
                    }
                }
            });
            // A long press sends a new PrescripRecordVO that carries only the prescription id and
            // type of the record at the current position; returning false leaves the long press
            // unconsumed.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (callback != null) {
                        PrescripRecordVO vo = new PrescripRecordVO();
                        RegisterPrescripRecordVO record = records.get(holder.getAdapterPosition());
                        vo.setPrescriptionId(record.getPrescriptionId());
                        vo.setPrescriptionType(record.getPrescriptionType());
                        callback.onPrescriptionLongClick(vo);
                    }
                    return false;
                }
            });
        }
    }

    public void setRecords(List<RegisterPrescripRecordVO> records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Caches the row's views once per holder so binding does no view lookups.
     */
    static class PrescriptionViewHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private ImageView prescriptionImage;
        private Drawable defaultPrescriptionImage;
        private TextView username;
        private TextView diagnosis;
        private TextView herbsFee;

        PrescriptionViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            prescriptionImage = itemView.findViewById(R.id.iv_presp);
            // Captures the layout's initial image before any bind replaces it; this is the default
            // restored for non-type-2 records.
            defaultPrescriptionImage = prescriptionImage.getDrawable();
            username = itemView.findViewById(R.id.tv_username);
            diagnosis = itemView.findViewById(R.id.tv_diagnose);
            herbsFee = itemView.findViewById(R.id.tv_herbs_fee);
            // Hides g_change in every row this adapter creates.
            itemView.findViewById(R.id.g_change).setVisibility(View.GONE);
        }
    }
}
