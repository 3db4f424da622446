/*
 * Lists patients with name, sex text, age and phone, and reports a row tap to the item listener.
 * The list is held by reference: setPatients only swaps it, and getItemCount and onBindViewHolder
 * read it directly. Callers therefore notify the adapter after changes.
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
import com.lannorix.tcmmgr.bean.RegisterPatientBean;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IViewHolder;

import java.util.List;
import java.util.Locale;

public class RegisterPatientAdapter extends RecyclerView.Adapter<RegisterPatientAdapter.MyViewHolder> {

    private List<RegisterPatientBean> patients;
    private RecyclerItemClickListener.OnItemClickListener itemClickListener;

    public List<RegisterPatientBean> getPatients() {
        return patients;
    }

    public void setPatients(List<RegisterPatientBean> patients) {
        this.patients = patients;
    }

    public RegisterPatientAdapter(List<RegisterPatientBean> patients, RecyclerItemClickListener.OnItemClickListener itemClickListener) {
        this.patients = patients;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        RegisterPatientBean bean = patients.get(position);

        holder.name.setText(bean.getPatientName());
        // CommonUtils.genderText turns the sex number into text. The age gets the years suffix
        // with Locale.CHINA, so 40 becomes 40岁.
        holder.sex.setText(CommonUtils.genderText(bean.getPatientSex()));
        holder.age.setText(String.format(Locale.CHINA, "%d岁", bean.getPatientAge()));
        holder.phone.setText(bean.getPatientPhone());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_register_patient, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Extends IViewHolder rather than RecyclerView.ViewHolder, so the click position comes from
     * its getItemPosition.
     */
    class MyViewHolder extends IViewHolder implements View.OnClickListener {
        @BindView(R.id.adp_register_p_name)
        TextView name;
        @BindView(R.id.adp_register_p_sex)
        TextView sex;
        @BindView(R.id.adp_register_p_age)
        TextView age;
        @BindView(R.id.adp_register_p_phone)
        TextView phone;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the only click target; no inner view has its own listener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onItemClick(v, getItemPosition());
        }
    }

}
