/*
 * Maps Patient to the three-column PATIENT table through greenDAO's AbstractDao, keyed by a text
 * id instead of an SQLite row id. The base class calls bindValues for inserts and updates,
 * updateKeyAfterInsert after an insert, and readKey or readEntity for each cursor row; createTable
 * must run first. Because the key is text, the caller supplies it and the database never generates
 * it.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PATIENT".
 */
public class PatientDao extends AbstractDao<Patient, String> {

    public static final String TABLENAME = "PATIENT";

    /**
     * Properties of entity Patient.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary key is a text column named ID, not _id. Ordinals 0 to 2 match the CREATE
         * statement, bind positions 1 to 3 and cursor offsets 0 to 2.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PortraitUri = new Property(2, String.class, "portraitUri", false, "PORTRAIT_URI");
    }

    public PatientDao(DaoConfig config) {
        super(config);
    }

    public PatientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL means inserting a Patient with a null id fails, and a second
        // insert with the same id violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"PATIENT\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PORTRAIT_URI\" TEXT );"); // 2: portraitUri
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATIENT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Patient entity) {
        // Clearing first sends skipped null fields as SQL NULL; a skipped null id then fails the
        // NOT NULL constraint.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(3, portraitUri);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at offset; a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Patient readEntity(Cursor cursor, int offset) {
        Patient entity = new Patient(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // portraitUri
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Patient entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortraitUri(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Patient entity, long rowId) {
        // The row id SQLite returns is not this table's key, so it is ignored and the id the
        // caller set is returned as the key.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Patient entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True because Patient exposes setters, which the three-argument readEntity writes
        // through.
        return true;
    }

}
