/*
 * Maps ConsiliaEditDiagnosisVO objects to rows of one twenty-column SQLite table for the greenDAO
 * base class, which drives all reads and writes through the overrides here. Column position is the
 * shared contract. The Properties ordinal, the column order in createTable, the cursor offset in
 * both readEntity methods and the statement index minus one in bindValues must all agree, so
 * adding or moving a field means changing all four places together. The table must exist, via
 * createTable, before the base class runs any query. After an insert, the new row id is written
 * back into the entity as its key.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CONSILIA_EDIT_DIAGNOSIS_VO".
 */
public class ConsiliaEditDiagnosisVODao extends AbstractDao<ConsiliaEditDiagnosisVO, Long> {

    /**
     * The SQL in createTable and dropTable spells this same table name out literally, so renaming
     * it means changing those strings as well.
     */
    public static final String TABLENAME = "CONSILIA_EDIT_DIAGNOSIS_VO";

    /**
     * Properties of entity ConsiliaEditDiagnosisVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries the ordinal, Java type, entity field name, a primary-key flag and
         * the column name. Only Id is flagged as key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConsiliaEditId = new Property(1, Long.class, "consiliaEditId", false, "CONSILIA_EDIT_ID");
        public final static Property MedicalRecordId = new Property(2, String.class, "medicalRecordId", false, "MEDICAL_RECORD_ID");
        public final static Property MedicalRecordGroupId = new Property(3, String.class, "medicalRecordGroupId", false, "MEDICAL_RECORD_GROUP_ID");
        public final static Property doctorId = new Property(4, String.class, "doctorId", false, "DOCTOR_ID");
        /**
         * Refers to the isDeleted field and the IS_DELETED column, which holds the flag as an
         * integer.
         */
        public final static Property Deleted = new Property(5, Boolean.class, "isDeleted", false, "IS_DELETED");
        // True while the diagnosis still has to be synced (the sync loaders select on it).
        public final static Property Enabled = new Property(6, Boolean.class, "isNeedSync", false, "IS_NEED_SYNC");
        public final static Property userId = new Property(7, String.class, "userId", false, "USER_ID");
        public final static Property userName = new Property(8, String.class, "userName", false, "USER_NAME");
        /**
         * Age is kept as two separate nullable integers, years and months.
         */
        public final static Property userAgeYear = new Property(9, Integer.class, "userAgeYear", false, "USER_AGE_YEAR");
        public final static Property userAgeMonth = new Property(10, Integer.class, "userAgeMonth", false, "USER_AGE_MONTH");
        public final static Property userSex = new Property(11, Integer.class, "userSex", false, "USER_SEX");
        public final static Property userPhone = new Property(12, String.class, "userPhone", false, "USER_PHONE");
        /**
         * This column and DIAGNOSIS_GENERATE_DATE are both stored as INTEGER longs. Nothing here
         * converts them to dates, so their unit is whatever the code writing them uses.
         */
        public final static Property diagnosisDate = new Property(13, Long.class, "diagnosisDate", false, "DIAGNOSIS_DATE");
        // Diagnoses are listed in the order they were made.
        public final static Property SortNo = new Property(14, Long.class, "diagnosisGenerateDate", false, "DIAGNOSIS_GENERATE_DATE");
        public final static Property illness = new Property(15, String.class, "illness", false, "ILLNESS");
        public final static Property diagnosis = new Property(16, String.class, "diagnosis", false, "DIAGNOSIS");
        public final static Property comment = new Property(17, String.class, "comment", false, "COMMENT");
        public final static Property note = new Property(18, String.class, "note", false, "NOTE");
        /**
         * hospitalId is an Integer, while the other ids in this table are Long or String.
         */
        public final static Property hospitalId = new Property(19, Integer.class, "hospitalId", false, "HOSPITAL_ID");
    }


    /**
     * The base class takes the table metadata and prepared statements from the config.
     */
    public ConsiliaEditDiagnosisVODao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the owning DaoSession to the base class.
     */
    public ConsiliaEditDiagnosisVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting with a null
        // id lets SQLite pick the next row id. Booleans are stored in INTEGER columns.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSILIA_EDIT_DIAGNOSIS_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONSILIA_EDIT_ID\" INTEGER," + // 1: consiliaEditId
                "\"MEDICAL_RECORD_ID\" TEXT," + // 2: medicalRecordId
                "\"MEDICAL_RECORD_GROUP_ID\" TEXT," + // 3: medicalRecordGroupId
                "\"DOCTOR_ID\" TEXT," + // 4: doctorId
                "\"IS_DELETED\" INTEGER," + // 5: isDeleted
                "\"IS_NEED_SYNC\" INTEGER," + // 6: isNeedSync
                "\"USER_ID\" TEXT," + // 7: userId
                "\"USER_NAME\" TEXT," + // 8: userName
                "\"USER_AGE_YEAR\" INTEGER," + // 9: userAgeYear
                "\"USER_AGE_MONTH\" INTEGER," + // 10: userAgeMonth
                "\"USER_SEX\" INTEGER," + // 11: userSex
                "\"USER_PHONE\" TEXT," + // 12: userPhone
                "\"DIAGNOSIS_DATE\" INTEGER," + // 13: diagnosisDate
                "\"DIAGNOSIS_GENERATE_DATE\" INTEGER," + // 14: diagnosisGenerateDate
                "\"ILLNESS\" TEXT," + // 15: illness
                "\"DIAGNOSIS\" TEXT," + // 16: diagnosis
                "\"COMMENT\" TEXT," + // 17: comment
                "\"NOTE\" TEXT," + // 18: note
                "\"HOSPITAL_ID\" INTEGER);"); // 19: hospitalId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table is not an error; without it,
        // execSQL throws an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSILIA_EDIT_DIAGNOSIS_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ConsiliaEditDiagnosisVO entity) {
        // The base class reuses prepared statements across entities. Clearing first resets every
        // parameter to NULL, so a field left unbound below is stored as NULL rather than as the
        // value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // Each nullable field is bound only when present. The parameter index is the Property
        // ordinal plus one because SQLiteStatement indices start at 1: id (ordinal 0) binds at 1,
        // and hospitalId (ordinal 19) binds at 20.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long consiliaEditId = entity.getConsiliaEditId();
        if (consiliaEditId != null) {
            stmt.bindLong(2, consiliaEditId);
        }

        String medicalRecordId = entity.getMedicalRecordId();
        if (medicalRecordId != null) {
            stmt.bindString(3, medicalRecordId);
        }

        String medicalRecordGroupId = entity.getMedicalRecordGroupId();
        if (medicalRecordGroupId != null) {
            stmt.bindString(4, medicalRecordGroupId);
        }

        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(5, doctorId);
        }

        Boolean isDeleted = entity.getIsDeleted();
        if (isDeleted != null) {
            // Booleans become 1 or 0. A null Boolean stays unbound and is stored as NULL, a third
            // state distinct from false.
            stmt.bindLong(6, isDeleted ? 1L : 0L);
        }

        Boolean isNeedSync = entity.getIsNeedSync();
        if (isNeedSync != null) {
            stmt.bindLong(7, isNeedSync ? 1L : 0L);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }

        Integer userAgeYear = entity.getUserAgeYear();
        if (userAgeYear != null) {
            // Integer values are widened to long for bindLong.
            stmt.bindLong(10, userAgeYear);
        }

        Integer userAgeMonth = entity.getUserAgeMonth();
        if (userAgeMonth != null) {
            stmt.bindLong(11, userAgeMonth);
        }

        Integer userSex = entity.getUserSex();
        if (userSex != null) {
            stmt.bindLong(12, userSex);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(13, userPhone);
        }

        Long diagnosisDate = entity.getDiagnosisDate();
        if (diagnosisDate != null) {
            stmt.bindLong(14, diagnosisDate);
        }

        Long diagnosisGenerateDate = entity.getDiagnosisGenerateDate();
        if (diagnosisGenerateDate != null) {
            stmt.bindLong(15, diagnosisGenerateDate);
        }

        String illness = entity.getIllness();
        if (illness != null) {
            stmt.bindString(16, illness);
        }

        String diagnosis = entity.getDiagnosis();
        if (diagnosis != null) {
            stmt.bindString(17, diagnosis);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(18, comment);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(19, note);
        }

        Integer hospitalId = entity.getHospitalId();
        if (hospitalId != null) {
            stmt.bindLong(20, hospitalId);
        }
    }

    @Override
    public Long getKey(ConsiliaEditDiagnosisVO entity) {
        // Returns null both for a null entity and for an entity whose id is still null because it
        // has not been inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public ConsiliaEditDiagnosisVO readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the base class can read
        // rows whose columns start elsewhere. Column k is read at offset + k; with offset 5,
        // hospitalId comes from index 24. Each isNull check turns SQL NULL into a Java null
        // instead of 0 or false. The argument order must match the entity constructor's parameter
        // order.
        ConsiliaEditDiagnosisVO entity = new ConsiliaEditDiagnosisVO(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // consiliaEditId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // medicalRecordId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // medicalRecordGroupId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // doctorId
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isDeleted
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isNeedSync
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userName
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // userAgeYear
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // userAgeMonth
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // userSex
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userPhone
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // diagnosisDate
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // diagnosisGenerateDate
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // illness
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // diagnosis
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // comment
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // note
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19) // hospitalId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConsiliaEditDiagnosisVO entity, int offset) {
        // Overwrites every field of an existing entity, setting to null those whose column is
        // NULL, so no earlier value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConsiliaEditId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMedicalRecordId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMedicalRecordGroupId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDoctorId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads as true, for example 1 or 2; only 0 reads as false.
        entity.setIsDeleted(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsNeedSync(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserAgeYear(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUserAgeMonth(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setUserSex(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setUserPhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDiagnosisDate(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setDiagnosisGenerateDate(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setIllness(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDiagnosis(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setComment(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNote(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHospitalId(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
    }

    @Override
    protected Long updateKeyAfterInsert(ConsiliaEditDiagnosisVO entity, long rowId) {
        // rowId is the SQLite row id of the insert. Since _id aliases it, storing it as id makes
        // the entity's key match its row, and the returned value is what the base class uses as
        // the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary-key column, which sits first in the entity's column block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that entities can be modified, which lets it set the
        // key after insert through updateKeyAfterInsert.
        return true;
    }

}
