/*
 * Maps ConsiliaVO to CONSILIA_VO, a table holding only the _id column, through greenDAO's
 * AbstractDao. The base class calls bindValues before each insert or update, updateKeyAfterInsert
 * after an insert, and readKey or readEntity for each cursor row. createTable must have run first.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CONSILIA_VO".
 */
public class ConsiliaVODao extends AbstractDao<ConsiliaVO, Long> {

    public static final String TABLENAME = "CONSILIA_VO";

    /**
     * Properties of entity ConsiliaVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public ConsiliaVODao(DaoConfig config) {
        super(config);
    }

    public ConsiliaVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The single INTEGER PRIMARY KEY column is SQLite's row id, so an insert with a null id
        // gets the next free value.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSILIA_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSILIA_VO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ConsiliaVO entity) {
        // Clearing first means a null id is sent as SQL NULL rather than a value left from a
        // previous bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset; a NULL column maps to null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ConsiliaVO readEntity(Cursor cursor, int offset) {
        ConsiliaVO entity = new ConsiliaVO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConsiliaVO entity, int offset) {
        // Refreshes the id of an existing instance from the cursor, replacing whatever it held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ConsiliaVO entity, long rowId) {
        // Writes the new row id into the entity and returns it as the key; if SQLite assigns 7,
        // getId() then returns 7.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ConsiliaVO entity) {
        // Returns null for a null entity, and for one whose id is still unset because it has not
        // been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
