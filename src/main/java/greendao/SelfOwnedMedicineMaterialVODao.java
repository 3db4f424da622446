/*
 * Maps SelfOwnedMedicineMaterialVO objects to rows of SELF_OWNED_MEDICINE_MATERIAL_VO through the
 * greenDAO base class. createTable and dropTable manage the table, bindValues copies the entity's
 * thirteen fields into an insert or update statement, and the two readEntity overloads copy a
 * cursor row back, all in one shared column order from _id at position 0 to IS_ADD_MATERIAL at 12.
 * After an insert, updateKeyAfterInsert stores the new row id in the entity, and getKey reads it
 * back for the base class. Unlike the alias DAO, it keeps no session field and offers no joined
 * queries.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SELF_OWNED_MEDICINE_MATERIAL_VO".
*/
public class SelfOwnedMedicineMaterialVODao extends AbstractDao<SelfOwnedMedicineMaterialVO, Long> {

    /**
     * createTable and dropTable write this name literally in their SQL, so a rename has to touch
     * all three.
     */
    public static final String TABLENAME = "SELF_OWNED_MEDICINE_MATERIAL_VO";

    /**
     * Properties of entity SelfOwnedMedicineMaterialVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity property name, key flag and column name;
         * the ordinal equals the column's cursor position in readEntity, and bindValues uses
         * ordinal plus one. Only id is the key, stored in _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        // The server id of the material.
        public final static Property MaterialId = new Property(1, Integer.class, "sommId", false, "SOMM_ID");
        public final static Property medicineName = new Property(2, String.class, "medicineName", false, "MEDICINE_NAME");
        public final static Property medicineUnit = new Property(3, String.class, "medicineUnit", false, "MEDICINE_UNIT");
        public final static Property medicinePrice = new Property(4, Integer.class, "medicinePrice", false, "MEDICINE_PRICE");
        public final static Property medicineAmount = new Property(5, Integer.class, "medicineAmount", false, "MEDICINE_AMOUNT");
        // The medicine type (drug type) the material belongs to.
        public final static Property MedicineId = new Property(6, Integer.class, "medicineType", false, "MEDICINE_TYPE");
        public final static Property medicineTotalPrice = new Property(7, Integer.class, "medicineTotalPrice", false, "MEDICINE_TOTAL_PRICE");
        public final static Property packageAmount = new Property(8, Integer.class, "packageAmount", false, "PACKAGE_AMOUNT");
        public final static Property medicineWeight = new Property(9, Integer.class, "medicineWeight", false, "MEDICINE_WEIGHT");
        public final static Property medicineSort = new Property(10, Integer.class, "medicineSort", false, "MEDICINE_SORT");
        /**
         * These constant names differ from the properties they wrap: MedicineMaterialTypeId refers
         * to materialTypeId in column MATERIAL_TYPE_ID, as MaterialId above refers to sommId in
         * SOMM_ID and MedicineId to medicineType in MEDICINE_TYPE. Query code names the constant,
         * while the SQL uses the last argument.
         */
        public final static Property MedicineMaterialTypeId = new Property(11, Integer.class, "materialTypeId", false, "MATERIAL_TYPE_ID");
        public final static Property isAddMaterial = new Property(12, String.class, "isAddMaterial", false, "IS_ADD_MATERIAL");
    }


    public SelfOwnedMedicineMaterialVODao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed only to the base class; this DAO keeps no reference to it.
     */
    public SelfOwnedMedicineMaterialVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id may hold NULL, matching the nullable entity fields; _id declared
        // INTEGER PRIMARY KEY serves as SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"SELF_OWNED_MEDICINE_MATERIAL_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SOMM_ID\" INTEGER," + // 1: sommId
                "\"MEDICINE_NAME\" TEXT," + // 2: medicineName
                "\"MEDICINE_UNIT\" TEXT," + // 3: medicineUnit
                "\"MEDICINE_PRICE\" INTEGER," + // 4: medicinePrice
                "\"MEDICINE_AMOUNT\" INTEGER," + // 5: medicineAmount
                "\"MEDICINE_TYPE\" INTEGER," + // 6: medicineType
                "\"MEDICINE_TOTAL_PRICE\" INTEGER," + // 7: medicineTotalPrice
                "\"PACKAGE_AMOUNT\" INTEGER," + // 8: packageAmount
                "\"MEDICINE_WEIGHT\" INTEGER," + // 9: medicineWeight
                "\"MEDICINE_SORT\" INTEGER," + // 10: medicineSort
                "\"MATERIAL_TYPE_ID\" INTEGER," + // 11: materialTypeId
                "\"IS_ADD_MATERIAL\" TEXT);"); // 12: isAddMaterial
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELF_OWNED_MEDICINE_MATERIAL_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // true lets the base class refresh an already loaded entity in place through the
        // three-argument readEntity.
        return true;
    }
