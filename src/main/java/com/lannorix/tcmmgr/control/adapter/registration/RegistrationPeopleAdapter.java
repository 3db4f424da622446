/*
 * Lists per-day registration summaries in a RecyclerView, one RegistrationOnDayVO per row, showing
 * the total count, the pharmacy name, the short name and the day type names. The date given
 * through setDate is written into each item as that item is bound. A tap passes that item and its
 * position to the OnItemClickListener. setDate should therefore be called before the rows bind,
 * because each item keeps the date the adapter held at its last bind.
 */
package com.lannorix.tcmmgr.control.adapter.registration;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegistrationOnDayVO;

import java.util.List;

import listener.OnItemClickListener;

public class RegistrationPeopleAdapter extends RecyclerView.Adapter<RegistrationPeopleAdapter.ViewHolder> {

    private List<RegistrationOnDayVO> days;
    private Context context;
    /**
     * Null until setDate is called, and bindItem copies it into every item it binds.
     */
    private String date;

    private OnItemClickListener listener;

    public RegistrationPeopleAdapter(List<RegistrationOnDayVO> days, Context context) {
        this.days = days;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_registered_dignose, parent, false);
        return new ViewHolder(view);
    }

    private void bindItem(@NonNull RegistrationPeopleAdapter.ViewHolder holder, int position) {
        RegistrationOnDayVO day = this.days.get(position);
        // This changes the item object held in the list itself, so the listener later receives an
        // item carrying this date.
        day.setDate(date);
        holder.tvPeople.setText(String.valueOf(day.getTotalNumber()));
        holder.tvStore.setText(day.getPharmacyName());
        holder.tvHospital.setText(day.getPharmacyShortName());
        if (!TextUtils.isEmpty(day.getThDayTypeNames())) {
            holder.tvMoment.setText(day.getThDayTypeNames());
        } else {
            holder.tvMoment.setText("");
        }
        // The item goes in the view's plain tag and the position in the tag keyed by
        // R.id.RegistrationPeopleAdapter, so the click handler reads both from the clicked view.
        holder.lldata.setTag(day);
        holder.lldata.setTag(R.id.RegistrationPeopleAdapter, position);
        holder.lldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Integer.class.cast turns the stored tag back into the position the listener
                    // takes. With no listener the tap is ignored.
                    listener.onItemClick((RegistrationOnDayVO) v.getTag(), Integer.class.cast(v.getTag(R.id.RegistrationPeopleAdapter)));
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RegistrationPeopleAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_people)
        TextView tvPeople;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_store)
        TextView tvStore;
        @BindView(R.id.tv_moment)
        TextView tvMoment;
        @BindView(R.id.ll_data)
        ConstraintLayout lldata;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

}
