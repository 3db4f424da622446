/*
 * Static helpers over the greenDAO ServerConstantResultVODao taken from the application's
 * DaoSession. A refresh is expected to call clearAll and then saveAll, because saveAll only
 * inserts; isEmpty tells whether a refresh is needed.
 */
package com.lannorix.tcmmgr.model.database;

import com.lannorix.tcmmgr.MyApplication;

import java.util.List;

import greendao.ServerConstantResultVO;
import greendao.ServerConstantResultVODao;

/**
 * Static access to the configuration values from GET_FEE_LIST_URL (table SERVER_CONSTANT_RESULT_VO),
 * each read by its code.
 */
public class ConfigDao {

    /** The value stored under this code, or null. */
    public static String getValue(Integer code) {
        // limit(1) lets unique return a single row even when several share the code, and null when
        // none matches.
        ServerConstantResultVO constant = getDao().queryBuilder()
                .where(ServerConstantResultVODao.Properties.Code.eq(code))
                .limit(1)
                .unique();
        return constant == null ? null : constant.getValue();
    }

    /** The value under this code as a number, or null when it is missing or not a number. */
    public static Integer getIntValue(Integer code) {
        String value = getValue(code);
        if (value == null) {
            return null;
        }
        try {
            // Example: " 12 " gives 12, while "1.5" or "abc" give null.
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** True while no values are stored, so they have to be fetched. */
    public static boolean isEmpty() {
        return getDao().count() == 0;
    }

    public static void clearAll() {
        getDao().deleteAll();
    }

    public static void saveAll(List<ServerConstantResultVO> constants) {
        // Runs in one transaction: either all constants are inserted or none.
        getDao().insertInTx(constants);
    }

    private static ServerConstantResultVODao getDao() {
        return MyApplication.getInstance().getDaoSession().getServerConstantResultVODao();
    }
}
