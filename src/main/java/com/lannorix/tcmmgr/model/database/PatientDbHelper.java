/*
 * Stores accepted patients through the PatientDao of the application's DaoSession.
 */
package com.lannorix.tcmmgr.model.database;

import android.content.Context;

import com.lannorix.tcmmgr.MyApplication;

import greendao.Patient;

/**
 * Keeps the patients the doctor accepted (table PATIENT).
 */
public class PatientDbHelper {

    /** Inserts the patient or replaces the row with the same id. */
    public static void savePatient(Context context, Patient patient) {
        // Saving the same patient twice leaves a single row.
        MyApplication.getInstance().getDaoSession().getPatientDao().insertOrReplace(patient);
    }
}