@Override
protected void bindValues(SQLiteStatement stmt, SelfOwnedMedicineMaterialVO entity) {
    // Clearing first means every null field skipped below is stored as SQL NULL, not as a value
    // left bound from an earlier entity.
    stmt.clearBindings();
 
    Long id = entity.getId();
    if (id != null) {
        // A null id leaves parameter 1 NULL, so SQLite assigns a new row id on insert, which
        // updateKeyAfterInsert copies back.
        stmt.bindLong(1, id);
    }
 
    Integer sommId = entity.getSommId();
    if (sommId != null) {
        // Integer fields are unboxed and widened to long for bindLong, and each is bound only when
        // non-null.
        stmt.bindLong(2, sommId);
    }
 
    String medicineName = entity.getMedicineName();
    if (medicineName != null) {
        stmt.bindString(3, medicineName);
    }
 
    String medicineUnit = entity.getMedicineUnit();
    if (medicineUnit != null) {
        stmt.bindString(4, medicineUnit);
    }
 
    Integer medicinePrice = entity.getMedicinePrice();
    if (medicinePrice != null) {
        stmt.bindLong(5, medicinePrice);
    }
 
    Integer medicineAmount = entity.getMedicineAmount();
    if (medicineAmount != null) {
        stmt.bindLong(6, medicineAmount);
    }
 
    Integer medicineType = entity.getMedicineType();
    if (medicineType != null) {
        stmt.bindLong(7, medicineType);
    }
 
    Integer medicineTotalPrice = entity.getMedicineTotalPrice();
    if (medicineTotalPrice != null) {
        stmt.bindLong(8, medicineTotalPrice);
    }
 
    Integer packageAmount = entity.getPackageAmount();
    if (packageAmount != null) {
        stmt.bindLong(9, packageAmount);
    }
 
    Integer medicineWeight = entity.getMedicineWeight();
    if (medicineWeight != null) {
        stmt.bindLong(10, medicineWeight);
    }
 
    Integer medicineSort = entity.getMedicineSort();
    if (medicineSort != null) {
        stmt.bindLong(11, medicineSort);
    }
 
    Integer materialTypeId = entity.getMaterialTypeId();
    if (materialTypeId != null) {
        stmt.bindLong(12, materialTypeId);
    }
 
    String isAddMaterial = entity.getIsAddMaterial();
    if (isAddMaterial != null) {
        // Parameter 13 is the last of the thirteen columns; any change to the column list has to
        // shift these indices to match.
        stmt.bindString(13, isAddMaterial);
    }
}

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SelfOwnedMedicineMaterialVO readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, since getInt and getLong return 0 for
        // NULL; a NULL price thus stays null rather than becoming 0. The arguments follow the
        // entity constructor, id first and isAddMaterial last.
        SelfOwnedMedicineMaterialVO entity = new SelfOwnedMedicineMaterialVO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // sommId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // medicineName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // medicineUnit
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // medicinePrice
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // medicineAmount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // medicineType
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // medicineTotalPrice
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // packageAmount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // medicineWeight
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // medicineSort
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // materialTypeId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // isAddMaterial
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SelfOwnedMedicineMaterialVO entity, int offset) {
        // Fills an existing entity in place with the same column order and null rules as the
        // overload above; the base class uses it when refreshing.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSommId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMedicineName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMedicineUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMedicinePrice(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMedicineAmount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMedicineType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMedicineTotalPrice(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPackageAmount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setMedicineWeight(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMedicineSort(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setMaterialTypeId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIsAddMaterial(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SelfOwnedMedicineMaterialVO entity, long rowId) {
        // Receives SQLite's new row id after an insert; writing it back keeps the entity's id
        // equal to its _id, and the returned value becomes the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SelfOwnedMedicineMaterialVO entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
