/*
 * Maps DraftRecord objects to rows of the SQLite table MESSAGE_LIST_DBVO for the greenDAO
 * AbstractDao base class, which calls these hooks to write rows and turn cursor rows back into
 * objects. The Property ordinals fix the column positions that bindValues (ordinal plus one, since
 * statement parameters are 1-based), both readEntity methods and readKey (ordinal plus offset)
 * rely on. MSG_ID is the INTEGER PRIMARY KEY, so a record inserted with a null msgId gets its id
 * from SQLite, and updateKeyAfterInsert copies that id back onto the object. Every other column is
 * nullable, and a null field is stored and read back as SQL NULL.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "MESSAGE_LIST_DBVO".
*/
public class MessageListDBVODao extends de.greenrobot.dao.AbstractDao<DraftRecord, Long> {

    /**
     * Same name as the literal in createTable and dropTable, which do not use this constant, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "MESSAGE_LIST_DBVO";

    /**
     * Properties of entity DraftRecord.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only
         * MsgId has the flag set, and each ordinal is the position the cursor readers below use
         * for that column.
         */
        public final static de.greenrobot.dao.Property MsgId = new de.greenrobot.dao.Property(0, Long.class, "msgId", true, "MSG_ID");
        public final static de.greenrobot.dao.Property MsgSenderId = new de.greenrobot.dao.Property(1, String.class, "msgSenderId", false, "MSG_SENDER_ID");
        public final static de.greenrobot.dao.Property MsgSenderName = new de.greenrobot.dao.Property(2, String.class, "msgSenderName", false, "MSG_SENDER_NAME");
        public final static de.greenrobot.dao.Property MsgSenderAvatar = new de.greenrobot.dao.Property(3, String.class, "msgSenderAvatar", false, "MSG_SENDER_AVATAR");
        public final static de.greenrobot.dao.Property MsgContent = new de.greenrobot.dao.Property(4, String.class, "msgContent", false, "MSG_CONTENT");
        public final static de.greenrobot.dao.Property MsgType = new de.greenrobot.dao.Property(5, Integer.class, "msgType", false, "MSG_TYPE");
        public final static de.greenrobot.dao.Property MsgStatus = new de.greenrobot.dao.Property(6, Integer.class, "msgStatus", false, "MSG_STATUS");
        public final static de.greenrobot.dao.Property CreateDatetime = new de.greenrobot.dao.Property(7, Integer.class, "createDatetime", false, "CREATE_DATETIME");
        public final static de.greenrobot.dao.Property Images = new de.greenrobot.dao.Property(8, String.class, "images", false, "IMAGES");
        public final static de.greenrobot.dao.Property ThemeId = new de.greenrobot.dao.Property(9, Integer.class, "themeId", false, "THEME_ID");
    };


    public MessageListDBVODao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors hand the config to AbstractDao; this one also passes the DaoSession to the
     * base class.
     */
    public MessageListDBVODao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MSG_ID declared as INTEGER PRIMARY KEY aliases SQLite's rowid, which is why an insert
        // that leaves it unbound gets a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE_LIST_DBVO' (" +
                "'MSG_ID' INTEGER PRIMARY KEY ," + // 0: msgId
                "'MSG_SENDER_ID' TEXT," + // 1: msgSenderId
                "'MSG_SENDER_NAME' TEXT," + // 2: msgSenderName
                "'MSG_SENDER_AVATAR' TEXT," + // 3: msgSenderAvatar
                "'MSG_CONTENT' TEXT," + // 4: msgContent
                "'MSG_TYPE' INTEGER," + // 5: msgType
                "'MSG_STATUS' INTEGER," + // 6: msgStatus
                "'CREATE_DATETIME' INTEGER," + // 7: createDatetime
                "'IMAGES' TEXT," + // 8: images
                "'THEME_ID' INTEGER);"); // 9: themeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE_LIST_DBVO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DraftRecord entity) {
        // The statement can be reused for many entities; clearing first resets every parameter to
        // NULL, so a field skipped below because it is null is stored as NULL rather than keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // Parameter index is the Property ordinal plus one: msgId at ordinal 0 binds to 1 and
        // themeId at ordinal 9 binds to 10. A null msgId leaves parameter 1 NULL so SQLite picks
        // the key on insert.
        Long msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindLong(1, msgId);
        }
 
        String msgSenderId = entity.getMsgSenderId();
        if (msgSenderId != null) {
            stmt.bindString(2, msgSenderId);
        }
 
        String msgSenderName = entity.getMsgSenderName();
        if (msgSenderName != null) {
            stmt.bindString(3, msgSenderName);
        }
 
        String msgSenderAvatar = entity.getMsgSenderAvatar();
        if (msgSenderAvatar != null) {
            stmt.bindString(4, msgSenderAvatar);
        }
 
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(5, msgContent);
        }
 
        Integer msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindLong(6, msgType);
        }
 
        Integer msgStatus = entity.getMsgStatus();
        if (msgStatus != null) {
            stmt.bindLong(7, msgStatus);
        }
 
        Integer createDatetime = entity.getCreateDatetime();
        if (createDatetime != null) {
            stmt.bindLong(8, createDatetime);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(9, images);
        }
 
        Integer themeId = entity.getThemeId();
        if (themeId != null) {
            stmt.bindLong(10, themeId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DraftRecord entity) {
        // Returns null both for a null entity and for one that has no id yet, so the result alone
        // does not tell these apart.
        if(entity != null) {
            return entity.getMsgId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public DraftRecord readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain load; with
        // offset 4, msgId comes from column 4 and themeId from column 13. Each column is checked
        // with isNull first so a NULL number becomes a null field instead of 0.
        DraftRecord entity = new DraftRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // msgId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgSenderId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgSenderName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgSenderAvatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgContent
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // msgType
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // msgStatus
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // createDatetime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // images
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // themeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DraftRecord entity, int offset) {
        // Fills an existing object instead of creating one, overwriting every field, with null
        // wherever the column is NULL; the column mapping is the same as in the constructor call
        // above.
        entity.setMsgId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgSenderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgSenderName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgSenderAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMsgStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreateDatetime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setImages(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setThemeId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of the entity's columns, so a key can be had
        // without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DraftRecord entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; storing it on the entity lets getKey
        // return it, so later updates and deletes of this object can find the row.
        entity.setMsgId(rowId);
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
