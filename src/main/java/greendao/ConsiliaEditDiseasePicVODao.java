/*
 * Persists ConsiliaEditDiseasePicVO objects in an SQLite table through greenDAO's AbstractDao,
 * with one row per picture record and nine nullable columns. createTable and dropTable manage the
 * schema, bindValues copies an entity into a prepared statement, and the two readEntity methods
 * copy a cursor row back into an entity. Four orderings must agree: the Properties ordinals, the
 * column order in CREATE TABLE, the bind indices (ordinal + 1) and the cursor offsets (offset +
 * ordinal). Adding or moving a column means changing all four.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CONSILIA_EDIT_DISEASE_PIC_VO".
*/
public class ConsiliaEditDiseasePicVODao extends AbstractDao<ConsiliaEditDiseasePicVO, Long> {

    /**
     * The same table name is also written out by hand in createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "CONSILIA_EDIT_DISEASE_PIC_VO";

    /**
     * Properties of entity ConsiliaEditDiseasePicVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal that matches the cursor position, and true marks the
         * primary key; this column is stored as "_id" rather than "ID".
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConsiliaEditDiagnosisId = new Property(1, Long.class, "consiliaEditDiagnosisId", false, "CONSILIA_EDIT_DIAGNOSIS_ID");
        public final static Property MedicalRecordId = new Property(2, String.class, "medicalRecordId", false, "MEDICAL_RECORD_ID");
        public final static Property picType = new Property(3, Integer.class, "picType", false, "PIC_TYPE");
        public final static Property picUrl = new Property(4, String.class, "picUrl", false, "PIC_URL");
        public final static Property picUrlFileName = new Property(5, String.class, "picUrlFileName", false, "PIC_URL_FILE_NAME");
        public final static Property picLocalPath = new Property(6, String.class, "picLocalPath", false, "PIC_LOCAL_PATH");
        public final static Property isUploaded = new Property(7, Boolean.class, "isUploaded", false, "IS_UPLOADED");
        // Pictures are listed in the order they were taken.
        public final static Property SortNo = new Property(8, Long.class, "consiliaCreateTimeStamp", false, "CONSILIA_CREATE_TIME_STAMP");
    }


    public ConsiliaEditDiseasePicVODao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Gives AbstractDao the session as well as the config, for DAOs that are created from a
     * DaoSession.
     */
    public ConsiliaEditDiseasePicVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the concatenated SQL valid: true gives CREATE TABLE IF NOT
        // EXISTS "CONSILIA_EDIT_DISEASE_PIC_VO" (, and false gives CREATE TABLE
        // "CONSILIA_EDIT_DISEASE_PIC_VO" (.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id" INTEGER PRIMARY KEY is an alias for the rowid, so inserting with no id
        // lets SQLite assign one. No column is NOT NULL, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSILIA_EDIT_DISEASE_PIC_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONSILIA_EDIT_DIAGNOSIS_ID\" INTEGER," + // 1: consiliaEditDiagnosisId
                "\"MEDICAL_RECORD_ID\" TEXT," + // 2: medicalRecordId
                "\"PIC_TYPE\" INTEGER," + // 3: picType
                "\"PIC_URL\" TEXT," + // 4: picUrl
                "\"PIC_URL_FILE_NAME\" TEXT," + // 5: picUrlFileName
                "\"PIC_LOCAL_PATH\" TEXT," + // 6: picLocalPath
                "\"IS_UPLOADED\" INTEGER," + // 7: isUploaded
                "\"CONSILIA_CREATE_TIME_STAMP\" INTEGER);"); // 8: consiliaCreateTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSILIA_EDIT_DISEASE_PIC_VO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be changed in place, for
        // example by having their key set after an insert.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ConsiliaEditDiseasePicVO entity) {
        // The statement is reused across entities, and null fields below are skipped instead of
        // being bound. Without this reset a skipped index would keep the previous entity's value;
        // cleared parameters are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, index 1 stays NULL, so on insert SQLite generates the rowid that
            // updateKeyAfterInsert later stores in the entity.
            stmt.bindLong(1, id);
        }
 
        Long consiliaEditDiagnosisId = entity.getConsiliaEditDiagnosisId();
        if (consiliaEditDiagnosisId != null) {
            stmt.bindLong(2, consiliaEditDiagnosisId);
        }
 
        String medicalRecordId = entity.getMedicalRecordId();
        if (medicalRecordId != null) {
            stmt.bindString(3, medicalRecordId);
        }
 
        Integer picType = entity.getPicType();
        if (picType != null) {
            // The Integer is widened to long because SQLiteStatement only binds integers as long.
            stmt.bindLong(4, picType);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String picUrlFileName = entity.getPicUrlFileName();
        if (picUrlFileName != null) {
            stmt.bindString(6, picUrlFileName);
        }
 
        String picLocalPath = entity.getPicLocalPath();
        if (picLocalPath != null) {
            stmt.bindString(7, picLocalPath);
        }
 
        Boolean isUploaded = entity.getIsUploaded();
        if (isUploaded != null) {
            // The Boolean is stored as 1 or 0, and null leaves NULL, so all three states survive a
            // round trip through readEntity.
            stmt.bindLong(8, isUploaded ? 1L: 0L);
        }
 
        Long consiliaCreateTimeStamp = entity.getConsiliaCreateTimeStamp();
        if (consiliaCreateTimeStamp != null) {
            // Index 9 is the last column (ordinal 8 + 1) and must stay in step with the count of
            // columns in CREATE TABLE.
            stmt.bindLong(9, consiliaCreateTimeStamp);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ConsiliaEditDiseasePicVO entity) {
        // A null entity yields a null key instead of throwing an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public ConsiliaEditDiseasePicVO readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull so that NULL becomes null instead of 0 or false. With
        // offset 0, position 7 is isUploaded; a nonzero offset lets the columns start partway
        // through a wider row.
        ConsiliaEditDiseasePicVO entity = new ConsiliaEditDiseasePicVO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // consiliaEditDiagnosisId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // medicalRecordId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // picType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picUrlFileName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // picLocalPath
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isUploaded
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // consiliaCreateTimeStamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConsiliaEditDiseasePicVO entity, int offset) {
        // Fills an existing object instead of creating a new one, using the same positions as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConsiliaEditDiagnosisId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMedicalRecordId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicUrlFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPicLocalPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A stored 1 reads back as true, a stored 0 as false, and NULL as null.
        entity.setIsUploaded(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setConsiliaCreateTimeStamp(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ConsiliaEditDiseasePicVO entity, long rowId) {
        // Stores the rowid returned by the insert as the entity's key; for example, an insert with
        // id null that returns 42 leaves the entity with id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so the key can be looked up without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
