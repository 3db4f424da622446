package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 
 * DAO for table "CONSILIA_DIAGNOSIS_VO".
*/
public class ConsiliaDiagnosisVODao extends de.greenrobot.dao.AbstractDao<ConsiliaDiagnosisVO, Long> {
    /**
     * Set only by the two-argument constructor and null otherwise. attachEntity, getSelectSql and
     * loadCurrentRow all read it, so those paths need the two-argument constructor.
     */
    private DaoSession daoSession;

    public static final String TABLENAME = "CONSILIA_DIAGNOSIS_VO";

    /**
     * Properties of entity ConsiliaDiagnosisVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal here is the column's position in createTable and its cursor offset in
         * readEntity. It is also one less than its bind index in bindValues, so changing one order means
         * changing all four.
         */
        public final static de.greenrobot.dao.Property id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property cdId = new de.greenrobot.dao.Property(1, String.class, "cdId", false, "CD_ID");
        public final static de.greenrobot.dao.Property cId = new de.greenrobot.dao.Property(2, String.class, "cId", false, "C_ID");
        public final static de.greenrobot.dao.Property type = new de.greenrobot.dao.Property(3, Integer.class, "type", false, "TYPE");
        public final static de.greenrobot.dao.Property title = new de.greenrobot.dao.Property(4, String.class, "title", false, "TITLE");
        public final static de.greenrobot.dao.Property describe = new de.greenrobot.dao.Property(5, String.class, "describe", false, "DESCRIBE");
        public final static de.greenrobot.dao.Property updateTime = new de.greenrobot.dao.Property(6, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static de.greenrobot.dao.Property modifyState = new de.greenrobot.dao.Property(7, Integer.class, "modifyState", false, "MODIFY_STATE");
        public final static de.greenrobot.dao.Property date = new de.greenrobot.dao.Property(8, Date.class, "date", false, "DATE");
        /**
         * This is a primitive long to match the NOT NULL column. It is bound without a null check
         * and read without isNull.
         */
        public final static de.greenrobot.dao.Property consiliaId = new de.greenrobot.dao.Property(9, long.class, "consilia_id", false, "CONSILIA_ID");
    };

    /**
     * Built once on first use and then shared. The null check and the assignment are synchronized
     * on this.
     */
    private de.greenrobot.dao.query.Query<ConsiliaDiagnosisVO> diagnosisQuery;

