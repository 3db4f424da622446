/*
 * Maps NewMessageThemeDBVO entities to rows of the NEW_MESSAGE_THEME_DBVO SQLite table. greenDAO's
 * AbstractDao calls these hooks for inserts, updates, queries and key lookups. createTable and
 * dropTable manage the schema, bindValues writes one entity's 15 fields into a prepared statement,
 * and the two readEntity methods turn a cursor row back into an entity. Four things share one
 * column order: the Properties ordinals, the CREATE TABLE text, the bind indexes (ordinal + 1) and
 * the cursor offsets (offset + ordinal), so adding or moving a column means changing all four
 * together. Rows are keyed by the text column USR_ID, not by SQLite's row id.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NEW_MESSAGE_THEME_DBVO".
*/
public class NewMessageThemeDBVODao extends AbstractDao<NewMessageThemeDBVO, String> {

    /**
     * Quoted table name; the SQL in createTable and dropTable spells the name out again instead of
     * reading this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "NEW_MESSAGE_THEME_DBVO";

    /**
     * Properties of entity NewMessageThemeDBVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name, and
         * only UsrId has the key flag set. The ordinal is the cursor position read in readEntity,
         * so UnreadNum with ordinal 8 is read at offset + 8 and bound at index 9.
         */
        public final static Property UsrId = new Property(0, String.class, "usrId", true, "USR_ID");
        public final static Property DrId = new Property(1, String.class, "drId", false, "DR_ID");
        public final static Property UsrName = new Property(2, String.class, "usrName", false, "USR_NAME");
        public final static Property UsrAvatar = new Property(3, String.class, "usrAvatar", false, "USR_AVATAR");
        public final static Property MteContent = new Property(4, String.class, "mteContent", false, "MTE_CONTENT");
        /**
         * Integer properties map to INTEGER columns that are written with bindLong and read back
         * with getInt, so a stored value comes back as a 32-bit int.
         */
        public final static Property MteType = new Property(5, Integer.class, "mteType", false, "MTE_TYPE");
        public final static Property LastTime = new Property(6, Integer.class, "lastTime", false, "LAST_TIME");
        public final static Property MsgId = new Property(7, Integer.class, "msgId", false, "MSG_ID");
        public final static Property UnreadNum = new Property(8, Integer.class, "unreadNum", false, "UNREAD_NUM");
        public final static Property DurRemark = new Property(9, String.class, "durRemark", false, "DUR_REMARK");
        public final static Property MsgCategory = new Property(10, Integer.class, "msgCategory", false, "MSG_CATEGORY");
        public final static Property SendStatus = new Property(11, Integer.class, "sendStatus", false, "SEND_STATUS");
        public final static Property MsgType = new Property(12, Integer.class, "msgType", false, "MSG_TYPE");
        public final static Property DurShield = new Property(13, Integer.class, "durShield", false, "DUR_SHIELD");
        public final static Property UserStatus = new Property(14, Integer.class, "userStatus", false, "USER_STATUS");
    }


    /**
     * Both constructors only pass the configuration, and in the second case the owning session, to
     * AbstractDao, and keep no state of their own.
     */
    public NewMessageThemeDBVODao(DaoConfig config) {
        super(config);
    }
    
    public NewMessageThemeDBVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USR_ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects an insert whose key slot is left
        // unbound because getCode() returned null; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_MESSAGE_THEME_DBVO\" (" + //
                "\"USR_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: usrId
                "\"DR_ID\" TEXT," + // 1: drId
                "\"USR_NAME\" TEXT," + // 2: usrName
                "\"USR_AVATAR\" TEXT," + // 3: usrAvatar
                "\"MTE_CONTENT\" TEXT," + // 4: mteContent
                "\"MTE_TYPE\" INTEGER," + // 5: mteType
                "\"LAST_TIME\" INTEGER," + // 6: lastTime
                "\"MSG_ID\" INTEGER," + // 7: msgId
                "\"UNREAD_NUM\" INTEGER," + // 8: unreadNum
                "\"DUR_REMARK\" TEXT," + // 9: durRemark
                "\"MSG_CATEGORY\" INTEGER," + // 10: msgCategory
                "\"SEND_STATUS\" INTEGER," + // 11: sendStatus
                "\"MSG_TYPE\" INTEGER," + // 12: msgType
                "\"DUR_SHIELD\" INTEGER," + // 13: durShield
                "\"USER_STATUS\" INTEGER);"); // 14: userStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Same pattern as createTable: ifExists adds IF EXISTS, so dropping a table that is not
        // there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_MESSAGE_THEME_DBVO\"";
        db.execSQL(sql);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Always true; entities of this type have setters, and the three-argument readEntity uses
        // them to overwrite an existing instance in place.
        return true;
    }
    
    @Override
    protected void bindValues(SQLiteStatement stmt, NewMessageThemeDBVO entity) {
        // The statement object is reused between calls, so old bindings are cleared first. A null
        // field then skips its bind call and its slot is written as SQL NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // Bind indexes are 1-based while Properties ordinals are 0-based, so each field goes to
        // ordinal + 1. The value for the USR_ID key comes from getCode(), the same getter that
        // getKey and updateKeyAfterInsert return.
        String usrId = entity.getCode();
        if (usrId != null) {
            stmt.bindString(1, usrId);
        }
 
        String drId = entity.getName();
        if (drId != null) {
            stmt.bindString(2, drId);
        }
 
        String usrName = entity.getDescription();
        if (usrName != null) {
            stmt.bindString(3, usrName);
        }
 
        String usrAvatar = entity.getNote();
        if (usrAvatar != null) {
            stmt.bindString(4, usrAvatar);
        }
 
        String mteContent = entity.getPinyin();
        if (mteContent != null) {
            stmt.bindString(5, mteContent);
        }
 
        // Integer fields are bound with bindLong, which widens the int; for example, a
        // getOrderNo() of 3 is bound at index 6 and stored as 3 in MTE_TYPE.
        Integer mteType = entity.getOrderNo();
        if (mteType != null) {
            stmt.bindLong(6, mteType);
        }
 
        Integer lastTime = entity.getCount();
        if (lastTime != null) {
            stmt.bindLong(7, lastTime);
        }
 
        Integer msgId = entity.getLevel();
        if (msgId != null) {
            stmt.bindLong(8, msgId);
        }
 
        Integer unreadNum = entity.getSortOrder();
        if (unreadNum != null) {
            stmt.bindLong(9, unreadNum);
        }
 
        String durRemark = entity.getLabel();
        if (durRemark != null) {
            stmt.bindString(10, durRemark);
        }
 
        Integer msgCategory = entity.getStatus();
        if (msgCategory != null) {
            stmt.bindLong(11, msgCategory);
        }
 
        Integer sendStatus = entity.getVersion();
        if (sendStatus != null) {
            stmt.bindLong(12, sendStatus);
        }
 
        Integer msgType = entity.getRank();
        if (msgType != null) {
            stmt.bindLong(13, msgType);
        }
 
        Integer durShield = entity.getTotal();
        if (durShield != null) {
            stmt.bindLong(14, durShield);
        }
 
        // Index 15 is the last of the 15 columns, USER_STATUS, which matches ordinal 14.
        Integer userStatus = entity.getAmount();
        if (userStatus != null) {
            stmt.bindLong(15, userStatus);
        }
    }

    @Override
    public String getKey(NewMessageThemeDBVO entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }
    
    @Override
    public NewMessageThemeDBVO readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, so column i is read
        // at offset + i. Each column is checked with isNull first because getInt on a NULL column
        // returns 0; the check keeps a NULL integer as a null Integer instead.
        NewMessageThemeDBVO entity = new NewMessageThemeDBVO( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // usrId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // drId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // usrName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // usrAvatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mteContent
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // mteType
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // lastTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // msgId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // unreadNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // durRemark
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // msgCategory
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sendStatus
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // msgType
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // durShield
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // userStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewMessageThemeDBVO entity, int offset) {
        // Fills an existing entity from the row, using the same column order that bindValues uses
        // for its getters, so offset + 0 goes to setCode, which holds the key.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderNo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSortOrder(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setLabel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setVersion(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setRank(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTotal(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setAmount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    @Override
    protected String updateKeyAfterInsert(NewMessageThemeDBVO entity, long rowId) {
        // The key is the text USR_ID column, not SQLite's row id, so rowId is ignored and the key
        // already on the entity is returned.
        return entity.getCode();
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the same position as usrId in readEntity; a NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
        
}
