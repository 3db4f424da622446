/*
 * Feeds a list of cancellation reason strings to a list view, one OrderCancelReasonItem per row.
 * When a row's checkbox becomes checked, it reports that row's position to a ReasonSelectListener.
 * The list and the listener are the references passed to the constructor, and selection state
 * lives only in the row views.
 */
package com.lannorix.tcmmgr.control.adapter.patient;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.lannorix.tcmmgr.widget.common.Electron.OrderCancelReasonItem;

import java.util.List;

public class CancelReasonAdapter extends BaseAdapter {

    /**
     * Callback that receives the adapter position of the reason whose checkbox was just checked.
     */
    public interface ReasonSelectListener {
        void onReasonSelected(int position);
    }

    private List<String> reasons;
    private Context context;
    private ReasonSelectListener listener;

    public CancelReasonAdapter(List<String> reasons,Context context,ReasonSelectListener listener){
        this.reasons = reasons;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return reasons.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is built on every call, and convertView is not reused.
        OrderCancelReasonItem item = new OrderCancelReasonItem(context);
        item.getTvItemReason().setText(reasons.get(position));
        item.getCbCheckbox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked is reported, and unchecking is ignored. Nothing here
                // clears the checkboxes of other rows, so several rows can be checked at once.
                if (isChecked){
                    if (listener!=null) listener.onReasonSelected(position);
                }
            }
        });
        return item;
    }
}