    public ConsiliaDiagnosisVODao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public ConsiliaDiagnosisVODao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is instead of the statement
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONSILIA_DIAGNOSIS_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CD_ID\" TEXT," + // 1: cdId
                "\"C_ID\" TEXT," + // 2: cId
                "\"TYPE\" INTEGER," + // 3: type
                "\"TITLE\" TEXT," + // 4: title
                "\"DESCRIBE\" TEXT," + // 5: describe
                "\"UPDATE_TIME\" INTEGER," + // 6: updateTime
                "\"MODIFY_STATE\" INTEGER," + // 7: modifyState
                "\"DATE\" INTEGER," + // 8: date
                "\"CONSILIA_ID\" INTEGER NOT NULL );"); // 9: consilia_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSILIA_DIAGNOSIS_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ConsiliaDiagnosisVO entity) {
        // Every parameter is cleared first, so a field left unbound below goes in as NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one more than the ordinal in Properties: id at ordinal 0
            // binds to 1.
            stmt.bindLong(1, id);
        }
 
        String cdId = entity.getCdId();
        if (cdId != null) {
            stmt.bindString(2, cdId);
        }
 
        String cId = entity.getCId();
        if (cId != null) {
            stmt.bindString(3, cId);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(6, describe);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }
 
        Integer modifyState = entity.getModifyState();
        if (modifyState != null) {
            stmt.bindLong(8, modifyState);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            // The date is stored as milliseconds from getTime(), and readEntity rebuilds it with new
            // Date(long). A Date of 1500 ms round-trips as 1500.
            stmt.bindLong(9, date.getTime());
        }
        // Bound unconditionally, unlike the nullable columns, because CONSILIA_ID is NOT NULL.
        stmt.bindLong(10, entity.getConsilia_id());
    }

    @Override
    protected void attachEntity(ConsiliaDiagnosisVO entity) {
        super.attachEntity(entity);
        // The entity gets this DAO's session after super.attachEntity runs. It is null when the one-argument
        // constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ConsiliaDiagnosisVO entity) {
        // A null entity gives a null key rather than an exception, and an entity without an id
        // also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the one-to-many relationship. */
    public List<ConsiliaDiagnosisVO> queryByConsiliaId(long consiliaId_id) {
        // Only the lazy build is locked. Setting the parameter and running the query use the
        // object returned by forCurrentThread(), outside the lock.
        synchronized (this) {
            if (diagnosisQuery == null) {
                de.greenrobot.dao.query.QueryBuilder<ConsiliaDiagnosisVO> queryBuilder = queryBuilder();
                // The condition is built with null. The real consiliaId_id is passed at parameter
                // index 0 on every call.
                queryBuilder.where(Properties.consiliaId.eq(null));
                diagnosisQuery = queryBuilder.build();
            }
        }
        de.greenrobot.dao.query.Query<ConsiliaDiagnosisVO> query = diagnosisQuery.forCurrentThread();
        query.setParameter(0, consiliaId_id);
        return query.list();
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL in the key column maps to null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }    

    /** @inheritdoc */
    @Override
    public ConsiliaDiagnosisVO readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the Properties ordinal. The same code therefore reads a
        // plain row at offset 0 or this table's part of the joined row.
        ConsiliaDiagnosisVO entity = new ConsiliaDiagnosisVO( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cdId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // describe
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updateTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // modifyState
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // date
            cursor.getLong(offset + 9) // consilia_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConsiliaDiagnosisVO entity, int offset) {
        // Same column order and null handling as readEntity(Cursor, int), but it fills an existing entity instead of
        // making a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCdId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescribe(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setModifyState(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setConsilia_id(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ConsiliaDiagnosisVO entity, long rowId) {
        // The given rowId becomes both the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    private String selectSql;   

    /**
     * Built once and cached. The trailing space lets callers append "WHERE ..." directly.
     */
    protected String getSelectSql() {
        if (selectSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This table's columns come first under alias T, then the ConsiliaVO columns under T0.
            // loadCurrentRow depends on that order.
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T0", daoSession.getConsiliaVODao().getAllColumns());
            builder.append(" FROM CONSILIA_DIAGNOSIS_VO T");
            // The LEFT JOIN keeps diagnosis rows whose CONSILIA_ID matches no CONSILIA_VO row, and
            // their T0 columns are all NULL.
            builder.append(" LEFT JOIN CONSILIA_VO T0 ON T.\"CONSILIA_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectSql = builder.toString();
        }
        return selectSql;
    }

    /** Reads all rows of the cursor together with their joined ConsiliaVO. */
    public List<ConsiliaDiagnosisVO> loadList(Cursor cursor) {
        // An empty cursor fails moveToFirst, so the result is an empty list and no lock is taken.
        int count = cursor.getCount();
        List<ConsiliaDiagnosisVO> list = new ArrayList<ConsiliaDiagnosisVO>(count);
        if (cursor.moveToFirst()) {
            // If this.identityScope is null, rows are read without locking. Otherwise it stays locked across
            // all rows and is released in finally even if reading a row throws.
            de.greenrobot.dao.identityscope.IdentityScope<Long, ConsiliaDiagnosisVO> identityScopeLong = this.identityScope;
            if (identityScopeLong != null) {
                identityScopeLong.lock();
                identityScopeLong.reserveRoom(count);
            }
    
            try {
                do {
                        // fillCache is false here, while loadById passes true. The cursor is not
                        // closed in this method.
                        list.add(loadCurrentRow(cursor, false));
                    } while (cursor.moveToNext());
            } finally {
                if (identityScopeLong != null) {
                    identityScopeLong.unlock();
                }
            }
        }
        return list;
    }

    /** Reads the current row and attaches the joined ConsiliaVO, if present. */
    protected ConsiliaDiagnosisVO loadCurrentRow(Cursor cursor, boolean fillCache) {
        ConsiliaDiagnosisVO entity = loadCurrent(cursor, 0, fillCache);

        // ConsiliaVO columns start at getAllColumns().length, the length of the array written for alias T
        // in getSelectSql. With 10 such columns, T0's first column is at index 10.
        int offset = getAllColumns().length;
        ConsiliaVO consiliaVO = loadCurrentOther(daoSession.getConsiliaVODao(), cursor, offset);
         // When loadCurrentOther returns null, setConsiliaVO is skipped and the entity's ConsiliaVO stays as it
         // was.
         if(consiliaVO != null) {
            entity.setConsiliaVO(consiliaVO);
        }

        return entity;
    }

    /** Reads all joined rows and closes the cursor. */
    protected List<ConsiliaDiagnosisVO> loadAllAndClose(Cursor cursor) {
        // The cursor is closed even when reading throws.
        try {
            return loadList(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ConsiliaDiagnosisVO> queryRaw(String where, String... selectionArgs) {
        // where is appended right after the SELECT and join, so it must start with its own keyword
        // such as "WHERE". selectionArgs fill its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectSql() + where, selectionArgs);
        return loadAllAndClose(cursor);
    }

    /** Query for a unique result of this type of entity, or null if no such entity. */
    public ConsiliaDiagnosisVO loadById(Long id) {
        assertSinglePk();
        // A null id returns null without running a query, though assertSinglePk() still runs first.
        if(id == null){
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectSql());
        builder.append("WHERE ");
        de.greenrobot.dao.internal.SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        // The id is passed as a string argument rather than concatenated into the SQL.
        String[] args = {id.toString()};

        Cursor cursor = db.rawQuery(sql, args);
        try {
            boolean available = cursor.moveToFirst();
            // No row gives null, and more than one row throws with the row count. The cursor is
            // closed in finally on every path.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentRow(cursor, true);
        } finally {
            cursor.close();
        }
    }
}
