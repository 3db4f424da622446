/*
 * Recreates greenDAO tables during a schema upgrade by calling each DAO class's static dropTable
 * and createTable through reflection. The single shared instance is created lazily under the class
 * lock.
 */
package com.lannorix.tcmmgr.model.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

/**
 * Used by DaoMaster.DropOnUpgradeHelper on a schema upgrade: each given DAO's table is dropped and
 * created again from the DAO's current schema, so its rows are lost. Tables of DAOs not passed are
 * left as they are.
 */
public class TableDropper {

    private static TableDropper instance;

    public static synchronized TableDropper getInstance() {
        if (instance == null) {
            instance = new TableDropper();
        }
        return instance;
    }

    @SafeVarargs
    public final void dropTables(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                // Every generated DAO has static dropTable/createTable(SQLiteDatabase, boolean).
                daoClass.getMethod("dropTable", SQLiteDatabase.class, boolean.class).invoke(null, db, true);
                // false leaves out IF NOT EXISTS; the table was just dropped, so it is created
                // from scratch.
                daoClass.getMethod("createTable", SQLiteDatabase.class, boolean.class).invoke(null, db, false);
            } catch (Exception e) {
                // Stops at the first failing DAO; tables recreated before it stay recreated.
                throw new DaoException("Could not recreate table of " + daoClass.getSimpleName(), e);
            }
        }
    }
}
