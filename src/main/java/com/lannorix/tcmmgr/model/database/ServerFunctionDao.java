/*
 * Reads and replaces the server-enabled functions in the ServerFunctionVO table through the DAO of
 * the application's DaoSession. Screens query by function id to switch a feature on, or by group
 * to lay out tiles and menus. queryGroupedFunctions maps group numbers 1 to 4 onto GroupType in
 * declaration order. Every query goes to the database, so results reflect the last saveAll.
 */
package com.lannorix.tcmmgr.model.database;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.lannorix.tcmmgr.MyApplication;
import com.lannorix.tcmmgr.bean.PatientManageTypeVO;
import com.lannorix.tcmmgr.control.adapter.patient.PatientManageListAdapter;
import com.lannorix.tcmmgr.util.GroupType;

import java.util.List;

import greendao.ServerFunctionVO;
import greendao.ServerFunctionVODao;
import task.DbTaskCallback;

/**
 * Static access to the functions the server enables for the doctor (FUNCTION_CONTROL_LIST_URL,
 * saved by DataSyncManager). functionId names the function (DynamicsFuncHelper), groupId the place
 * it is shown in: groups 1 to 4 are the tile areas of the workroom and patient tabs (GroupType
 * ONE to FOUR: one per row, two, three, four per row), TYPE_ME_BUTTONS the menu of the Me tab and
 * QUERY_KEY the links of the login page.
 */
public class ServerFunctionDao {

    /** Group of the login page functions (59 find password, 60 register). */
    public static final int QUERY_KEY = 6;
    /** Group of the Me tab menu. */
    public static final int TYPE_ME_BUTTONS = 5;
    /** Function: the certification row of the Me tab. */
    public static final int TYPE_AUTH = 51;
    /** Function: the doctor's own profile (DoctorEditActivity). */
    public static final int TYPE_USER_INFO = 52;
    /** Function: the prescription records of the patient tab (PrescriptionListActivity). */
    private static final int FUNCTION_PRESCRIPTION_RECORD = 75;

    /**
     * Opens the database if needed, then runs the callback on the main thread, where it may read
     * this DAO and touch views.
     */
    public static void loadServerFunctions(final DbTaskCallback callback) {
        getDao();
        // The callback is always posted, never run inline, so it runs after the current
        // main-thread message even when this is called on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }

    public static List<ServerFunctionVO> queryByFunctionId(int functionId) {
        return getDao().queryBuilder()
                .where(ServerFunctionVODao.Properties.FunctionId.eq(functionId))
                .list();
    }

    public static boolean hasFunction(int functionId) {
        // Runs a database query on every call; for repeated checks against one already loaded
        // list, containsFunction avoids that.
        return !queryByFunctionId(functionId).isEmpty();
    }

    public static boolean containsFunction(int functionId, List<ServerFunctionVO> functions) {
        if (functions == null) {
            return false;
        }
        for (ServerFunctionVO function : functions) {
            // The null check keeps the unboxing of a missing functionId from throwing.
            if (function.getFunctionId() != null && function.getFunctionId() == functionId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The functions of one group, in the order the server sent them.
     */
    public static List<ServerFunctionVO> getFunctionList(int groupId) {
        return getDao().queryBuilder()
                .where(ServerFunctionVODao.Properties.GroupId.eq(groupId))
                .orderAsc(ServerFunctionVODao.Properties.Id)
                .list();
    }

    /**
     * The tile functions by area; an area without functions has no entry.
     */
    public static ArrayMap<GroupType, List<ServerFunctionVO>> queryGroupedFunctions() {
        ArrayMap<GroupType, List<ServerFunctionVO>> grouped = new ArrayMap<>();
        GroupType[] types = GroupType.values();
        for (int i = 0; i < types.length; i++) {
            // Group numbers start at 1 while indexes start at 0: types[0] reads group 1 and
            // types[3] reads group 4, so reordering or adding GroupType constants shifts this
            // mapping.
            List<ServerFunctionVO> functions = getFunctionList(i + 1);
            // Empty areas are left out, so callers can tell them by a missing key.
            if (!functions.isEmpty()) {
                grouped.put(types[i], functions);
            }
        }
        return grouped;
    }

    /**
     * The lists the patient tab offers: the message list always, the prescription records when
     * that function is enabled. The message list is shown first.
     */
    public static PatientManageTypeVO loadTypeInfo() {
        // Example: with function 75 stored the tab offers 2 lists, otherwise 1.
        int count = hasFunction(FUNCTION_PRESCRIPTION_RECORD) ? 2 : 1;
        return new PatientManageTypeVO(PatientManageListAdapter.TypeChoose.TYPE_CHOOSE_MESSAGE, count);
    }

    /**
     * Replaces all stored functions with the given list.
     */
    public static void saveAll(List<ServerFunctionVO> functions) {
        ServerFunctionVODao dao = getDao();
        // A null or empty list leaves the table empty.
        dao.deleteAll();
        if (functions != null && !functions.isEmpty()) {
            dao.insertInTx(functions);
        }
    }

    private static ServerFunctionVODao getDao() {
        return MyApplication.getInstance().getDaoSession().getServerFunctionVODao();
    }
}
