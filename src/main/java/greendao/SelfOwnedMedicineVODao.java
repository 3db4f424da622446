/*
 * Maps SelfOwnedMedicineVO objects to rows of the SQLite table SELF_OWNED_MEDICINE_VO through
 * greenDAO's AbstractDao, keyed by a Long held in the _id column. The table has 31 nullable
 * columns, and a single ordinal order ties four places together: the Properties constants, the
 * column list in createTable, the 1-based bind indexes in bindValues, and the cursor offsets in
 * both readEntity methods. On writes, AbstractDao fills a prepared statement through bindValues.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity. On reads,
 * readEntity or readKey decode columns starting at a given offset, and attachEntity hands the
 * stored session to loaded entities. The static createTable must have run on the database before
 * any read or write through this DAO.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SELF_OWNED_MEDICINE_VO".
*/
public class SelfOwnedMedicineVODao extends AbstractDao<SelfOwnedMedicineVO, Long> {

    /**
     * The same table name is written out again inside the SQL strings of createTable and
     * dropTable, so a rename has to change all three.
     */
    public static final String TABLENAME = "SELF_OWNED_MEDICINE_VO";

    /**
     * Properties of entity SelfOwnedMedicineVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which is also the cursor offset used by
         * readEntity and one less than the bind index in bindValues. The fourth argument is true
         * only here, which marks this as the primary key, and its column is named _id rather than
         * ID.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Java constant names in this class mix capitalisation and do not always match the entity
         * property in the third argument; queries must use the constant name as written, while SQL
         * sees the fifth argument.
         */
        public final static Property MedicineName = new Property(1, String.class, "medicineName", false, "MEDICINE_NAME");
        /**
         * MedicineType and MedicineTypeId (ordinal 12) are separate INTEGER columns; both use
         * Integer wrappers, so null passes through as SQL NULL.
         */
        public final static Property MedicineType = new Property(2, Integer.class, "medicineType", false, "MEDICINE_TYPE");
        public final static Property medicineSpecifications = new Property(3, String.class, "medicineSpecifications", false, "MEDICINE_SPECIFICATIONS");
        // The medicine searches match the name pinyin here.
        public final static Property FirstPinyin = new Property(4, String.class, "medicineNamePinyin", false, "MEDICINE_NAME_PINYIN");
        /**
         * medicineId is a TEXT column, separate from the INTEGER primary key _id in ordinal 0.
         */
        public final static Property MedicineId = new Property(5, String.class, "medicineId", false, "MEDICINE_ID");
        public final static Property medicineUnit = new Property(6, String.class, "medicineUnit", false, "MEDICINE_UNIT");
        /**
         * This Float column is stored as REAL: bindValues widens it to double, and readEntity
         * reads it back with getFloat. A value such as 12.5f round-trips exactly, but a REAL with
         * more precision than a float, such as 0.1 stored as a double, comes back as the nearest
         * float.
         */
        public final static Property medicinePrice = new Property(7, Float.class, "medicinePrice", false, "MEDICINE_PRICE");
        public final static Property medicineWeight = new Property(8, String.class, "medicineWeight", false, "MEDICINE_WEIGHT");
        /**
         * This field is a Double, so unlike medicinePrice it keeps full REAL precision on both
         * bind and read.
         */
        public final static Property medicineMoney = new Property(9, Double.class, "medicineMoney", false, "MEDICINE_MONEY");
        public final static Property prescriptionMedicineId = new Property(10, String.class, "prescriptionMedicineId", false, "PRESCRIPTION_MEDICINE_ID");
        public final static Property prescriptionId = new Property(11, String.class, "prescriptionId", false, "PRESCRIPTION_ID");
        public final static Property MedicineTypeId = new Property(12, Integer.class, "medicineTypeId", false, "MEDICINE_TYPE_ID");
        public final static Property decoctBoilType = new Property(13, Integer.class, "decoctBoilType", false, "DECOCT_BOIL_TYPE");
        public final static Property decoctBoilMin = new Property(14, Integer.class, "decoctBoilMin", false, "DECOCT_BOIL_MIN");
        public final static Property effect = new Property(15, String.class, "effect", false, "EFFECT");
        // The medicine searches match the alias text here.
        public final static Property ThirdPinyin = new Property(16, String.class, "medicineAlias", false, "MEDICINE_ALIAS");
        public final static Property optionSpecifications = new Property(17, String.class, "optionSpecifications", false, "OPTION_SPECIFICATIONS");
        public final static Property recommendSpecifications = new Property(18, String.class, "recommendSpecifications", false, "RECOMMEND_SPECIFICATIONS");
        /**
         * Status sits at ordinal 19, so bindValues binds it at index 20 and readEntity reads it at
         * offset + 19.
         */
        public final static Property Status = new Property(19, Integer.class, "status", false, "STATUS");
        public final static Property powderEnable = new Property(20, Integer.class, "powderEnable", false, "POWDER_ENABLE");
        // The type search (searchUniqueTypes) matches the type name here.
        public final static Property GeneralName = new Property(21, String.class, "medicineTypeName", false, "MEDICINE_TYPE_NAME");
        // The searches match the type name pinyin here.
        public final static Property SecondPinyin = new Property(22, String.class, "medicineTypeNamePinyin", false, "MEDICINE_TYPE_NAME_PINYIN");
        public final static Property medicineCompany = new Property(23, String.class, "medicineCompany", false, "MEDICINE_COMPANY");
        // The type search keeps rows whose type category is 1.
        public final static Property General = new Property(24, Integer.class, "medicineTypeCategory", false, "MEDICINE_TYPE_CATEGORY");
        public final static Property signFlag = new Property(25, Integer.class, "signFlag", false, "SIGN_FLAG");
        public final static Property signChaoFlag = new Property(26, Integer.class, "signChaoFlag", false, "SIGN_CHAO_FLAG");
        public final static Property signFanFlag = new Property(27, Integer.class, "signFanFlag", false, "SIGN_FAN_FLAG");
        /**
         * PhyId, ordinal 28, is bound at index 29 and read at offset + 28.
         */
        public final static Property PhyId = new Property(28, Integer.class, "phyId", false, "PHY_ID");
        public final static Property medicineCode = new Property(29, String.class, "medicineCode", false, "MEDICINE_CODE");
        /**
         * This is the last ordinal. A new column would take ordinal 31, bind index 32 and cursor
         * offset offset + 31, and its definition would go at the end of the createTable column
         * list.
         */
        public final static Property medicineImage = new Property(30, String.class, "medicineImage", false, "MEDICINE_IMAGE");
    }

    /**
     * Only the two-argument constructor sets this field; after the one-argument constructor it
     * stays null, and attachEntity passes that null on to each entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, leaving daoSession null.
     */
    public SelfOwnedMedicineVODao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the session is kept so attachEntity can give it
     * to every entity it attaches.
     */
    public SelfOwnedMedicineVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the SQL starts CREATE TABLE IF NOT EXISTS
        // "SELF_OWNED_MEDICINE_VO", so repeat calls leave an existing table and its rows alone.
        // With false, calling it when the table exists makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in ordinal order. _id is INTEGER PRIMARY KEY, so SQLite uses it as the
        // rowid and assigns a value when an insert leaves it NULL. No column is NOT NULL, matching
        // the null-skipping in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"SELF_OWNED_MEDICINE_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MEDICINE_NAME\" TEXT," + // 1: medicineName
                "\"MEDICINE_TYPE\" INTEGER," + // 2: medicineType
                "\"MEDICINE_SPECIFICATIONS\" TEXT," + // 3: medicineSpecifications
                "\"MEDICINE_NAME_PINYIN\" TEXT," + // 4: medicineNamePinyin
                "\"MEDICINE_ID\" TEXT," + // 5: medicineId
                "\"MEDICINE_UNIT\" TEXT," + // 6: medicineUnit
                "\"MEDICINE_PRICE\" REAL," + // 7: medicinePrice
                "\"MEDICINE_WEIGHT\" TEXT," + // 8: medicineWeight
                "\"MEDICINE_MONEY\" REAL," + // 9: medicineMoney
                "\"PRESCRIPTION_MEDICINE_ID\" TEXT," + // 10: prescriptionMedicineId
                "\"PRESCRIPTION_ID\" TEXT," + // 11: prescriptionId
                "\"MEDICINE_TYPE_ID\" INTEGER," + // 12: medicineTypeId
                "\"DECOCT_BOIL_TYPE\" INTEGER," + // 13: decoctBoilType
                "\"DECOCT_BOIL_MIN\" INTEGER," + // 14: decoctBoilMin
                "\"EFFECT\" TEXT," + // 15: effect
                "\"MEDICINE_ALIAS\" TEXT," + // 16: medicineAlias
                "\"OPTION_SPECIFICATIONS\" TEXT," + // 17: optionSpecifications
                "\"RECOMMEND_SPECIFICATIONS\" TEXT," + // 18: recommendSpecifications
                "\"STATUS\" INTEGER," + // 19: status
                "\"POWDER_ENABLE\" INTEGER," + // 20: powderEnable
                "\"MEDICINE_TYPE_NAME\" TEXT," + // 21: medicineTypeName
                "\"MEDICINE_TYPE_NAME_PINYIN\" TEXT," + // 22: medicineTypeNamePinyin
                "\"MEDICINE_COMPANY\" TEXT," + // 23: medicineCompany
                "\"MEDICINE_TYPE_CATEGORY\" INTEGER," + // 24: medicineTypeCategory
                "\"SIGN_FLAG\" INTEGER," + // 25: signFlag
                "\"SIGN_CHAO_FLAG\" INTEGER," + // 26: signChaoFlag
                "\"SIGN_FAN_FLAG\" INTEGER," + // 27: signFanFlag
                "\"PHY_ID\" INTEGER," + // 28: phyId
                "\"MEDICINE_CODE\" TEXT," + // 29: medicineCode
                "\"MEDICINE_IMAGE\" TEXT);"); // 30: medicineImage
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS "SELF_OWNED_MEDICINE_VO"; with
        // false, execSQL throws when the table is missing. Either way, all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELF_OWNED_MEDICINE_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected void attachEntity(SelfOwnedMedicineVO entity) {
        // Runs the base behavior first, then gives the entity this DAO's session, which is null if
        // the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SelfOwnedMedicineVO entity) {
        // The statement is reused from one entity to the next. Clearing the bindings first makes a
        // null field leave its parameter unbound, so SQLite writes NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so on insert SQLite assigns a new rowid. A
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so each index is the property ordinal plus one: id,
            // ordinal 0, binds at 1; medicineImage, ordinal 30, binds at 31.
            stmt.bindLong(1, id);
        }
 
        String medicineName = entity.getMedicineName();
        if (medicineName != null) {
            stmt.bindString(2, medicineName);
        }
 
        Integer medicineType = entity.getMedicineType();
        if (medicineType != null) {
            // The Integer is unboxed and widened to long for bindLong; readEntity narrows it back
            // with getInt.
            stmt.bindLong(3, medicineType);
        }
 
        String medicineSpecifications = entity.getMedicineSpecifications();
        if (medicineSpecifications != null) {
            stmt.bindString(4, medicineSpecifications);
        }
 
        String medicineNamePinyin = entity.getMedicineNamePinyin();
        if (medicineNamePinyin != null) {
            stmt.bindString(5, medicineNamePinyin);
        }
 
        String medicineId = entity.getMedicineId();
        if (medicineId != null) {
            stmt.bindString(6, medicineId);
        }
 
        String medicineUnit = entity.getMedicineUnit();
        if (medicineUnit != null) {
            stmt.bindString(7, medicineUnit);
        }
 
        Float medicinePrice = entity.getMedicinePrice();
        if (medicinePrice != null) {
            // The float is widened to double for bindDouble, which matches the REAL column type.
            stmt.bindDouble(8, medicinePrice);
        }
 
        String medicineWeight = entity.getMedicineWeight();
        if (medicineWeight != null) {
            stmt.bindString(9, medicineWeight);
        }
 
        Double medicineMoney = entity.getMedicineMoney();
        if (medicineMoney != null) {
            stmt.bindDouble(10, medicineMoney);
        }
 
        String prescriptionMedicineId = entity.getPrescriptionMedicineId();
        if (prescriptionMedicineId != null) {
            stmt.bindString(11, prescriptionMedicineId);
        }
 
        String prescriptionId = entity.getPrescriptionId();
        if (prescriptionId != null) {
            stmt.bindString(12, prescriptionId);
        }
 
        Integer medicineTypeId = entity.getMedicineTypeId();
        if (medicineTypeId != null) {
            stmt.bindLong(13, medicineTypeId);
        }
 
        Integer decoctBoilType = entity.getDecoctBoilType();
        if (decoctBoilType != null) {
            stmt.bindLong(14, decoctBoilType);
        }
 
        Integer decoctBoilMin = entity.getDecoctBoilMin();
        if (decoctBoilMin != null) {
            stmt.bindLong(15, decoctBoilMin);
        }
 
        String effect = entity.getEffect();
        if (effect != null) {
            stmt.bindString(16, effect);
        }
 
        String medicineAlias = entity.getMedicineAlias();
        if (medicineAlias != null) {
            // medicineAlias has ordinal 16, so it binds at index 17.
            stmt.bindString(17, medicineAlias);
        }
 
        String optionSpecifications = entity.getOptionSpecifications();
        if (optionSpecifications != null) {
            stmt.bindString(18, optionSpecifications);
        }
 
        String recommendSpecifications = entity.getRecommendSpecifications();
        if (recommendSpecifications != null) {
            stmt.bindString(19, recommendSpecifications);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(20, status);
        }
 
        Integer powderEnable = entity.getPowderEnable();
        if (powderEnable != null) {
            stmt.bindLong(21, powderEnable);
        }
 
        String medicineTypeName = entity.getMedicineTypeName();
        if (medicineTypeName != null) {
            stmt.bindString(22, medicineTypeName);
        }
 
        String medicineTypeNamePinyin = entity.getMedicineTypeNamePinyin();
        if (medicineTypeNamePinyin != null) {
            stmt.bindString(23, medicineTypeNamePinyin);
        }
 
        String medicineCompany = entity.getMedicineCompany();
        if (medicineCompany != null) {
            stmt.bindString(24, medicineCompany);
        }
 
        Integer medicineTypeCategory = entity.getMedicineTypeCategory();
        if (medicineTypeCategory != null) {
            stmt.bindLong(25, medicineTypeCategory);
        }
 
        Integer signFlag = entity.getSignFlag();
        if (signFlag != null) {
            stmt.bindLong(26, signFlag);
        }
 
        Integer signChaoFlag = entity.getSignChaoFlag();
        if (signChaoFlag != null) {
            stmt.bindLong(27, signChaoFlag);
        }
 
        Integer signFanFlag = entity.getSignFanFlag();
        if (signFanFlag != null) {
            stmt.bindLong(28, signFanFlag);
        }
 
        Integer phyId = entity.getPhyId();
        if (phyId != null) {
            stmt.bindLong(29, phyId);
        }
 
        String medicineCode = entity.getMedicineCode();
        if (medicineCode != null) {
            stmt.bindString(30, medicineCode);
        }
 
        String medicineImage = entity.getMedicineImage();
        if (medicineImage != null) {
            // This is the final parameter; the number of bound indexes (31) must equal the number
            // of columns in createTable.
            stmt.bindString(31, medicineImage);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SelfOwnedMedicineVO entity) {
        // A null entity gives a null key instead of throwing. Otherwise the result is the entity's
        // id, which may be null for an entity that has not been inserted and was not given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public SelfOwnedMedicineVO readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row, reading each field from column offset + ordinal. The
        // offset lets the row start after other columns: with offset 5, for example, medicineName
        // comes from column 6. Each column is checked with isNull first because the primitive
        // getters cannot return null, so a NULL column would otherwise come back as a number.
        // Arguments are passed by position, so their order must stay aligned with the
        // constructor's parameters.
        SelfOwnedMedicineVO entity = new SelfOwnedMedicineVO( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // medicineName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // medicineType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // medicineSpecifications
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // medicineNamePinyin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // medicineId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // medicineUnit
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // medicinePrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // medicineWeight
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // medicineMoney
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // prescriptionMedicineId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // prescriptionId
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // medicineTypeId
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // decoctBoilType
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // decoctBoilMin
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // effect
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // medicineAlias
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // optionSpecifications
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // recommendSpecifications
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // status
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // powderEnable
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // medicineTypeName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // medicineTypeNamePinyin
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // medicineCompany
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // medicineTypeCategory
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // signFlag
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // signChaoFlag
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // signFanFlag
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // phyId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // medicineCode
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // medicineImage
        );
        // The entity is returned unattached; any session wiring is done separately through
        // attachEntity.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SelfOwnedMedicineVO entity, int offset) {
        // Overwrites all 31 fields of an existing entity from the row, including setting null
        // where a column is NULL, so no value from the entity's earlier state survives the reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMedicineName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMedicineType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMedicineSpecifications(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMedicineNamePinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMedicineId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMedicineUnit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getFloat narrows the stored REAL, as in the constructor path.
        entity.setMedicinePrice(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setMedicineWeight(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMedicineMoney(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setPrescriptionMedicineId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPrescriptionId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMedicineTypeId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDecoctBoilType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setDecoctBoilMin(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setEffect(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMedicineAlias(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOptionSpecifications(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRecommendSpecifications(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStatus(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setPowderEnable(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setMedicineTypeName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMedicineTypeNamePinyin(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMedicineCompany(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMedicineTypeCategory(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setSignFlag(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setSignChaoFlag(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setSignFanFlag(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setPhyId(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setMedicineCode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // medicineImage, the last ordinal, is read at offset + 30.
        entity.setMedicineImage(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset, returning null if it is NULL, so callers can
        // work with the key without building a whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SelfOwnedMedicineVO entity, long rowId) {
        // rowId is the row id SQLite reports for the insert, which for this INTEGER PRIMARY KEY
        // table is the _id value. It is stored in the entity so later updates and deletes by key
        // reach the same row, and it is returned boxed as the entity key.
        entity.setId(rowId);
        return rowId;
    }
    
}
