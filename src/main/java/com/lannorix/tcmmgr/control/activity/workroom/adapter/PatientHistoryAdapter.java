/*
 * Lists the visit details of one patient, one line per visit giving register date, day type name
 * and store name separated by two spaces. It inflates the same row layout as PatientAdapter, but
 * each holder hides the count and date views and left-aligns the info view, so only that line
 * shows. The list is held by reference and setDetails does not notify, so the caller must do so. A
 * tap on a row passes the view and its adapter position to the listener.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.Gravity;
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

import java.util.List;

public class PatientHistoryAdapter extends RecyclerView.Adapter<PatientHistoryAdapter.MyViewHolder> {

    private List<PatientManageBean.DetailBean> details;

    private RecyclerItemClickListener.OnItemClickListener itemClickListener;

    public PatientHistoryAdapter(List<PatientManageBean.DetailBean> details,
                                 RecyclerItemClickListener.OnItemClickListener itemClickListener) {
        this.details = details;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        PatientManageBean.DetailBean detail = details.get(position);
        // Only info is set; num and date stay hidden from construction.
        holder.info.setText(String.format("%s  %s  %s", detail.getRegisterDate(),
                detail.getDayTypeName(), detail.getStoreName()));

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_patient, parent, false);
        return new MyViewHolder(view);

    }

    public void setDetails(List<PatientManageBean.DetailBean> details) {
        this.details = details;
    }

    @Override
    public int getItemCount() {

        return details.size();
    }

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

            view.setOnClickListener(this);

            // This is done once here because every holder of this adapter needs the same change,
            // and bind never touches these views.
            info.setGravity(Gravity.START);
            num.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public List<PatientManageBean.DetailBean> getDetails() {
        return details;
    }
}
