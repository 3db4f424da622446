/*
 * Maps DbMessageListVO objects to the nineteen-column DBMESSAGE_LIST_VO table for greenDAO's
 * AbstractDao. The base class calls bindValues to fill insert and update statements,
 * updateKeyAfterInsert to store the assigned key, and readKey and readEntity to turn cursor rows
 * back into objects; createTable must run before any of these. Four things must stay aligned: the
 * column ordinals 0 to 18 in Properties, the CREATE statement, the bind positions 1 to 19 and the
 * cursor offsets 0 to 18. Two Boolean fields are stored as 0 or 1 in INTEGER columns.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DBMESSAGE_LIST_VO".
 */
public class DBMessageListVODao extends AbstractDao<DbMessageListVO, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DBMESSAGE_LIST_VO";

    /**
     * Properties of entity DbMessageListVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n here is bind position n+1 and cursor column offset+n; for example, MsgType at
         * ordinal 7 is bound at 8 and read from offset+7. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, Integer.class, "msgId", false, "MSG_ID");
        public final static Property MsgSenderName = new Property(2, String.class, "msgSenderName", false, "MSG_SENDER_NAME");
        public final static Property MsgSenderRemark = new Property(3, String.class, "msgSenderRemark", false, "MSG_SENDER_REMARK");
        public final static Property MsgSenderAvatar = new Property(4, String.class, "msgSenderAvatar", false, "MSG_SENDER_AVATAR");
        public final static Property MsgContent = new Property(5, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MsgImages = new Property(6, String.class, "msgImages", false, "MSG_IMAGES");
        public final static Property MsgType = new Property(7, Integer.class, "msgType", false, "MSG_TYPE");
        public final static Property MsgStatus = new Property(8, Integer.class, "msgStatus", false, "MSG_STATUS");
        /**
         * Declared Integer, so it is bound with bindLong and read back with getInt; the column
         * holds the 32-bit number the entity carries.
         */
        public final static Property CreateDatetime = new Property(9, Integer.class, "createDatetime", false, "CREATE_DATETIME");
        public final static Property Category = new Property(10, Integer.class, "category", false, "CATEGORY");
        public final static Property SendStatus = new Property(11, Integer.class, "sendStatus", false, "SEND_STATUS");
        /**
         * SQLite has no Boolean type, so IsShowTime and IsShowHint live in INTEGER columns as 1 or
         * 0.
         */
        public final static Property IsShowTime = new Property(12, Boolean.class, "isShowTime", false, "IS_SHOW_TIME");
        public final static Property IsShowHint = new Property(13, Boolean.class, "isShowHint", false, "IS_SHOW_HINT");
        public final static Property HintContent = new Property(14, String.class, "hintContent", false, "HINT_CONTENT");
        public final static Property DoctorId = new Property(15, String.class, "doctorId", false, "DOCTOR_ID");
        public final static Property ViewType = new Property(16, Integer.class, "viewType", false, "VIEW_TYPE");
        public final static Property PrescriptionStatus = new Property(17, Integer.class, "prescriptionStatus", false, "PRESCRIPTION_STATUS");
        public final static Property MsgPrescriptionPrice = new Property(18, Integer.class, "msgPrescriptionPrice", false, "MSG_PRESCRIPTION_PRICE");
    }

    public DBMessageListVODao(DaoConfig config) {
        super(config);
    }

    public DBMessageListVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated calls harmless when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint: as INTEGER PRIMARY KEY it is SQLite's row id, so a null id on
        // insert gets the next free value. All other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBMESSAGE_LIST_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"MSG_ID\" INTEGER," + // 1: msgId
                "\"MSG_SENDER_NAME\" TEXT," + // 2: msgSenderName
                "\"MSG_SENDER_REMARK\" TEXT," + // 3: msgSenderRemark
                "\"MSG_SENDER_AVATAR\" TEXT," + // 4: msgSenderAvatar
                "\"MSG_CONTENT\" TEXT," + // 5: msgContent
                "\"MSG_IMAGES\" TEXT," + // 6: msgImages
                "\"MSG_TYPE\" INTEGER," + // 7: msgType
                "\"MSG_STATUS\" INTEGER," + // 8: msgStatus
                "\"CREATE_DATETIME\" INTEGER," + // 9: createDatetime
                "\"CATEGORY\" INTEGER," + // 10: category
                "\"SEND_STATUS\" INTEGER," + // 11: sendStatus
                "\"IS_SHOW_TIME\" INTEGER," + // 12: isShowTime
                "\"IS_SHOW_HINT\" INTEGER," + // 13: isShowHint
                "\"HINT_CONTENT\" TEXT," + // 14: hintContent
                "\"DOCTOR_ID\" TEXT," + // 15: doctorId
                "\"VIEW_TYPE\" INTEGER," + // 16: viewType
                "\"PRESCRIPTION_STATUS\" INTEGER," + // 17: prescriptionStatus
                "\"MSG_PRESCRIPTION_PRICE\" INTEGER );"); // 18: msgPrescriptionPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Removes the table with all its messages; without ifExists, a missing table makes execSQL
        // throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBMESSAGE_LIST_VO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DbMessageListVO entity) {
        // Clears earlier bindings so that every null field skipped below is written as SQL NULL,
        // not as a value left from a previous entity.
        stmt.clearBindings();
 
        // Left unbound when null so that SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // msgId is a separate column from the primary key _id; nothing here ties the two together.
        Integer msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindLong(2, msgId);
        }
 
        String msgSenderName = entity.getMsgSenderName();
        if (msgSenderName != null) {
            stmt.bindString(3, msgSenderName);
        }
 
        String msgSenderRemark = entity.getMsgSenderRemark();
        if (msgSenderRemark != null) {
            stmt.bindString(4, msgSenderRemark);
        }
 
        String msgSenderAvatar = entity.getMsgSenderAvatar();
        if (msgSenderAvatar != null) {
            stmt.bindString(5, msgSenderAvatar);
        }
 
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(6, msgContent);
        }
 
        String msgImages = entity.getMsgImages();
        if (msgImages != null) {
            stmt.bindString(7, msgImages);
        }
 
        Integer msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindLong(8, msgType);
        }
 
        Integer msgStatus = entity.getMsgStatus();
        if (msgStatus != null) {
            stmt.bindLong(9, msgStatus);
        }
 
        Integer createDatetime = entity.getCreateDatetime();
        if (createDatetime != null) {
            stmt.bindLong(10, createDatetime);
        }
 
        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(11, category);
        }
 
        Integer sendStatus = entity.getSendStatus();
        if (sendStatus != null) {
            stmt.bindLong(12, sendStatus);
        }
 
        // Maps true to 1 and false to 0. A null flag stays NULL, which readEntity turns back into
        // null, not false.
        Boolean isShowTime = entity.getIsShowTime();
        if (isShowTime != null) {
            stmt.bindLong(13, isShowTime ? 1L: 0L);
        }
 
        Boolean isShowHint = entity.getIsShowHint();
        if (isShowHint != null) {
            stmt.bindLong(14, isShowHint ? 1L: 0L);
        }
 
        String hintContent = entity.getHintContent();
        if (hintContent != null) {
            stmt.bindString(15, hintContent);
        }
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(16, doctorId);
        }
 
        Integer viewType = entity.getViewType();
        if (viewType != null) {
            stmt.bindLong(17, viewType);
        }
 
        Integer prescriptionStatus = entity.getPrescriptionStatus();
        if (prescriptionStatus != null) {
            stmt.bindLong(18, prescriptionStatus);
        }
 
        // Last column, bound at position 19; a column added after it would take ordinal 19 and
        // bind position 20.
        Integer msgPrescriptionPrice = entity.getMsgPrescriptionPrice();
        if (msgPrescriptionPrice != null) {
            stmt.bindLong(19, msgPrescriptionPrice);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the primary key at the given offset, returning null for NULL rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public DbMessageListVO readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+18 in the order of the entity's constructor, and a NULL
        // column gives a null field. The two flag columns, read with getShort, give true for any
        // nonzero value, so a stored 2 also reads as true.
        DbMessageListVO entity = new DbMessageListVO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // msgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgSenderName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgSenderRemark
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgSenderAvatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msgImages
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // msgType
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // msgStatus
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // createDatetime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // category
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sendStatus
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isShowTime
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isShowHint
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hintContent
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // doctorId
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // viewType
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // prescriptionStatus
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18) // msgPrescriptionPrice
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbMessageListVO entity, int offset) {
        // Refreshes an existing instance from the cursor, overwriting every field including those
        // that become null, so unsaved changes on it are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMsgSenderName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgSenderRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgSenderAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsgImages(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMsgStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCreateDatetime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCategory(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSendStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        // Same decoding as the constructor path: 0 becomes false, any other number true, NULL
        // null.
        entity.setIsShowTime(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setIsShowHint(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setHintContent(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDoctorId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setViewType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setPrescriptionStatus(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        // Reads the same column as the constructor path, offset+18, so refreshed and newly loaded
        // messages agree.
        entity.setMsgPrescriptionPrice(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DbMessageListVO entity, long rowId) {
        // Stores the row id SQLite assigned into the entity, so later updates target that row; if
        // the insert got row 40, getId() returns 40 afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DbMessageListVO entity) {
        // A null entity gives null, and so does a message not yet inserted, whose id is still
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True because DbMessageListVO has setters for all fields, which readEntity and
        // updateKeyAfterInsert use.
        return true;
    }

}
