package com.lannorix.tcmmgr.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import greendao.DaoMaster;

/**
 * Used by DaoMaster.DropOnUpgradeHelper on a schema upgrade: every table of the schema is dropped
 * and created again from the current DAOs, and the rows of each given DAO's table are kept (copied
 * aside first, then copied back into the columns that the old and the new table share). Tables of
 * DAOs not passed come back empty.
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
        String[] tables = new String[daoClasses.length];
        for (int i = 0; i < daoClasses.length; i++) {
            try {
                // Every generated DAO has a static TABLENAME.
                tables[i] = (String) daoClasses[i].getField("TABLENAME").get(null);
            } catch (Exception e) {
                throw new DaoException("Could not read the table name of " + daoClasses[i].getSimpleName(), e);
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + tables[i] + "_TEMP\"");
            if (!columns(db, tables[i]).isEmpty()) {
                db.execSQL("CREATE TABLE \"" + tables[i] + "_TEMP\" AS SELECT * FROM \"" + tables[i] + "\"");
            }
        }
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        for (String table : tables) {
            List<String> shared = columns(db, table);
            shared.retainAll(columns(db, table + "_TEMP"));
            if (!shared.isEmpty()) {
                String names = "\"" + String.join("\",\"", shared) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + names + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
        }
    }

    /** The column names of the table, empty when it does not exist. */
    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
