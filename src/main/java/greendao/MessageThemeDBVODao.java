/*
 * Maps ExtendedRecord objects to the 18-column SQLite table MESSAGE_THEME_DBVO for the greenDAO
 * AbstractDao base class, which calls these hooks to write rows and turn cursor rows back into
 * objects. The Property ordinals 0 to 17 fix the positions that bindValues (ordinal plus one),
 * both readEntity methods and readKey (ordinal plus offset) all rely on, so adding or moving a
 * column means editing Properties, createTable and each of these methods together. MTE_ID is the
 * INTEGER PRIMARY KEY and is filled in from SQLite's row id after an insert without an id. All
 * other columns, including MSG_ID, are plain nullable values.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "MESSAGE_THEME_DBVO".
*/
public class MessageThemeDBVODao extends de.greenrobot.dao.AbstractDao<ExtendedRecord, Long> {

    /**
     * Same name as the literal in createTable and dropTable, which do not use this constant, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "MESSAGE_THEME_DBVO";

    /**
     * Properties of entity ExtendedRecord.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only
         * MteId has the flag set, so it is the value getKey, readKey and updateKeyAfterInsert work
         * with.
         */
        public final static de.greenrobot.dao.Property MteId = new de.greenrobot.dao.Property(0, Long.class, "mteId", true, "MTE_ID");
        public final static de.greenrobot.dao.Property DrId = new de.greenrobot.dao.Property(1, String.class, "drId", false, "DR_ID");
        public final static de.greenrobot.dao.Property DrName = new de.greenrobot.dao.Property(2, String.class, "drName", false, "DR_NAME");
        public final static de.greenrobot.dao.Property DrAvatar = new de.greenrobot.dao.Property(3, String.class, "drAvatar", false, "DR_AVATAR");
        public final static de.greenrobot.dao.Property UsrId = new de.greenrobot.dao.Property(4, String.class, "usrId", false, "USR_ID");
        public final static de.greenrobot.dao.Property UsrName = new de.greenrobot.dao.Property(5, String.class, "usrName", false, "USR_NAME");
        public final static de.greenrobot.dao.Property UsrAvatar = new de.greenrobot.dao.Property(6, String.class, "usrAvatar", false, "USR_AVATAR");
        public final static de.greenrobot.dao.Property CreateDatetime = new de.greenrobot.dao.Property(7, Integer.class, "createDatetime", false, "CREATE_DATETIME");
        public final static de.greenrobot.dao.Property MteStatus = new de.greenrobot.dao.Property(8, Integer.class, "mteStatus", false, "MTE_STATUS");
        public final static de.greenrobot.dao.Property MteContent = new de.greenrobot.dao.Property(9, String.class, "mteContent", false, "MTE_CONTENT");
        public final static de.greenrobot.dao.Property MteName = new de.greenrobot.dao.Property(10, String.class, "mteName", false, "MTE_NAME");
        public final static de.greenrobot.dao.Property MteType = new de.greenrobot.dao.Property(11, Integer.class, "mteType", false, "MTE_TYPE");
        public final static de.greenrobot.dao.Property LastTime = new de.greenrobot.dao.Property(12, Integer.class, "lastTime", false, "LAST_TIME");
        public final static de.greenrobot.dao.Property MteImages = new de.greenrobot.dao.Property(13, String.class, "mteImages", false, "MTE_IMAGES");
        /**
         * MsgId is an ordinary Integer column in this table, not the key: createTable declares no
         * index or constraint on it, and it is bound with bindLong and read with getInt like the
         * other Integer columns.
         */
        public final static de.greenrobot.dao.Property MsgId = new de.greenrobot.dao.Property(14, Integer.class, "msgId", false, "MSG_ID");
        public final static de.greenrobot.dao.Property CountNum = new de.greenrobot.dao.Property(15, Integer.class, "countNum", false, "COUNT_NUM");
        /**
         * INDEX is an SQL keyword; createTable quotes every column name, which lets it serve as a
         * column here, and any hand-written SQL that touches this column needs the same quoting.
         */
        public final static de.greenrobot.dao.Property Index = new de.greenrobot.dao.Property(16, Integer.class, "index", false, "INDEX");
        public final static de.greenrobot.dao.Property DurRemark = new de.greenrobot.dao.Property(17, String.class, "durRemark", false, "DUR_REMARK");
    };


    public MessageThemeDBVODao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public MessageThemeDBVODao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        // Both constructors hand the config to AbstractDao; this one also passes the DaoSession to
        // the base class.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MTE_ID declared as INTEGER PRIMARY KEY aliases SQLite's rowid, which is why an insert
        // that leaves it unbound gets a fresh id; the other seventeen columns carry no NOT NULL
        // constraint, so any of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE_THEME_DBVO' (" +
                "'MTE_ID' INTEGER PRIMARY KEY ," + // 0: mteId
                "'DR_ID' TEXT," + // 1: drId
                "'DR_NAME' TEXT," + // 2: drName
                "'DR_AVATAR' TEXT," + // 3: drAvatar
                "'USR_ID' TEXT," + // 4: usrId
                "'USR_NAME' TEXT," + // 5: usrName
                "'USR_AVATAR' TEXT," + // 6: usrAvatar
                "'CREATE_DATETIME' INTEGER," + // 7: createDatetime
                "'MTE_STATUS' INTEGER," + // 8: mteStatus
                "'MTE_CONTENT' TEXT," + // 9: mteContent
                "'MTE_NAME' TEXT," + // 10: mteName
                "'MTE_TYPE' INTEGER," + // 11: mteType
                "'LAST_TIME' INTEGER," + // 12: lastTime
                "'MTE_IMAGES' TEXT," + // 13: mteImages
                "'MSG_ID' INTEGER," + // 14: msgId
                "'COUNT_NUM' INTEGER," + // 15: countNum
                "'INDEX' INTEGER," + // 16: index
                "'DUR_REMARK' TEXT);"); // 17: durRemark
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE_THEME_DBVO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ExtendedRecord entity) {
        // The statement can be reused for many entities; clearing first resets all 18 parameters
        // to NULL, so a field skipped below because it is null is stored as NULL rather than
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // Parameter index is the Property ordinal plus one: mteId at ordinal 0 binds to 1, and
        // durRemark at ordinal 17 binds to 18. A null mteId leaves parameter 1 NULL so SQLite
        // picks the key on insert.
        Long mteId = entity.getMteId();
        if (mteId != null) {
            stmt.bindLong(1, mteId);
        }
 
        String drId = entity.getDrId();
        if (drId != null) {
            stmt.bindString(2, drId);
        }
 
        String drName = entity.getDrName();
        if (drName != null) {
            stmt.bindString(3, drName);
        }
 
        String drAvatar = entity.getDrAvatar();
        if (drAvatar != null) {
            stmt.bindString(4, drAvatar);
        }
 
        String usrId = entity.getUsrId();
        if (usrId != null) {
            stmt.bindString(5, usrId);
        }
 
        String usrName = entity.getUsrName();
        if (usrName != null) {
            stmt.bindString(6, usrName);
        }
 
        String usrAvatar = entity.getUsrAvatar();
        if (usrAvatar != null) {
            stmt.bindString(7, usrAvatar);
        }
 
        Integer createDatetime = entity.getCreateDatetime();
        if (createDatetime != null) {
            // Integer fields are widened to long for bindLong; the values land in INTEGER columns
            // and are read back with getInt.
            stmt.bindLong(8, createDatetime);
        }
 
        Integer mteStatus = entity.getMteStatus();
        if (mteStatus != null) {
            stmt.bindLong(9, mteStatus);
        }
 
        String mteContent = entity.getMteContent();
        if (mteContent != null) {
            stmt.bindString(10, mteContent);
        }
 
        String mteName = entity.getMteName();
        if (mteName != null) {
            stmt.bindString(11, mteName);
        }
 
        Integer mteType = entity.getMteType();
        if (mteType != null) {
            stmt.bindLong(12, mteType);
        }
 
        Integer lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(13, lastTime);
        }
 
        String mteImages = entity.getMteImages();
        if (mteImages != null) {
            stmt.bindString(14, mteImages);
        }
 
        // This is the entity's Integer msgId going into the plain MSG_ID column at parameter 15;
        // it plays no part in the key, which is mteId alone.
        Integer msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindLong(15, msgId);
        }
 
        Integer countNum = entity.getCountNum();
        if (countNum != null) {
            stmt.bindLong(16, countNum);
        }
 
        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(17, index);
        }
 
        String durRemark = entity.getDurRemark();
        if (durRemark != null) {
            stmt.bindString(18, durRemark);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ExtendedRecord entity) {
        // Returns null both for a null entity and for one that has no mteId yet, so the result
        // alone does not tell these apart.
        if(entity != null) {
            return entity.getMteId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public ExtendedRecord readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain load; with
        // offset 2, mteId comes from column 2 and durRemark from column 19. Each column is checked
        // with isNull first so a NULL number becomes a null field instead of 0.
        ExtendedRecord entity = new ExtendedRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // drId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // drName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // drAvatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // usrId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // usrName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // usrAvatar
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // createDatetime
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // mteStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mteContent
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mteName
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // mteType
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // lastTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mteImages
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // msgId
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // countNum
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // index
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // durRemark
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExtendedRecord entity, int offset) {
        // Fills an existing object instead of creating one, overwriting all 18 fields, with null
        // wherever the column is NULL; the column mapping must stay the same as in the constructor
        // call above.
        entity.setMteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDrId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDrName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDrAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsrId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsrName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUsrAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateDatetime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMteStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setMteContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMteName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMteType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setLastTime(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setMteImages(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMsgId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCountNum(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIndex(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setDurRemark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the mteId column at the start of the entity's columns, so a key can be had
        // without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ExtendedRecord entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; storing it on the entity lets getKey
        // return it, so later updates and deletes of this object can find the row.
        entity.setMteId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type can be changed in place,
        // as the setter-based readEntity and updateKeyAfterInsert do.
        return true;
    }
}
