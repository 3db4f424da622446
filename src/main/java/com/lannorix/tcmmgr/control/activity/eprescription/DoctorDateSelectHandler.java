/*
 * Receives the doctor date chosen in DoctorDateDialog and writes it into the activity's tvPreRe
 * view as a single line of text.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import com.lannorix.tcmmgr.bean.DoctorDateBean;

class DoctorDateSelectHandler implements DoctorDateDialog.OnDoctorDateSelectListener {
    final RegisterPrescriptionActivity activity;

    DoctorDateSelectHandler(RegisterPrescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(DoctorDateBean doctorDate) {
        // Joins the scheduling date, day type name and store name with single spaces, so values A,
        // B and C show as "A B C"; a null getter result prints as "null".
        activity.tvPreRe.setText(
                String.format("%s %s %s",
                        doctorDate.getSchedulingDate(),
                        doctorDate.getDayTypeName(),
                        doctorDate.getStoreName()));
    }
}
