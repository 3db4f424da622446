/*
 * Maps ConsiliaDiagnosisFileVO entities to rows of CONSILIA_DIAGNOSIS_FILE_VO and back through
 * greenDAO's AbstractDao. Writes go through bindValues, which fills a reused prepared statement by
 * position. Reads go through readEntity, or through loadCurrent for this DAO's own join query,
 * which also reads the joined diagnosis row from the same cursor. The Properties ordinals, the
 * CREATE TABLE column order, bindValues and readEntity must agree on the same ten positions.
 * getSqlSelect builds and caches the LEFT JOIN select behind loadByKey and queryRaw, and
 * queryFilesByDiagnosisId lazily builds one shared query that ConsiliaDiagnosisVO uses to load its
 * files.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 
 * DAO for table "CONSILIA_DIAGNOSIS_FILE_VO".
 */
public class ConsiliaDiagnosisFileVODao extends de.greenrobot.dao.AbstractDao<ConsiliaDiagnosisFileVO, Long> {

    /**
     * Same name that createTable and dropTable spell out as a literal.
     */
    public static final String TABLENAME = "CONSILIA_DIAGNOSIS_FILE_VO";

    /**
     * Properties of entity ConsiliaDiagnosisFileVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 9 are the column indexes read by readEntity; bindValues binds each one at
         * ordinal + 1 because SQLite bind positions start at 1. Reordering a property means
         * changing all three methods.
         */
        public final static de.greenrobot.dao.Property id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property cdfId = new de.greenrobot.dao.Property(1, String.class, "cdfId", false, "CDF_ID");
        public final static de.greenrobot.dao.Property cdId = new de.greenrobot.dao.Property(2, String.class, "cdId", false, "CD_ID");
        public final static de.greenrobot.dao.Property url = new de.greenrobot.dao.Property(3, String.class, "url", false, "URL");
        public final static de.greenrobot.dao.Property path = new de.greenrobot.dao.Property(4, String.class, "path", false, "PATH");
        public final static de.greenrobot.dao.Property name = new de.greenrobot.dao.Property(5, String.class, "name", false, "NAME");
        public final static de.greenrobot.dao.Property describe = new de.greenrobot.dao.Property(6, String.class, "describe", false, "DESCRIBE");
        public final static de.greenrobot.dao.Property uploadStatus = new de.greenrobot.dao.Property(7, Integer.class, "uploadStatus", false, "UPLOAD_STATUS");
        /**
         * Date has no SQLite type of its own and is kept in an INTEGER column; bindValues shows
         * the encoding.
         */
        public final static de.greenrobot.dao.Property date = new de.greenrobot.dao.Property(8, Date.class, "date", false, "DATE");
        /**
         * Declared with primitive long.class, so the column is NOT NULL and both readEntity
         * methods read it without an isNull check.
         */
        public final static de.greenrobot.dao.Property consiliaDiagnosisId = new de.greenrobot.dao.Property(9, long.class, "consiliaDiagnosis_id", false, "CONSILIA_DIAGNOSIS_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, yet getSqlSelect, loadCurrent and
     * attachEntity dereference it, so those paths need the two-argument constructor.
     */
    private DaoSession daoSession;


    public ConsiliaDiagnosisFileVODao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session because attachEntity and the join code reach
     * ConsiliaDiagnosisVODao through it.
     */
    public ConsiliaDiagnosisFileVODao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true a second call is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid; that is what lets
        // updateKeyAfterInsert treat the rowid as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSILIA_DIAGNOSIS_FILE_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CDF_ID\" TEXT," + // 1: cdfId
                "\"CD_ID\" TEXT," + // 2: cdId
                "\"URL\" TEXT," + // 3: url
                "\"PATH\" TEXT," + // 4: path
                "\"NAME\" TEXT," + // 5: name
                "\"DESCRIBE\" TEXT," + // 6: describe
                "\"UPLOAD_STATUS\" INTEGER," + // 7: uploadStatus
                "\"DATE\" INTEGER," + // 8: date
                "\"CONSILIA_DIAGNOSIS_ID\" INTEGER NOT NULL );"); // 9: consiliaDiagnosis_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is absent, and execSQL throws
        // it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSILIA_DIAGNOSIS_FILE_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ConsiliaDiagnosisFileVO entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without clearing, a slot would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If id is null, slot 1 stays NULL and SQLite assigns the rowid, which updateKeyAfterInsert then copies
            // back.
            stmt.bindLong(1, id);
        }
 
        // Each nullable field from here to date follows the same rule: bind only when non-null, at
        // its Properties ordinal plus one.
        String cdfId = entity.getCdfId();
        if (cdfId != null) {
            stmt.bindString(2, cdfId);
        }
 
        String cdId = entity.getCdId();
        if (cdId != null) {
            stmt.bindString(3, cdId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(7, describe);
        }
 
        // The Integer is widened to long for bindLong; SQLite stores both in the same INTEGER
        // column.
        Integer uploadStatus = entity.getUploadStatus();
        if (uploadStatus != null) {
            stmt.bindLong(8, uploadStatus);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            // Dates are stored as epoch milliseconds and rebuilt with new Date(long) in readEntity.
            // For example, 1500 is stored for 1.5 seconds after the epoch.
            stmt.bindLong(9, date.getTime());
        }
        // The getter yields a primitive long, so slot 10 is always bound and the NOT NULL
        // constraint on CONSILIA_DIAGNOSIS_ID is always met.
        stmt.bindLong(10, entity.getConsiliaDiagnosis_id());
    }

    @Override
    protected void attachEntity(ConsiliaDiagnosisFileVO entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it receives the session so it can resolve its
        // relations later.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read when this entity's columns do not start at index 0; a NULL
        // _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ConsiliaDiagnosisFileVO readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+9 in Properties order; each one but the last goes
        // through isNull, so SQL NULL becomes Java null.
        ConsiliaDiagnosisFileVO entity = new ConsiliaDiagnosisFileVO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cdfId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cdId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // describe
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // uploadStatus
            cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)), // date
            cursor.getLong(offset + 9) // consiliaDiagnosis_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConsiliaDiagnosisFileVO entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same positions and
        // null handling as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCdfId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCdId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescribe(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUploadStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDate(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        entity.setConsiliaDiagnosis_id(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ConsiliaDiagnosisFileVO entity, long rowId) {
        // Because _id aliases the rowid, the rowid is the new key; for example, inserting with a
        // null id when SQLite assigns 5 sets the entity's id to 5 and returns 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ConsiliaDiagnosisFileVO entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update on this entity type.
        return true;
    }
    
    /**
     * Cached join SELECT, built on the first call to getSqlSelect and reused by every later query.
     */
    private String sqlSelect;

    /** Builds the SELECT clause joining each file with its ConsiliaDiagnosisVO. */
    protected String getSqlSelect() {
        // This table's columns come first under alias T, then the diagnosis columns under T0.
        // loadCurrent relies on this order, reading the diagnosis at getAllColumns().length.
        if (sqlSelect == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Requires daoSession to be set, since the diagnosis columns come from
            // ConsiliaDiagnosisVODao.
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T0", daoSession.getConsiliaDiagnosisVODao().getAllColumns());
            builder.append(" FROM CONSILIA_DIAGNOSIS_FILE_VO T");
            // A LEFT JOIN keeps files whose diagnosis row is missing; all T0 columns are then NULL
            // for that row.
            builder.append(" LEFT JOIN CONSILIA_DIAGNOSIS_VO T0 ON T.\"CONSILIA_DIAGNOSIS_ID\"=T0.\"_id\"");
            // The trailing space lets loadByKey and queryRaw append their WHERE text directly.
            builder.append(' ');
            sqlSelect = builder.toString();
        }
        return sqlSelect;
    }
    
    public List<ConsiliaDiagnosisFileVO> loadAllFromCursor(Cursor cursor) {
        // The row count presizes the list and the identity scope; an empty cursor fails
        // moveToFirst and returns an empty list without taking the lock.
        int count = cursor.getCount();
        List<ConsiliaDiagnosisFileVO> list = new ArrayList<ConsiliaDiagnosisFileVO>(count);
        
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole batch, which is why each loadCurrent below is
            // passed lock=false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrent(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Runs in finally, so the scope is released even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
    
        return list;
    }
    
    /** Reads the current row's entity and attaches the joined ConsiliaDiagnosisVO, if any. */
    protected ConsiliaDiagnosisFileVO loadCurrent(Cursor cursor, boolean lock) {
        // The base loadCurrent reads this entity from columns starting at 0 and takes the identity
        // scope lock only when lock is true.
        ConsiliaDiagnosisFileVO entity = loadCurrent(cursor, 0, lock); 
        // The diagnosis columns start right after this entity's own; with ten properties, id
        // through consiliaDiagnosisId, the offset is 10.
        int offset = getAllColumns().length; 

        ConsiliaDiagnosisVO consiliaDiagnosisVO = loadCurrentOther(daoSession.getConsiliaDiagnosisVODao(), cursor, offset);
        // When the join found no diagnosis and loadCurrentOther returns null, the entity's
        // relation is left as it was.
        if (consiliaDiagnosisVO != null) {
            entity.setConsiliaDiagnosisVO(consiliaDiagnosisVO);
        }

        return entity;    
    }

    public ConsiliaDiagnosisFileVO loadByKey(Long key) {
        // The query binds a single key value, so exactly one primary key column is required.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder(getSqlSelect());
            builder.append("WHERE ");
            // Appends the primary key equality with a ? placeholder on alias T, matching the
            // single argument below.
            de.greenrobot.dao.internal.SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
            String sql = builder.toString();
            
            // rawQuery takes string arguments, so the key is passed as text; 42L becomes "42".
            String[] keyArray = new String[] { key.toString() };
            Cursor cursor = db.rawQuery(sql, keyArray);
            
            try {
                boolean available = cursor.moveToFirst();
                // No row gives null; more than one row throws with the actual count.
                if (!available) {
                    return null;
                } else if (!cursor.isLast()) {
                    throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
                }
                // lock=true, since no batch lock is held on this path.
                return loadCurrent(cursor, true);
            } finally {
                // The cursor is closed on every path, including the early null return and the
                // exception.
                cursor.close();
            }
       }
    }
    
    /**
     * Ties the cursor's lifetime to this call; it is closed even if loading throws.
     */
    protected List<ConsiliaDiagnosisFileVO> loadAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    
 
    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ConsiliaDiagnosisFileVO> queryRaw(String where, String... selectionArgs) {
        // where is appended verbatim after the join select, so it must begin with a keyword such
        // as WHERE and may refer to aliases T and T0; selectionArgs fill its ? placeholders in
        // order.
        Cursor cursor = db.rawQuery(getSqlSelect() + where, selectionArgs);
        return loadAllAndCloseCursor(cursor);
    }
 
    /** Internal query to resolve the "consiliaDiagnosisFiles" to-many relationship of ConsiliaDiagnosisVO. */
    public List<ConsiliaDiagnosisFileVO> queryFilesByDiagnosisId(long diagnosisId) {
        // Guarded by this so concurrent first calls build the shared query only once.
        synchronized (this) {
            if (filesByDiagnosisIdQuery == null) {
                de.greenrobot.dao.query.QueryBuilder<ConsiliaDiagnosisFileVO> queryBuilder = queryBuilder();
                // eq(null) sets up parameter 0 as a placeholder, which each call fills with its
                // own diagnosis id.
                queryBuilder.where(Properties.consiliaDiagnosisId.eq(null));
                filesByDiagnosisIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setParameter here does not
        // change a query another thread is running.
        de.greenrobot.dao.query.Query<ConsiliaDiagnosisFileVO> query = filesByDiagnosisIdQuery.forCurrentThread();
        query.setParameter(0, diagnosisId);
        return query.list();
    }

    /**
     * Built lazily in queryFilesByDiagnosisId while holding this DAO's monitor.
     */
    private de.greenrobot.dao.query.Query<ConsiliaDiagnosisFileVO> filesByDiagnosisIdQuery;

}
