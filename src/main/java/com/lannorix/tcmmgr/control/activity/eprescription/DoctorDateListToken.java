/*
 * Subclasses Gson's TypeToken to capture the full generic type List<DoctorDateBean>, which erasure
 * would otherwise lose, when deserializing JSON arrays.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.bean.DoctorDateBean;

import java.util.List;

class DoctorDateListToken extends TypeToken<List<DoctorDateBean>> {
    final RegisterPrescriptionActivity activity;

    DoctorDateListToken(RegisterPrescriptionActivity activity) {
        this.activity = activity;
    }
}
