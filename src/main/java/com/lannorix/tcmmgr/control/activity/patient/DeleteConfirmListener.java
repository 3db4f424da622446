/*
 * Turns a tap on the long-press menu's single delete item into a delete request for the
 * prescription held by the originating long-click listener.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteLongClickListener longClickListener;

    DeleteConfirmListener(DeleteLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item index is ignored because the dialog built in DeleteLongClickListener offers
        // just one entry.
        longClickListener.activity.deletePrescription(longClickListener.vo);
    }
}
