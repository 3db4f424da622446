/*
 * Maps SelfOwnedMedicineAliasVO objects to rows of SELF_OWNED_MEDICINE_ALIAS_VO through the
 * greenDAO base class. bindValues writes an entity's five fields into an insert or update
 * statement, and the readEntity overloads read them back from a cursor in the same column order.
 * Deep loading joins each alias row to SELF_OWNED_MEDICINE_VO on RELATION_ID: getSelectSql builds
 * and caches the join, loadDeep and queryDeep run it, and loadCurrentDeep splits each joined row
 * into the alias and its medicine. The deep methods and attachEntity read the daoSession field,
 * which only the two-argument constructor sets.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

/** 
 * DAO for table "SELF_OWNED_MEDICINE_ALIAS_VO".
*/
public class SelfOwnedMedicineAliasVODao extends AbstractDao<SelfOwnedMedicineAliasVO, Long> {

    public static final String TABLENAME = "SELF_OWNED_MEDICINE_ALIAS_VO";

    /**
     * Properties of entity SelfOwnedMedicineAliasVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give each column's position in a cursor row and match the order in
         * createTable and readEntity; bindValues uses the same order shifted to SQLite's 1-based
         * bind indices.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property medicineAliasId = new Property(1, Integer.class, "medicineAliasId", false, "MEDICINE_ALIAS_ID");
        public final static Property medicineAliasName = new Property(2, String.class, "medicineAliasName", false, "MEDICINE_ALIAS_NAME");
        public final static Property medicineAliasNamePinyin = new Property(3, String.class, "medicineAliasNamePinyin", false, "MEDICINE_ALIAS_NAME_PINYIN");
        /**
         * Unlike the other four, this property has the primitive long type and its column is NOT
         * NULL; queryByRelationId filters on it.
         */
        public final static Property relationId = new Property(4, long.class, "relation_id", false, "RELATION_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and getSelectSql and loadCurrentDeep
     * call through it to reach the medicine DAO, so deep loading needs a DAO built with a session.
     */
    private DaoSession daoSession;

    /**
     * Joined SELECT text, built on the first getSelectSql call and reused afterwards.
     */
    private String selectSql;


    public SelfOwnedMedicineAliasVODao(DaoConfig config) {
        super(config);
    }
    
    public SelfOwnedMedicineAliasVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is left alone instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SELF_OWNED_MEDICINE_ALIAS_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MEDICINE_ALIAS_ID\" INTEGER," + // 1: medicineAliasId
                "\"MEDICINE_ALIAS_NAME\" TEXT," + // 2: medicineAliasName
                "\"MEDICINE_ALIAS_NAME_PINYIN\" TEXT," + // 3: medicineAliasNamePinyin
                "\"RELATION_ID\" INTEGER NOT NULL );"); // 4: relation_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELF_OWNED_MEDICINE_ALIAS_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SelfOwnedMedicineAliasVO entity) {
        // Clearing first makes every field skipped below because it is null go in as SQL NULL,
        // rather than a value left bound from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns a new row id to the INTEGER
            // PRIMARY KEY column; updateKeyAfterInsert then copies it into the entity.
            stmt.bindLong(1, id);
        }
 
        Integer medicineAliasId = entity.getMedicineAliasId();
        if (medicineAliasId != null) {
            stmt.bindLong(2, medicineAliasId);
        }
 
        String medicineAliasName = entity.getMedicineAliasName();
        if (medicineAliasName != null) {
            stmt.bindString(3, medicineAliasName);
        }
 
        String medicineAliasNamePinyin = entity.getMedicineAliasNamePinyin();
        if (medicineAliasNamePinyin != null) {
            stmt.bindString(4, medicineAliasNamePinyin);
        }
        // relation_id is a primitive long, so it is bound with no null check, which keeps the NOT
        // NULL column satisfied.
        stmt.bindLong(5, entity.getRelation_id());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SelfOwnedMedicineAliasVO readEntity(Cursor cursor, int offset) {
        // Every column but RELATION_ID is tested with isNull first, because getLong and getInt
        // turn NULL into 0; RELATION_ID is read directly since the table forbids NULL there.
        SelfOwnedMedicineAliasVO entity = new SelfOwnedMedicineAliasVO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // medicineAliasId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // medicineAliasName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // medicineAliasNamePinyin
            cursor.getLong(offset + 4) // relation_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SelfOwnedMedicineAliasVO entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMedicineAliasId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMedicineAliasName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMedicineAliasNamePinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRelation_id(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SelfOwnedMedicineAliasVO entity, long rowId) {
        // Receives SQLite's new row id after an insert; writing it back keeps the entity's id
        // equal to its _id, and the returned value becomes the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SelfOwnedMedicineAliasVO entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets the base class refresh an already loaded entity in place through the
        // three-argument readEntity.
        return true;
    }

    protected String getSelectSql() {
        if (selectSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Alias columns come first under alias T, medicine columns follow under T0;
            // loadCurrentDeep relies on this order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSelfOwnedMedicineVODao().getAllColumns());
            builder.append(" FROM SELF_OWNED_MEDICINE_ALIAS_VO T");
            // A LEFT JOIN keeps alias rows whose RELATION_ID matches no medicine _id; their T0
            // columns come back NULL.
            builder.append(" LEFT JOIN SELF_OWNED_MEDICINE_VO T0 ON T.\"RELATION_ID\"=T0.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their WHERE text directly.
            builder.append(' ');
            selectSql = builder.toString();
        }
        return selectSql;
    }

    protected SelfOwnedMedicineAliasVO loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock true makes the base class lock its identity scope for this single read;
        // loadAllDeepFromCursor passes false because it already holds that lock.
        SelfOwnedMedicineAliasVO entity = loadCurrent(cursor, 0, lock);
        // Example: the alias table has 5 columns, so the medicine's columns start at cursor index
        // 5.
        int offset = getAllColumns().length;

        SelfOwnedMedicineVO selfOwnedMedicineVO = loadCurrentOther(daoSession.getSelfOwnedMedicineVODao(), cursor, offset);
        // The relation is set only for a non-null result, so a row whose join found no medicine
        // leaves the entity's relation untouched.
        if (selfOwnedMedicineVO != null) {
            entity.setSelfOwnedMedicineVO(selfOwnedMedicineVO);
        }

        return entity;    
    }

    public SelfOwnedMedicineAliasVO loadDeep(Long key) {
        // The WHERE clause below binds a single value, so this requires exactly one primary-key
        // column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectSql());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes string arguments, so a key of 42 is passed as the string "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row yields null; a second row breaks the unique-key assumption and raises
            // IllegalStateException with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SelfOwnedMedicineAliasVO objects. */
    public List<SelfOwnedMedicineAliasVO> loadAllDeepFromCursor(Cursor cursor) {
        // An empty cursor skips the loop and returns an empty list without touching the identity
        // scope.
        int count = cursor.getCount();
        List<SelfOwnedMedicineAliasVO> list = new ArrayList<SelfOwnedMedicineAliasVO>(count);
        
        if (cursor.moveToFirst()) {
            // The lock is held across the whole loop, with room reserved for count entries, and
            // released in finally even if a row fails.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<SelfOwnedMedicineAliasVO> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SelfOwnedMedicineAliasVO> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the joined SELECT, so it must start with a clause such
        // as WHERE and name columns through T or T0; selectionArg fills its placeholders in order.
        Cursor cursor = db.rawQuery(getSelectSql() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /**
     * Built once by queryByRelationId and shared by all callers.
     */
    private Query<SelfOwnedMedicineAliasVO> relationQuery;
    
    public List<SelfOwnedMedicineAliasVO> queryByRelationId(long relationId) {
        synchronized (this) {
            if (relationQuery == null) {
                QueryBuilder<SelfOwnedMedicineAliasVO> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set per call.
                queryBuilder.where(Properties.relationId.eq(null));
                relationQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy, so setting its parameter cannot
        // disturb another thread's query. Example: queryByRelationId(7) lists aliases whose
        // RELATION_ID is 7, loaded without the join.
        Query<SelfOwnedMedicineAliasVO> query = relationQuery.forCurrentThread();
        query.setParameter(0, relationId);
        return query.list();
    }

    @Override
    protected void attachEntity(SelfOwnedMedicineAliasVO entity) {
        super.attachEntity(entity);
        // Hands this DAO's session to each entity the base class attaches; without a session this
        // is null.
        entity.__setDaoSession(daoSession);
    }

}
