/*
 * Answers a long press on a prescription history row with a one-item dialog whose delete entry,
 * handled by DeleteConfirmListener, deletes the row's prescription through the owning activity.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.MessagePrescriptionListResultVO;

class DeleteLongClickListener implements View.OnLongClickListener {
    /**
     * Both fields are read by DeleteConfirmListener, so they stay package-visible and final.
     */
    final PrescriptionHistoryActivity activity;
    final MessagePrescriptionListResultVO vo;

    DeleteLongClickListener(PrescriptionHistoryActivity activity, MessagePrescriptionListResultVO vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public boolean onLongClick(View v) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{activity.getString(R.string.delete)}, new DeleteConfirmListener(this))
                .create()
                .show();
        // Returning true consumes the long press, so the row's ordinary click handler, which opens
        // the detail screen, does not also fire.
        return true;
    }
}
