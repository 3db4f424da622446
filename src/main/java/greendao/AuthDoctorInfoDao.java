/*
 * Maps TaskRecord objects to the AUTH_DOCTOR_INFO table for greenDAO, whose AbstractDao uses these
 * overrides for inserts, loads and key tracking. Column names and entity accessors differ: NAME
 * holds name, TITLE holds typeCode, TITLE_TEXT holds title, STREET holds content, PROVINCE_ID
 * holds status, CITY_ID holds priority, COUNTRY_ID holds level and LOCATION holds description. The
 * Long id sits in the _id INTEGER PRIMARY KEY column and is filled from the rowid after insert.
 * Properties, the CREATE statement, bindValues and both readEntity methods share one nine-column
 * order and must change together.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table 'AUTH_DOCTOR_INFO'.
 */
public class AuthDoctorInfoDao extends AbstractDao<TaskRecord, Long> {

    public static final String TABLENAME = "AUTH_DOCTOR_INFO";

    /**
     * Properties of entity 'TaskRecord'.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property names follow the column names, not the TaskRecord accessors that bindValues
         * binds to them, so a query on Title filters on the value stored from getTypeCode.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Title = new Property(2, Integer.class, "title", false, "TITLE");
        public final static Property TitleText = new Property(3, String.class, "title_text", false, "TITLE_TEXT");
        public final static Property Street = new Property(4, String.class, "street", false, "STREET");
        public final static Property ProvinceId = new Property(5, Integer.class, "provinceId", false, "PROVINCE_ID");
        public final static Property CityId = new Property(6, Integer.class, "cityId", false, "CITY_ID");
        public final static Property CountryId = new Property(7, Integer.class, "countryId", false, "COUNTRY_ID");
        public final static Property Location = new Property(8, String.class, "location", false, "LOCATION");
    };


    public AuthDoctorInfoDao(DaoConfig config) {
        super(config);
    }

    public AuthDoctorInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so the call does nothing on an
        // existing table; the nine columns are declared in the same order that bindValues binds
        // them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'AUTH_DOCTOR_INFO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'TITLE' INTEGER," + // 2: title
                "'TITLE_TEXT' TEXT," + // 3: titleText
                "'STREET' TEXT," + // 4: street
                "'PROVINCE_ID' INTEGER," + // 5: provinceId
                "'CITY_ID' INTEGER," + // 6: cityId
                "'COUNTRY_ID' INTEGER," + // 7: countryId
                "'LOCATION' TEXT);"); // 8: location
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'AUTH_DOCTOR_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TaskRecord entity) {
        // Clearing first lets every null field below stay NULL instead of keeping a value bound by
        // an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite assigns the next rowid to the _id
            // column.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // typeCode goes to parameter 3, the TITLE column; each parameter number is one more than
        // the column's ordinal in Properties.
        Integer title = entity.getTypeCode();
        if (title != null) {
            stmt.bindLong(3, title);
        }
 
        String titleText = entity.getTitle();
        if (titleText != null) {
            stmt.bindString(4, titleText);
        }
 
        String street = entity.getContent();
        if (street != null) {
            stmt.bindString(5, street);
        }
 
        // status, priority and level fill the PROVINCE_ID, CITY_ID and COUNTRY_ID columns;
        // bindLong widens them here, and readEntity reads them back with getInt.
        Integer provinceId = entity.getStatus();
        if (provinceId != null) {
            stmt.bindLong(6, provinceId);
        }
 
        Integer cityId = entity.getPriority();
        if (cityId != null) {
            stmt.bindLong(7, cityId);
        }
 
        Integer countryId = entity.getLevel();
        if (countryId != null) {
            stmt.bindLong(8, countryId);
        }
 
        String location = entity.getDescription();
        if (location != null) {
            stmt.bindString(9, location);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TaskRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public TaskRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, each read from offset plus its index, and
        // a null column gives a null argument.
        TaskRecord entity = new TaskRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // titleText
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // street
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // provinceId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // cityId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // countryId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // location
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TaskRecord entity, int offset) {
        // Refills an existing entity with the same column-to-field mapping as bindValues; for
        // example, with offset 0, column 3 (TITLE_TEXT) goes into title and column 4 (STREET) into
        // content.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeCode(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPriority(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TaskRecord entity, long rowId) {
        // Copies the rowid that SQLite assigned into the entity, so getKey returns it from then
        // on.
        entity.setId(rowId);
        return rowId;
    }

}
