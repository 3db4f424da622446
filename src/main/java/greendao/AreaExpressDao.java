/*
 * Maps AreaExpress objects to the AREA_EXPRESS table for greenDAO, whose AbstractDao calls these
 * overrides to bind insert parameters, build entities from cursors and track keys. The Long id
 * lives in the _id INTEGER PRIMARY KEY column, so SQLite assigns it when the entity's id is null,
 * and updateKeyAfterInsert copies it back. Properties, the CREATE statement, bindValues and both
 * readEntity methods use one column order (0 id, 1 areaExpressId, 2 areaExpressName, 3 areaId) and
 * must be changed together.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table 'AREA_EXPRESS'.
 */
public class AreaExpressDao extends AbstractDao<AreaExpress, Long> {

    public static final String TABLENAME = "AREA_EXPRESS";

    /**
     * Properties of entity 'AreaExpress'.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks _id as the key column that greenDAO uses for lookups.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AreaExpressId = new Property(1, Integer.class, "areaExpressId", false, "AREA_EXPRESS_ID");
        public final static Property AreaExpressName = new Property(2, String.class, "areaExpressName", false, "AREA_EXPRESS_NAME");
        public final static Property AreaId = new Property(3, String.class, "areaId", false, "AREA_ID");
    };


    public AreaExpressDao(DaoConfig config) {
        super(config);
    }

    public AreaExpressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA_EXPRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AREA_EXPRESS_ID\" INTEGER," + // 1: areaExpressId
                "\"AREA_EXPRESS_NAME\" TEXT," + // 2: areaExpressName
                "\"AREA_ID\" TEXT);"); // 3: areaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA_EXPRESS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AreaExpress entity) {
        // Clearing first makes every null field below go in as NULL rather than a value left bound
        // from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, and SQLite then picks the next rowid for the
            // INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
 
        Integer areaExpressId = entity.getAreaExpressId();
        if (areaExpressId != null) {
            // bindLong widens the Integer, and readEntity reads it back with getInt.
            stmt.bindLong(2, areaExpressId);
        }
 
        String areaExpressName = entity.getAreaExpressName();
        if (areaExpressName != null) {
            stmt.bindString(3, areaExpressName);
        }
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(4, areaId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AreaExpress entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public AreaExpress readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, so with offset 2 the id comes from column 2 and
        // areaId from column 5; each null column becomes a null field.
        AreaExpress entity = new AreaExpress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // areaExpressId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // areaExpressName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // areaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AreaExpress entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaExpressId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAreaExpressName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AreaExpress entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so getKey returns it from
        // then on.
        entity.setId(rowId);
        return rowId;
    }

}
