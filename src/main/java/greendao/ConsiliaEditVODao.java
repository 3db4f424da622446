/*
 * Maps ConsiliaEditVO to and from the SQLite table CONSILIA_EDIT_VO for greenDAO's AbstractDao,
 * which calls these hooks when loading, inserting and updating. The static createTable and
 * dropTable issue the DDL, and Properties lists the seventeen columns with their positions.
 * Reading copies columns from a Cursor at a given offset into an entity, writing binds entity
 * fields to statement slots 1 to 17, and after an insert the new row id becomes the entity's id.
 * Column order is the contract they share: Property ordinals, CREATE TABLE order, cursor offsets
 * and bind indexes must all line up.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "CONSILIA_EDIT_VO".
*/
public class ConsiliaEditVODao extends de.greenrobot.dao.AbstractDao<ConsiliaEditVO, Long> {

    /**
     * The SQL strings below repeat this name literally rather than using the constant, so a rename
     * must touch both.
     */
    public static final String TABLENAME = "CONSILIA_EDIT_VO";

    /**
     * Properties of entity ConsiliaEditVO, for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal equals the cursor offset and is one less than the bind slot, e.g. UserSex is
         * ordinal 14, read at offset + 14 and bound at slot 15. Only Id is flagged as primary key,
         * mapped to the _id column.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property MedicalRecordGroupId = new de.greenrobot.dao.Property(1, String.class, "medicalRecordGroupId", false, "MEDICAL_RECORD_GROUP_ID");
        public final static de.greenrobot.dao.Property MedicalRecordId = new de.greenrobot.dao.Property(2, String.class, "medicalRecordId", false, "MEDICAL_RECORD_ID");
        public final static de.greenrobot.dao.Property CoverImageUrl = new de.greenrobot.dao.Property(3, String.class, "coverImageUrl", false, "COVER_IMAGE_URL");
        public final static de.greenrobot.dao.Property DoctorId = new de.greenrobot.dao.Property(4, String.class, "doctorId", false, "DOCTOR_ID");
        public final static de.greenrobot.dao.Property IsDeleted = new de.greenrobot.dao.Property(5, Boolean.class, "isDeleted", false, "IS_DELETED");
        public final static de.greenrobot.dao.Property IsNeedSync = new de.greenrobot.dao.Property(6, Boolean.class, "isNeedSync", false, "IS_NEED_SYNC");
        public final static de.greenrobot.dao.Property Diagnosis = new de.greenrobot.dao.Property(7, String.class, "diagnosis", false, "DIAGNOSIS");
        public final static de.greenrobot.dao.Property DiagnosisDate = new de.greenrobot.dao.Property(8, Long.class, "diagnosisDate", false, "DIAGNOSIS_DATE");
        public final static de.greenrobot.dao.Property ConsiliaGenerateDate = new de.greenrobot.dao.Property(9, Long.class, "consiliaGenerateDate", false, "CONSILIA_GENERATE_DATE");
        public final static de.greenrobot.dao.Property UserId = new de.greenrobot.dao.Property(10, String.class, "userId", false, "USER_ID");
        public final static de.greenrobot.dao.Property UserName = new de.greenrobot.dao.Property(11, String.class, "userName", false, "USER_NAME");
        public final static de.greenrobot.dao.Property UserAgeYear = new de.greenrobot.dao.Property(12, Integer.class, "userAgeYear", false, "USER_AGE_YEAR");
        public final static de.greenrobot.dao.Property UserAgeMonth = new de.greenrobot.dao.Property(13, Integer.class, "userAgeMonth", false, "USER_AGE_MONTH");
        public final static de.greenrobot.dao.Property UserSex = new de.greenrobot.dao.Property(14, Integer.class, "userSex", false, "USER_SEX");
        public final static de.greenrobot.dao.Property UserPhone = new de.greenrobot.dao.Property(15, String.class, "userPhone", false, "USER_PHONE");
        public final static de.greenrobot.dao.Property HospitalId = new de.greenrobot.dao.Property(16, Integer.class, "hospitalId", false, "HOSPITAL_ID");
    }


    /**
     * Hands the config to AbstractDao; the second form also passes the DaoSession to the base
     * class.
     */
    public ConsiliaEditVODao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public ConsiliaEditVODao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Booleans and the two dates are stored as INTEGER; declaring _id as INTEGER PRIMARY KEY
        // makes it SQLite's row id, so an insert that binds no id gets one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSILIA_EDIT_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MEDICAL_RECORD_GROUP_ID\" TEXT," + // 1: medicalRecordGroupId
                "\"MEDICAL_RECORD_ID\" TEXT," + // 2: medicalRecordId
                "\"COVER_IMAGE_URL\" TEXT," + // 3: coverImageUrl
                "\"DOCTOR_ID\" TEXT," + // 4: doctorId
                "\"IS_DELETED\" INTEGER," + // 5: isDeleted
                "\"IS_NEED_SYNC\" INTEGER," + // 6: isNeedSync
                "\"DIAGNOSIS\" TEXT," + // 7: diagnosis
                "\"DIAGNOSIS_DATE\" INTEGER," + // 8: diagnosisDate
                "\"CONSILIA_GENERATE_DATE\" INTEGER," + // 9: consiliaGenerateDate
                "\"USER_ID\" TEXT," + // 10: userId
                "\"USER_NAME\" TEXT," + // 11: userName
                "\"USER_AGE_YEAR\" INTEGER," + // 12: userAgeYear
                "\"USER_AGE_MONTH\" INTEGER," + // 13: userAgeMonth
                "\"USER_SEX\" INTEGER," + // 14: userSex
                "\"USER_PHONE\" TEXT," + // 15: userPhone
                "\"HOSPITAL_ID\" INTEGER);"); // 16: hospitalId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSILIA_EDIT_VO\"";
        db.execSQL(sql);
    }

    /**
     * Returning true marks entities of this type as mutable, which the base class checks before
     * writing an inserted row id back into the entity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(ConsiliaEditVO entity) {
        // A null entity yields a null key rather than a NullPointerException; an entity not yet
        // inserted also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row window; checking isNull first keeps a NULL key as
        // null rather than a number.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ConsiliaEditVO readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so NULL becomes null in the wrapper field;
        // booleans are read as a short and become true when non-zero, so a stored 2 also reads as
        // true. The offset lets the entity sit inside a wider row: with offset 3, id comes from
        // column 3 and hospitalId from column 19.
        ConsiliaEditVO entity = new ConsiliaEditVO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // medicalRecordGroupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // medicalRecordId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coverImageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // doctorId
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isDeleted
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isNeedSync
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // diagnosis
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // diagnosisDate
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // consiliaGenerateDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userName
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // userAgeYear
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // userAgeMonth
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // userSex
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userPhone
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16) // hospitalId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConsiliaEditVO entity, int offset) {
        // Refreshes an existing instance with the same mapping as the constructor form; every
        // column overwrites its field, NULL included, while the diagnosis list is left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMedicalRecordGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMedicalRecordId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDoctorId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsDeleted(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsNeedSync(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDiagnosis(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDiagnosisDate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setConsiliaGenerateDate(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserAgeYear(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setUserAgeMonth(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setUserSex(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setUserPhone(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHospitalId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
     }
    
    @Override
    protected Long updateKeyAfterInsert(ConsiliaEditVO entity, long rowId) {
        // Writes the SQLite row id into the entity so later updates and deletes can find the row
        // by key, and returns it as the new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ConsiliaEditVO entity) {
        // Clearing matters because a compiled statement can be reused across entities: a null
        // field skips its bind below, and without clearing that slot would keep the previous
        // entity's value instead of being NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, so SQLite assigns a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String medicalRecordGroupId = entity.getMedicalRecordGroupId();
        if (medicalRecordGroupId != null) {
            stmt.bindString(2, medicalRecordGroupId);
        }
 
        String medicalRecordId = entity.getMedicalRecordId();
        if (medicalRecordId != null) {
            stmt.bindString(3, medicalRecordId);
        }
 
        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(4, coverImageUrl);
        }
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(5, doctorId);
        }
 
        Boolean isDeleted = entity.getIsDeleted();
        if (isDeleted != null) {
            // Bound as 1 or 0, which readEntity's non-zero test turns back into true or false.
            stmt.bindLong(6, isDeleted ? 1L: 0L);
        }
 
        Boolean isNeedSync = entity.getIsNeedSync();
        if (isNeedSync != null) {
            stmt.bindLong(7, isNeedSync ? 1L: 0L);
        }
 
        String diagnosis = entity.getDiagnosis();
        if (diagnosis != null) {
            stmt.bindString(8, diagnosis);
        }
 
        Long diagnosisDate = entity.getDiagnosisDate();
        if (diagnosisDate != null) {
            stmt.bindLong(9, diagnosisDate);
        }
 
        Long consiliaGenerateDate = entity.getConsiliaGenerateDate();
        if (consiliaGenerateDate != null) {
            stmt.bindLong(10, consiliaGenerateDate);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(12, userName);
        }
 
        Integer userAgeYear = entity.getUserAgeYear();
        if (userAgeYear != null) {
            // Integer fields are widened to long for bindLong; readEntity narrows them back with
            // getInt.
            stmt.bindLong(13, userAgeYear);
        }
 
        Integer userAgeMonth = entity.getUserAgeMonth();
        if (userAgeMonth != null) {
            stmt.bindLong(14, userAgeMonth);
        }
 
        Integer userSex = entity.getUserSex();
        if (userSex != null) {
            stmt.bindLong(15, userSex);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(16, userPhone);
        }
 
        Integer hospitalId = entity.getHospitalId();
        if (hospitalId != null) {
            // Last column: slot 17 here, offset + 16 when reading.
            stmt.bindLong(17, hospitalId);
        }
    }

}
