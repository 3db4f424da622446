/*
 * Feeds an adapter-based list with pharmacy rows, each showing a store name and a checkbox that is
 * ticked for the selected pharmacy. getView reuses a recycled row when one is passed in and keeps
 * its PharmacyViewHolder in the row's tag. bindView then fills the row and wires its tap to
 * PharmacyClickListener. The selection is matched by store id and can be replaced through
 * setSelectedPharmacy.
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
import com.lannorix.tcmmgr.bean.PharmacyListVO;

import java.util.List;

public class PharmacyAdapter extends BaseAdapter {

    private List<PharmacyListVO> pharmacies;
    private PharmacyListVO selectedPharmacy;
    private Context context;
    private PharmacyClickListener listener;

    public PharmacyAdapter(List<PharmacyListVO> pharmacies, PharmacyListVO selectedPharmacy, Context context, PharmacyClickListener listener) {
        this.pharmacies = pharmacies;
        this.selectedPharmacy = selectedPharmacy;
        this.context = context;
        this.listener = listener;
    }

    private void bindView(int position, PharmacyAdapter.PharmacyViewHolder holder) {
        final PharmacyListVO pharmacy = pharmacies.get(position);
        // An empty or null store name shows a fixed placeholder text instead of a blank row.
        if (TextUtils.isEmpty(pharmacy.getThStoreName())) {
            holder.content.setText("暂无");
        } else {
            holder.content.setText(pharmacy.getThStoreName());
        }
        // Both branches set the checkbox because recycled rows keep their last state. Store ids
        // are compared with equals, so a different object with the same id still counts as
        // selected.
        if (selectedPharmacy != null && selectedPharmacy.getThStoreId().equals(pharmacy.getThStoreId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter does not change its own selection on tap. The listener receives
                    // the item, and any new selection has to come back through
                    // setSelectedPharmacy.
                    listener.onSelected(pharmacy);
                }
            }
        });
    }

    /**
     * Only stores the new selection. Rows already on screen keep their ticks until the list is
     * redrawn, for example by notifyDataSetChanged.
     */
    public void setSelectedPharmacy(PharmacyListVO selectedPharmacy) {
        this.selectedPharmacy = selectedPharmacy;
    }

    @Override
    public int getCount() {
        return pharmacies.size();
    }

    @Override
    public Object getItem(int position) {
        return pharmacies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PharmacyAdapter.PharmacyViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.registration_address_status_item, null);
            viewHolder = new PharmacyAdapter.PharmacyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PharmacyAdapter.PharmacyViewHolder) convertView.getTag();
        }
        bindView(position, viewHolder);
        return convertView;
    }

    static class PharmacyViewHolder {
        View itemView;
        AppCompatTextView content;
        AppCompatCheckBox checkBox;

        public PharmacyViewHolder(View itemView) {
            this.itemView = itemView;
            this.content = itemView.findViewById(R.id.tv_content);
            this.checkBox = itemView.findViewById(R.id.cb_check);
        }
    }

    public interface PharmacyClickListener {
        void onSelected(PharmacyListVO pharmacy);
    }

}
