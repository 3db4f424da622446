/*
 * Shows one row per patient in a RecyclerView, giving name, gender, age and phone, a visit count,
 * and the date and day type of the first visit detail. The adapter holds the caller's list by
 * reference, and both getItemCount and onBindViewHolder read it directly. After setPatients or any
 * change to the list, the caller must notify the adapter itself. Tapping anywhere on a row passes
 * the view and its adapter position to the listener given at construction.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PatientManageBean;
import com.lannorix.tcmmgr.util.CommonUtils;

import java.util.List;
import java.util.Locale;

public class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.MyViewHolder> {

    private List<PatientManageBean> patients;

    private RecyclerItemClickListener.OnItemClickListener itemClickListener;

    public PatientAdapter(List<PatientManageBean> patients, RecyclerItemClickListener.OnItemClickListener itemClickListener) {
        this.patients = patients;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        PatientManageBean patient = patients.get(position);
        // Locale.CHINA fixes the number format. For age 35 the first line ends in "35岁", and the
        // phone number follows on a second line.
        holder.info.setText(String.format(Locale.CHINA, "%s %s %d岁\n%s",
                patient.getPatientName(),
                CommonUtils.genderText(patient.getPatientSex()),
                patient.getPatientAge(),
                patient.getPatientPhone()));

        // A register count of 3 shows as "3次".
        holder.num.setText(String.format(Locale.CHINA, "%d次", patient.getRegisterCount()));
        // Only the first detail entry is shown. When the list is null or empty, date is
        // cleared.
        if (patient.getDetailList() != null && !patient.getDetailList().isEmpty()) {
            holder.date.setText(String.format("%s\n%s",
                    patient.getDetailList().get(0).getRegisterDate(),
                    patient.getDetailList().get(0).getDayTypeName()));
        } else {
            // Rows are recycled, so without this a patient with no details would keep the previous
            // patient's date.
            holder.date.setText("");
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_patient, parent, false);
        return new MyViewHolder(view);

    }

    /**
     * Only swaps the reference and does not notify the RecyclerView.
     */
    public void setPatients(List<PatientManageBean> patients) {
        this.patients = patients;
    }

    @Override
    public int getItemCount() {

        return patients.size();
    }

    /**
     * This is a non-static inner class so that onClick can reach the adapter's itemClickListener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.adp_patient_info)
        TextView info;
        @BindView(R.id.adp_patient_num)
        TextView num;
        @BindView(R.id.adp_patient_date)
        TextView date;

        MyViewHolder(View view) {

            super(view);

            ButterKnife.bind(this, view);

            // The whole row is the click target.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public List<PatientManageBean> getPatients() {
        return patients;
    }
}
