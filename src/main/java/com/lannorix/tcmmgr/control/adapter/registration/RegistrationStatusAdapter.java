/*
 * Feeds an adapter-based list with registration status choices, one row per RegistrationStatusVO.
 * Each row shows its label and a checkbox that is ticked for the status chosen at construction.
 * getView reuses a recycled row and the StatusViewHolder kept in its tag, then bindView fills the
 * row and sends taps to StatusClickListener. No method here changes selectedStatus, so showing a
 * different tick needs a new adapter.
 */
package com.lannorix.tcmmgr.control.adapter.registration;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegistrationStatusVO;

import java.util.List;

public class RegistrationStatusAdapter extends BaseAdapter {

    private List<RegistrationStatusVO> statuses;
    private RegistrationStatusVO selectedStatus;
    private Context context;
    private StatusClickListener listener;

    public RegistrationStatusAdapter(List<RegistrationStatusVO> statuses, RegistrationStatusVO selectedStatus, Context context, StatusClickListener listener) {
        this.statuses = statuses;
        this.selectedStatus = selectedStatus;
        this.context = context;
        this.listener = listener;
    }

    private void bindView(int position, StatusViewHolder holder) {
        final RegistrationStatusVO status = statuses.get(position);
        // An empty or null label clears the text rather than showing a placeholder.
        if (TextUtils.isEmpty(status.getStatusLabel())) {
            holder.content.setText("");
        } else {
            holder.content.setText(status.getStatusLabel());
        }
        // The checkbox is cleared first so a recycled row never keeps an earlier tick. It is
        // ticked again only when the row's status code equals the selected one.
        holder.checkBox.setChecked(false);
        if (selectedStatus != null && selectedStatus.getStatus() == status.getStatus()) {
            holder.checkBox.setChecked(true);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The row's own status object is handed over, and the adapter keeps no record
                    // of the tap.
                    listener.onSelected(status);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int position) {
        return statuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatusViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent, so the layout attributes on the row's root are
            // not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.registration_address_status_item, null);
            viewHolder = new StatusViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StatusViewHolder) convertView.getTag();
        }
        bindView(position, viewHolder);
        return convertView;
    }

    static class StatusViewHolder {
        View itemView;
        AppCompatTextView content;
        AppCompatCheckBox checkBox;

        public StatusViewHolder(View itemView) {
            this.itemView = itemView;
            this.content = itemView.findViewById(R.id.tv_content);
            this.checkBox = itemView.findViewById(R.id.cb_check);
        }
    }

    public interface StatusClickListener {
        void onSelected(RegistrationStatusVO status);
    }

}
