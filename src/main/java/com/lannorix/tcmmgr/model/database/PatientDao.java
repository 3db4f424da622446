/*
 * Static wrappers over the greenDAO UserResultDBVOV1Dao taken from the application's DaoSession.
 * load and insert-or-replace use the user id as the key, while queries filter on drId, so one
 * table holds the patients of several doctors.
 */
package com.lannorix.tcmmgr.model.database;

import com.lannorix.tcmmgr.MyApplication;

import java.util.List;

import greendao.UserResultDBVOV1;
import greendao.UserResultDBVOV1Dao;

/**
 * Static access to the cached patient list of the patient pickers (table USER_RESULT_DBVOV1). Each
 * row carries the doctor it was loaded for in drId.
 */
public class PatientDao {

    /** The cached patient with this user id, or null. */
    public static UserResultDBVOV1 queryPatient(String userId) {
        return getDao().load(userId);
    }

    /** The cached patients of one doctor. */
    public static List<UserResultDBVOV1> queryByDoctorId(String doctorId) {
        return getDao().queryBuilder()
                .where(UserResultDBVOV1Dao.Properties.drId.eq(doctorId))
                .list();
    }

    public static void updatePatient(UserResultDBVOV1 patient) {
        getDao().update(patient);
    }

    public static void deletePatient(UserResultDBVOV1 patient) {
        getDao().delete(patient);
    }

    /** Inserts the patients, replacing rows with the same user id. */
    public static void savePatients(List<UserResultDBVOV1> patients) {
        // One transaction for the whole list; rows of patients not in the list are left alone.
        getDao().insertOrReplaceInTx(patients);
    }

    public static void clearPatients() {
        // Deletes the rows of every doctor, not only those of the current one.
        getDao().deleteAll();
    }

    private static UserResultDBVOV1Dao getDao() {
        return MyApplication.getInstance().getDaoSession().getUserResultDBVOV1Dao();
    }
}
