/*
 * Persists ConsiliaEditPrescriptionVO objects in an SQLite table through greenDAO's AbstractDao,
 * storing ten nullable columns per row. createTable and dropTable manage the schema, bindValues
 * copies the entity's getters into statement indices 1 to 10, and the readEntity methods copy
 * cursor positions offset+0 to offset+9 back through the constructor or the setters. The entity's
 * newElePrescription list and prescriptionVO are not mapped to any column, so they are lost on a
 * save and reload. Property ordinals, CREATE TABLE order, bind indices and cursor offsets must be
 * changed together.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CONSILIA_EDIT_PRESCRIPTION_VO".
*/
public class ConsiliaEditPrescriptionVODao extends AbstractDao<ConsiliaEditPrescriptionVO, Long> {

    /**
     * Repeated as a literal in createTable and dropTable, so the three must change together.
     */
    public static final String TABLENAME = "CONSILIA_EDIT_PRESCRIPTION_VO";

    /**
     * Properties of entity ConsiliaEditPrescriptionVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to the column "_id"; the ordinal is also this
         * column's cursor position relative to offset.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConsiliaEditDiagnosisId = new Property(1, Long.class, "consiliaEditDiagnosisId", false, "CONSILIA_EDIT_DIAGNOSIS_ID");
        public final static Property MedicalRecordId = new Property(2, String.class, "medicalRecordId", false, "MEDICAL_RECORD_ID");
        public final static Property consiliaEditPresType = new Property(3, Integer.class, "consiliaEditPresType", false, "CONSILIA_EDIT_PRES_TYPE");
        public final static Property prescriptionId = new Property(4, String.class, "prescriptionId", false, "PRESCRIPTION_ID");
        public final static Property libPicPrescriptionUrl = new Property(5, String.class, "libPicPrescriptionUrl", false, "LIB_PIC_PRESCRIPTION_URL");
        public final static Property libPicPrescriptionImageName = new Property(6, String.class, "libPicPrescriptionImageName", false, "LIB_PIC_PRESCRIPTION_IMAGE_NAME");
        public final static Property newPicPrescription = new Property(7, String.class, "newPicPrescription", false, "NEW_PIC_PRESCRIPTION");
        /**
         * Declared as Boolean, but stored as an INTEGER 1 or 0 by bindValues.
         */
        public final static Property isNewPrescriptionUploaded = new Property(8, Boolean.class, "isNewPrescriptionUploaded", false, "IS_NEW_PRESCRIPTION_UPLOADED");
        // Prescriptions are listed in the order they were added.
        public final static Property SortNo = new Property(9, Long.class, "consiliaCreateTimeStamp", false, "CONSILIA_CREATE_TIME_STAMP");
    }


    /**
     * Builds the DAO from its table config alone, without a session.
     */
    public ConsiliaEditPrescriptionVODao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to AbstractDao.
     */
    public ConsiliaEditPrescriptionVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The space after EXISTS keeps the table name separate once the strings are joined.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases the SQLite rowid, so an insert with an unbound id
        // receives a generated key. Ten columns are declared here, matching ten bind indices and
        // ten cursor positions.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSILIA_EDIT_PRESCRIPTION_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONSILIA_EDIT_DIAGNOSIS_ID\" INTEGER," + // 1: consiliaEditDiagnosisId
                "\"MEDICAL_RECORD_ID\" TEXT," + // 2: medicalRecordId
                "\"CONSILIA_EDIT_PRES_TYPE\" INTEGER," + // 3: consiliaEditPresType
                "\"PRESCRIPTION_ID\" TEXT," + // 4: prescriptionId
                "\"LIB_PIC_PRESCRIPTION_URL\" TEXT," + // 5: libPicPrescriptionUrl
                "\"LIB_PIC_PRESCRIPTION_IMAGE_NAME\" TEXT," + // 6: libPicPrescriptionImageName
                "\"NEW_PIC_PRESCRIPTION\" TEXT," + // 7: newPicPrescription
                "\"IS_NEW_PRESCRIPTION_UPLOADED\" INTEGER," + // 8: isNewPrescriptionUploaded
                "\"CONSILIA_CREATE_TIME_STAMP\" INTEGER);"); // 9: consiliaCreateTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error; with false, execSQL
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSILIA_EDIT_PRESCRIPTION_VO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True allows AbstractDao to modify entities of this type after database operations, such
        // as writing back the generated key.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ConsiliaEditPrescriptionVO entity) {
        // This reset must come first: fields that are null are simply not bound, and without it
        // they would inherit the values of the entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving index 1 unbound for a null id makes SQLite pick the rowid on insert.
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
 
        Integer consiliaEditPresType = entity.getConsiliaEditPresType();
        if (consiliaEditPresType != null) {
            // Integer values are bound as long, since SQLite integers are 64-bit.
            stmt.bindLong(4, consiliaEditPresType);
        }
 
        String prescriptionId = entity.getPrescriptionId();
        if (prescriptionId != null) {
            stmt.bindString(5, prescriptionId);
        }
 
        String libPicPrescriptionUrl = entity.getLibPicPrescriptionUrl();
        if (libPicPrescriptionUrl != null) {
            stmt.bindString(6, libPicPrescriptionUrl);
        }
 
        String libPicPrescriptionImageName = entity.getLibPicPrescriptionImageName();
        if (libPicPrescriptionImageName != null) {
            stmt.bindString(7, libPicPrescriptionImageName);
        }

        String newPicPrescription = entity.getNewPicPrescription();
        if (newPicPrescription != null) {
            stmt.bindString(8, newPicPrescription);
        }
 
        Boolean isNewPrescriptionUploaded = entity.getIsNewPrescriptionUploaded();
        if (isNewPrescriptionUploaded != null) {
            // true becomes 1 and false becomes 0, while null leaves the column NULL, so an unset
            // state stays distinct from false.
            stmt.bindLong(9, isNewPrescriptionUploaded ? 1L: 0L);
        }
 
        Long consiliaCreateTimeStamp = entity.getConsiliaCreateTimeStamp();
        if (consiliaCreateTimeStamp != null) {
            // Index 10 is ordinal 9 + 1, the last of the ten columns.
            stmt.bindLong(10, consiliaCreateTimeStamp);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ConsiliaEditPrescriptionVO entity) {
        // Gives a null key for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public ConsiliaEditPrescriptionVO readEntity(Cursor cursor, int offset) {
        // Reads positions offset+0 to offset+9 in constructor order, turning each NULL into null
        // rather than a zero default. The two unmapped fields keep their default null.
        ConsiliaEditPrescriptionVO entity = new ConsiliaEditPrescriptionVO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // consiliaEditDiagnosisId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // medicalRecordId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // consiliaEditPresType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // prescriptionId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // libPicPrescriptionUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // libPicPrescriptionImageName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // newPicPrescription
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isNewPrescriptionUploaded
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // consiliaCreateTimeStamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConsiliaEditPrescriptionVO entity, int offset) {
        // Overwrites all ten persisted fields of an existing object and leaves newElePrescription
        // and prescriptionVO untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConsiliaEditDiagnosisId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMedicalRecordId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConsiliaEditPresType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPrescriptionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLibPicPrescriptionUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLibPicPrescriptionImageName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNewPicPrescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
        entity.setIsNewPrescriptionUploaded(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setConsiliaCreateTimeStamp(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ConsiliaEditPrescriptionVO entity, long rowId) {
        // Copies the insert's rowid into the entity so later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL; otherwise it returns the stored rowid.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
