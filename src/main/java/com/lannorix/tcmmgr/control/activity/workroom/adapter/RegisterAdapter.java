/*
 * Lists registration entries, each with patient name, a numbered ticket text, date with schedule
 * name, and a coloured state label. A tap on the state label goes to OnStateClickListener, and a
 * tap elsewhere on the row goes to the item listener; both receive the adapter position. A caller
 * can refresh only the state label by notifying an item change with any payload, which routes
 * through the three-argument onBindViewHolder to updateState.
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
import com.lannorix.tcmmgr.bean.RegisterBean;

import java.util.List;
import java.util.Locale;

public class RegisterAdapter extends RecyclerView.Adapter<RegisterAdapter.MyViewHolder> {
    private List<RegisterBean> registers;
    private RecyclerItemClickListener.OnItemClickListener itemClickListener;
    private OnStateClickListener stateClickListener;

    /**
     * Receives the adapter position of the row whose state label was tapped; this may be
     * RecyclerView.NO_POSITION if the row is gone.
     */
    public interface OnStateClickListener {
        void onStateClick(int pos);
    }

    public RegisterAdapter(List<RegisterBean> registers, RecyclerItemClickListener.OnItemClickListener itemClickListener, OnStateClickListener stateClickListener) {
        this.registers = registers;
        this.itemClickListener = itemClickListener;
        this.stateClickListener = stateClickListener;
    }

    public List<RegisterBean> getRegisters() {
        return registers;
    }

    /**
     * Replaces the list reference only, so the caller notifies the adapter afterwards.
     */
    public void setRegisters(List<RegisterBean> registers) {
        this.registers = registers;
    }

    @Override
    public int getItemCount() {
        return registers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        RegisterBean bean = registers.get(position);

        holder.name.setText(bean.getPatientName());
        // thDoType 2 and 3 get prefixed forms and any other value gets the plain form. For
        // register index 5 the text is 加5号, 特5 and 5号 respectively. Locale.CHINA fixes how %d
        // renders digits whatever the device locale.
        if (bean.getThDoType() == 2) {
            holder.num.setText(String.format(Locale.CHINA, "加%d号", bean.getRegisterIndex()));
        } else if (bean.getThDoType() == 3) {
            holder.num.setText(String.format(Locale.CHINA, "特%d", bean.getRegisterIndex()));
        } else {
            holder.num.setText(String.format(Locale.CHINA, "%d号", bean.getRegisterIndex()));
        }
        // Stacks the registration date and the schedule name on two lines.
        holder.date.setText(String.format("%s\n%s", bean.getRegistrationDate(), bean.getScheduleName()));
        updateState(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload triggers only the state refresh; the other views keep what the
        // last full bind set. An empty payload list goes to super, which runs the full
        // two-argument bind.
        if (payloads.size() > 0) {
            updateState(holder, position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }

    }

    private void updateState(MyViewHolder holder, int position) {
        // Status 1 gets the red colour and 2 the green one. Any other value leaves the text and
        // colour from the previous bind of this holder.
        if (registers.get(position).getRegisterStat() == 1) {
            holder.state.setText("待接诊");
            holder.state.setTextColor(holder.state.getContext().getResources().getColor(R.color.presp_record_status_red));
        } else if (registers.get(position).getRegisterStat() == 2) {
            holder.state.setText("已接诊");
            holder.state.setTextColor(holder.state.getContext().getResources().getColor(R.color.presp_record_status_green));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_register, parent, false);

        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.adp_register_name)
        TextView name;
        @BindView(R.id.adp_register_num)
        TextView num;
        @BindView(R.id.adp_register_date)
        TextView date;
        @BindView(R.id.adp_register_state)
        TextView state;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The row and the state label share this holder as listener, and onClick tells them
            // apart by view id.
            view.setOnClickListener(this);
            state.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.adp_register_state) {
                stateClickListener.onStateClick(getAdapterPosition());
            } else {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
