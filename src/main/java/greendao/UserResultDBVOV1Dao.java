/*
 * Maps UserResultDBVOV1 objects to and from the USER_RESULT_DBVOV1 SQLite table by filling in the
 * hooks of greenDAO's AbstractDao, with the String userId as primary key. Properties fixes each
 * field's column position. The same positions drive createTable's column list, the 1-based bind
 * indexes in bindValues and the cursor offsets in both readEntity methods, so all four must change
 * together. Writes go from the entity through bindValues to a prepared statement; reads go from a
 * cursor through readEntity, which either builds a new object or overwrites an existing one.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_RESULT_DBVOV1".
*/
public class UserResultDBVOV1Dao extends AbstractDao<UserResultDBVOV1, String> {

    /**
     * The table name is also written out literally in the SQL of createTable and dropTable rather
     * than built from this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "USER_RESULT_DBVOV1";

    /**
     * Properties of entity UserResultDBVOV1 with their column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal: ordinal n maps to bind index n+1 and
         * to cursor column offset+n. For example, isCanClick at ordinal 13 is bound at index 14
         * and read at offset+13. Only userId has the primary-key flag set to true.
         */
        public final static Property userId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property userName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property userRemark = new Property(2, String.class, "userRemark", false, "USER_REMARK");
        public final static Property avatarUrl = new Property(3, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property letter = new Property(4, String.class, "letter", false, "LETTER");
        public final static Property drId = new Property(5, String.class, "drId", false, "DR_ID");
        public final static Property durShield = new Property(6, Integer.class, "durShield", false, "DUR_SHIELD");
        public final static Property userStatus = new Property(7, Integer.class, "userStatus", false, "USER_STATUS");
        public final static Property patient = new Property(8, Integer.class, "patient", false, "PATIENT");
        public final static Property userAppId = new Property(9, String.class, "userAppId", false, "USER_APP_ID");
        public final static Property userAppIdSourceType = new Property(10, Integer.class, "userAppIdSourceType", false, "USER_APP_ID_SOURCE_TYPE");
        public final static Property userAppIdHeadImage = new Property(11, String.class, "userAppIdHeadImage", false, "USER_APP_ID_HEAD_IMAGE");
        public final static Property durId = new Property(12, String.class, "durId", false, "DUR_ID");
        /**
         * Declared Boolean but stored in an INTEGER column, since SQLite has no boolean type.
         */
        public final static Property isCanClick = new Property(13, Boolean.class, "isCanClick", false, "IS_CAN_CLICK");
    }


    public UserResultDBVOV1Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session argument is passed through to AbstractDao; this class does not use it directly.
     */
    public UserResultDBVOV1Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling createTable on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. USER_ID is TEXT PRIMARY KEY NOT
        // NULL, so SQLite rejects any row that has no userId.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_RESULT_DBVOV1\" (" +
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"USER_REMARK\" TEXT," + // 2: userRemark
                "\"AVATAR_URL\" TEXT," + // 3: avatarUrl
                "\"LETTER\" TEXT," + // 4: letter
                "\"DR_ID\" TEXT," + // 5: drId
                "\"DUR_SHIELD\" INTEGER," + // 6: durShield
                "\"USER_STATUS\" INTEGER," + // 7: userStatus
                "\"PATIENT\" INTEGER," + // 8: patient
                "\"USER_APP_ID\" TEXT," + // 9: userAppId
                "\"USER_APP_ID_SOURCE_TYPE\" INTEGER," + // 10: userAppIdSourceType
                "\"USER_APP_ID_HEAD_IMAGE\" TEXT," + // 11: userAppIdHeadImage
                "\"DUR_ID\" TEXT," + // 12: durId
                "\"IS_CAN_CLICK\" INTEGER);"); // 13: isCanClick
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_RESULT_DBVOV1\"";
        db.execSQL(sql);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated through this DAO.
        return true;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserResultDBVOV1 entity) {
        // The statement may be reused for several entities, so its bindings are cleared first.
        // Without this, a null field would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            // A null userId is left unbound, so it goes in as NULL and the NOT NULL primary key
            // makes the insert fail.
            stmt.bindString(1, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String userRemark = entity.getUserRemark();
        if (userRemark != null) {
            stmt.bindString(3, userRemark);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(5, letter);
        }
 
        String drId = entity.getDrId();
        if (drId != null) {
            stmt.bindString(6, drId);
        }
 
        Integer durShield = entity.getDurShield();
        if (durShield != null) {
            // Integer values are unboxed and widened to long for bindLong, and SQLite stores them
            // as INTEGER.
            stmt.bindLong(7, durShield);
        }
 
        Integer userStatus = entity.getUserStatus();
        if (userStatus != null) {
            stmt.bindLong(8, userStatus);
        }
 
        Integer patient = entity.getPatient();
        if (patient != null) {
            stmt.bindLong(9, patient);
        }
 
        String userAppId = entity.getUserAppId();
        if (userAppId != null) {
            stmt.bindString(10, userAppId);
        }
 
        Integer userAppIdSourceType = entity.getUserAppIdSourceType();
        if (userAppIdSourceType != null) {
            stmt.bindLong(11, userAppIdSourceType);
        }
 
        String userAppIdHeadImage = entity.getUserAppIdHeadImage();
        if (userAppIdHeadImage != null) {
            stmt.bindString(12, userAppIdHeadImage);
        }
 
        String durId = entity.getDurId();
        if (durId != null) {
            stmt.bindString(13, durId);
        }
 
        Boolean isCanClick = entity.getIsCanClick();
        if (isCanClick != null) {
            // true is written as 1 and false as 0; a null Boolean leaves the column NULL.
            stmt.bindLong(14, isCanClick ? 1L: 0L);
        }
    }

    @Override
    public String getKey(UserResultDBVOV1 entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public UserResultDBVOV1 readEntity(Cursor cursor, int offset) {
        // Builds a new entity from fourteen columns starting at offset, which lets this entity's
        // columns sit after others in a wider cursor. With offset 0, userId is column 0 and
        // isCanClick is column 13; with offset 5 they are columns 5 and 18. Arguments are passed
        // in ordinal order, so the entity constructor must accept them in that order.
        UserResultDBVOV1 entity = new UserResultDBVOV1(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userRemark
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatarUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // letter
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // drId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // durShield
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // userStatus
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // patient
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userAppId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // userAppIdSourceType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userAppIdHeadImage
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // durId
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0 // isCanClick
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserResultDBVOV1 entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, setting a field to null
        // where its column is NULL, so no earlier value survives.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserRemark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatarUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLetter(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDrId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDurShield(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUserStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPatient(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUserAppId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserAppIdSourceType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setUserAppIdHeadImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDurId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any non-zero stored value reads back as true, which matches the 1 and 0 written by
        // bindValues; NULL becomes a null Boolean rather than false.
        entity.setIsCanClick(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and returns null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    @Override
    protected String updateKeyAfterInsert(UserResultDBVOV1 entity, long rowId) {
        // The key is the text userId, not the SQLite row id, so rowId is ignored and the entity's
        // own userId is returned unchanged.
        return entity.getUserId();
    }
    

}
