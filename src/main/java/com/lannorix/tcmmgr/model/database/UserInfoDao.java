/*
 * Static helpers over greenDAO's UserInfoDao taken from the application's DaoSession, keyed by
 * doctor id. getCurrentUserInfo picks the row with the newest loginDate, and getUserKeyPrefix
 * builds on it to keep cached data apart per doctor.
 */
package com.lannorix.tcmmgr.model.database;

import android.content.Context;

import com.lannorix.tcmmgr.MyApplication;

import java.util.List;

import greendao.UserInfo;

/**
 * Static access to the stored doctors (table USER_INFO, greendao.UserInfoDao). Every sign-in saves
 * the doctor with a new login date, and the current user is the row signed in last. Signing out
 * keeps the row but clears its token, so the current user may be one who has to sign in again.
 */
public class UserInfoDao {

    /**
     * The doctor who signed in last, or null when no doctor was ever stored.
     */
    public static UserInfo getCurrentUserInfo(Context context) {
        // Sorting by loginDate descending and taking one row avoids loading all doctors.
        List<UserInfo> users = getDao().queryBuilder()
                .orderDesc(greendao.UserInfoDao.Properties.loginDate)
                .limit(1)
                .list();
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * Inserts the doctor or replaces the row with the same doctor id.
     */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        // Saving with a newer loginDate is what makes this doctor the current one.
        getDao().insertOrReplace(userInfo);
    }

    /**
     * The stored doctor with this id, or null.
     */
    public static UserInfo findByDoctorId(Context context, String doctorId) {
        // load looks up by primary key, which is the doctor id here.
        return getDao().load(doctorId);
    }

    /**
     * The current doctor's id, put in front of cache keys so that each doctor keeps his own
     * cached data; empty when no doctor is stored.
     */
    public static String getUserKeyPrefix(Context context) {
        UserInfo userInfo = getCurrentUserInfo(context);
        // Example: a current doctor with id "D7" gives the prefix "D7"; no row, or a row without a
        // doctor id, gives an empty prefix, so keys are then shared.
        if (userInfo == null || userInfo.getDoctorId() == null) {
            return "";
        }
        return userInfo.getDoctorId();
    }

    private static greendao.UserInfoDao getDao() {
        return MyApplication.getInstance().getDaoSession().getUserInfoDao();
    }
}
