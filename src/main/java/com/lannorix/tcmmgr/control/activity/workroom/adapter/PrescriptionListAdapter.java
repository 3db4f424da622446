/*
 * Shows prescription records as cards. Each card gives the creation time, a prescription image or
 * a placeholder, the patient's name with gender and age, the diagnosis, and the service fee and
 * herb fee, each with a status text and colour worked out by PrescriptionStatus.
 * onCreateViewHolder stores the Context of the inflated row, and onBindViewHolder uses it to load
 * images and resolve colours; this works because RecyclerView creates a holder before binding it.
 * Each bind installs fresh click and long-click listeners that look up the record at the holder's
 * current position and hand it to the OnItemActionListener.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.content.Context;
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
import com.lannorix.tcmmgr.control.adapter.patient.PatientManageListAdapter;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;

import image.ImageLoader;
import prescription.status.PrescriptionStatus;

import java.util.List;

public class PrescriptionListAdapter extends RecyclerView.Adapter<PrescriptionListAdapter.PrescriptionViewHolder> {

    private List<PrescripRecordVO> prescriptions;
    /**
     * May be null; the click handlers check it before use.
     */
    private PatientManageListAdapter.OnItemActionListener listener;//给出Item的监听器

    public PrescriptionListAdapter(List<PrescripRecordVO> prescriptions, PatientManageListAdapter.OnItemActionListener listener) {
        this.prescriptions = prescriptions;
        this.listener = listener;
    }


    /**
     * Set on each onCreateViewHolder and null until the first holder is created.
     */
    private Context context;

    /**
     * This class is static, so it holds no adapter reference; click handling is attached in
     * onBindViewHolder instead.
     */
    static class PrescriptionViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private ImageView imageView;
        private TextView userNameView;
        private TextView diagnoseView;
        private TextView feeView;
        private TextView payStatusView;
        private TextView herbsFeeView;
        private TextView herbsFeeStatusView;

        PrescriptionViewHolder(View view) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            imageView = (ImageView) view.findViewById(R.id.iv_presp);
            userNameView = (TextView) view.findViewById(R.id.tv_username);
            diagnoseView = (TextView) view.findViewById(R.id.tv_diagnose);
            feeView = (TextView) view.findViewById(R.id.tv_fee);
            payStatusView = (TextView) view.findViewById(R.id.tv_pay_status);
            herbsFeeView = (TextView) view.findViewById(R.id.tv_herbs_fee);
            herbsFeeStatusView = (TextView) view.findViewById(R.id.tv_herbs_fee_status);
        }
    }

    public List<PrescripRecordVO> getPrescriptions() {
        return prescriptions;
    }

    @Override
    public void onBindViewHolder(@NonNull final PrescriptionViewHolder holder, int position) {
        PrescripRecordVO prescription = prescriptions.get(position);
        // A null entry skips all binding for that position.
        if (prescription != null) {
            // createDate is turned into text and parsed as an epoch value. It must print as a
            // whole number, or Long.parseLong throws NumberFormatException.
            holder.timeView.setText(String.format("开方时间：%s",
                    DateUtils.formatEpoch(Long.parseLong(String.valueOf(prescription.getCreateDate())), DateUtils.dateTimePattern)));
            // An empty or null URL falls back to the bundled drawable instead of loading an image.
            if (TextUtils.isEmpty(prescription.getPrescriptionUrl())) {
                holder.imageView.setImageResource(R.drawable.electron_prescription);
            } else {
                ImageLoader.loadImage(context, prescription.getPrescriptionUrl(), holder.imageView);
            }
            // Parts are joined by single spaces and zero ages are skipped. For an empty name, age
            // 3 years and 0 months, it reads "未命名 <gender> 3岁"; the gender part is present only
            // when genderText returns non-null.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(prescription.getVisitUserName())) {
                sb.append(prescription.getVisitUserName());
            } else {
                sb.append("未命名");
            }
            if (CommonUtils.genderText(prescription.getVisitUserSex()) != null) {
                sb.append(" ").append(CommonUtils.genderText(prescription.getVisitUserSex()));
            }
            if (prescription.getVisitUserAgeYear() != 0) {
                sb.append(" ").append(prescription.getVisitUserAgeYear()).append("岁");
            }
            if (prescription.getVisitUserAgeMonth() != 0) {
                sb.append(" ").append(prescription.getVisitUserAgeMonth()).append("月");
            }
            holder.userNameView.setText(sb.toString());

            if (TextUtils.isEmpty(prescription.getClinicalDiagnosis())) {
                holder.diagnoseView.setText("诊断：无");
            } else {
                holder.diagnoseView.setText(String.format("诊断：%s", prescription.getClinicalDiagnosis()));
            }

            // Status, order status and prices feed PrescriptionStatus. The price text and the
            // status text with its colour are derived separately for the service fee and the herb
            // fee.
            int status = prescription.getPrescriptionStatus();
            int orderStatus = prescription.getOrderStatus();
            Integer clinicPrice = prescription.getClinicPrice();
            Integer medicinePrice = prescription.getMedicinePrice();

            String clinicPay = PrescriptionStatus.getPaymentStatusText(status, orderStatus, clinicPrice);
            String herbPay = PrescriptionStatus.getPurchaseStatusText(status, orderStatus);
            holder.feeView.setText(String.format("医事服务费：%s", PrescriptionStatus.formatPrice(orderStatus,clinicPrice)));
            holder.payStatusView.setText(clinicPay);
            // The colour is picked from the status text, not from the raw status codes.
            holder.payStatusView.setTextColor(context.getResources()
                    .getColor(PrescriptionStatus.getPaymentColor(clinicPay)));

            holder.herbsFeeView.setText(String.format("药材费：%s", PrescriptionStatus.formatPrice(orderStatus,medicinePrice)));
            holder.herbsFeeStatusView.setText(herbPay);
            holder.herbsFeeStatusView.setTextColor(context.getResources()
                    .getColor(PrescriptionStatus.getColorForStatus(herbPay)));
            // A new listener per bind captures the holder rather than the position, so a click
            // after items move still reaches the current record. NO_POSITION means the item is
            // gone or being laid out.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PrescriptionListAdapter.this.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        PrescripRecordVO v = prescriptions.get(holder.getAdapterPosition());
                        listener.onPrescriptionClick(v,holder.getAdapterPosition());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (PrescriptionListAdapter.this.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        PrescripRecordVO v_bean = prescriptions.get(holder.getAdapterPosition());
                        listener.onPrescriptionLongClick(v_bean);
                    }
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }

    }

    @NonNull
    @Override
    public PrescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_presp_record, parent, false);
        context = view.getContext();
        return new PrescriptionViewHolder(view);
    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards.
     */
    public void setPrescriptions(List<PrescripRecordVO> prescriptions) {
        this.prescriptions = prescriptions;
    }

    @Override
    public int getItemCount() {
        return prescriptions.size();
    }
}
