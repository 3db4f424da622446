/*
 * Maps UserInfo objects to rows of the SQLite table USER_INFO, keyed by the text column DOCTOR_ID,
 * for the greenDAO AbstractDao base class. The Properties ordinals, the column order in
 * createTable, the 0-based cursor offsets in both readEntity methods and the 1-based bind indexes
 * in bindValues all describe the same 18 columns in one order, so a column added or moved must be
 * changed in all four places together. Writes go through bindValues, and reads go through readKey
 * and readEntity. createTable must have run on a database before either.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes the ordinal, the Java type, the property name, whether it is the
         * primary key and the column name. Only doctorId is the key, and ordinal N is read from
         * cursor offset N and bound at statement index N+1.
         */
        public final static Property doctorId = new Property(0, String.class, "doctorId", true, "DOCTOR_ID");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property avatarUrl = new Property(3, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property status = new Property(4, Integer.class, "status", false, "STATUS");
        public final static Property level = new Property(5, Integer.class, "level", false, "LEVEL");
        public final static Property phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property password = new Property(7, String.class, "password", false, "PASSWORD");
        public final static Property token = new Property(8, String.class, "token", false, "TOKEN");
        public final static Property qrcodeUrl = new Property(9, String.class, "qrcodeUrl", false, "QRCODE_URL");
        /**
         * The field is rcToken, but the property name string is rc_token, the spelling used by the
         * entity accessors getRc_token and setRc_token.
         */
        public final static Property rcToken  = new Property(10, String.class, "rc_token", false, "RC_TOKEN");
        public final static Property online = new Property(11, Boolean.class, "online", false, "ONLINE");
        public final static Property expires = new Property(12, Long.class, "expires", false, "EXPIRES");
        public final static Property shareTitle  = new Property(13, String.class, "share_title", false, "SHARE_TITLE");
        /**
         * loginDate is typed Date, but its column is INTEGER. bindValues stores Date.getTime()
         * milliseconds, and readEntity rebuilds the Date with new Date(long).
         */
        public final static Property loginDate = new Property(14, Date.class, "login_date", false, "LOGIN_DATE");
        public final static Property unreadSystemMsgCount = new Property(15, Integer.class, "unread_system_msg_count", false, "UNREAD_SYSTEM_MSG_COUNT");
        public final static Property lastSystemMsgAllCount = new Property(16, Integer.class, "last_system_msg_all_count", false, "LAST_SYSTEM_MSG_ALL_COUNT");
        public final static Property hasPassword = new Property(17, Boolean.class, "hasPassword", false, "HAS_PASSWORD");
    }


    /**
     * Both constructors only hand the configuration (and, in the second, the DaoSession) to
     * AbstractDao. The DAO holds no state of its own.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing. With false, SQLite raises an error if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DOCTOR_ID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose doctorId is null
        // fails, because bindValues leaves index 1 as NULL. The Boolean, Integer, Long and Date
        // columns are all stored as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"DOCTOR_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: doctorId
                "\"NAME\" TEXT," + // 1: name
                "\"TITLE\" TEXT," + // 2: title
                "\"AVATAR_URL\" TEXT," + // 3: avatarUrl
                "\"STATUS\" INTEGER," + // 4: status
                "\"LEVEL\" INTEGER," + // 5: level
                "\"PHONE\" TEXT," + // 6: phone
                "\"PASSWORD\" TEXT," + // 7: password
                "\"TOKEN\" TEXT," + // 8: token
                "\"QRCODE_URL\" TEXT," + // 9: qrcodeUrl
                "\"RC_TOKEN\" TEXT," + // 10: rc_token
                "\"ONLINE\" INTEGER," + // 11: online
                "\"EXPIRES\" INTEGER," + // 12: expires
                "\"SHARE_TITLE\" TEXT," + // 13: share_title
                "\"LOGIN_DATE\" INTEGER," + // 14: login_date
                "\"UNREAD_SYSTEM_MSG_COUNT\" INTEGER," + // 15: unread_system_msg_count
                "\"LAST_SYSTEM_MSG_ALL_COUNT\" INTEGER," + // 16: last_system_msg_all_count
                "\"HAS_PASSWORD\" INTEGER);"); // 17: hasPassword
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error; with true it is
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is the entity's own doctorId text, not the SQLite rowId, because the primary key
        // is a TEXT column; rowId is ignored.
        return entity.getDoctorId();
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int columnOffset) {
        // columnOffset lets the key be read when this table's columns start after other columns in
        // the cursor; offset 5 reads DOCTOR_ID from column 5. A NULL cell yields null.
        return cursor.isNull(columnOffset + 0) ? null : cursor.getString(columnOffset + 0);
    }

    /** @inheritdoc */
    @Override
    public String getKey(UserInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getDoctorId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true marks UserInfo entities as updatable to the base class.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading because getInt, getLong and getShort
        // return primitives and cannot report NULL. A NULL STATUS therefore gives status null, not
        // 0.
        String doctorId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        String name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        String title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String avatarUrl = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        Integer status = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        Integer level = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        String phone = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        String password = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        String token = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        String qrcodeUrl = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        String rc_token = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        // Booleans are read as a short, and any non-zero value counts as true: 1 or 2 give true,
        // and 0 gives false.
        Boolean online = cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0;
        Long expires = cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12);
        String share_title = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        // LOGIN_DATE holds milliseconds since the epoch, so a stored 1500 becomes a Date 1500 ms
        // after the epoch.
        Date login_date = cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14));
        Integer unread_system_msg_count = cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15);
        Integer last_system_msg_all_count = cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16);
        Boolean hasPassword = cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0;
        // The argument order must match the UserInfo constructor parameters. Swapping two
        // same-typed values such as name and title would compile and silently mix the fields.
        UserInfo entity = new UserInfo (
            doctorId, // doctorId
            name, // name
            title, // title
            avatarUrl, // avatarUrl
            status, // status
            level, // level
            phone, // phone
            password, // password
            token, // token
            qrcodeUrl, // qrcodeUrl
            rc_token, // rc_token
            online, // online
            expires, // expires
            share_title, // share_title
            login_date, // login_date
            unread_system_msg_count, // unread_system_msg_count
            last_system_msg_all_count, // last_system_msg_all_count
            hasPassword // hasPassword
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of the given entity, including the key, from the row at offset
        // instead of allocating a new object. It uses the same null and conversion rules as the
        // overload above.
        entity.setDoctorId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatarUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLevel(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPassword(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQrcodeUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRc_token(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOnline(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setExpires(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setShare_title(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLogin_date(cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)));
        entity.setUnread_system_msg_count(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setLast_system_msg_all_count(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setHasPassword(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // clearBindings resets all 18 parameters to NULL first. A field left unbound below because
        // it is null is then written as NULL, rather than keeping a value bound for an earlier
        // entity on a reused statement.
        stmt.clearBindings();
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            // Bind indexes are 1-based, one more than the cursor offset for the same column, so
            // doctorId at offset 0 binds at 1.
            stmt.bindString(1, doctorId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // Integer values are widened to long for bindLong.
            stmt.bindLong(5, status);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(6, level);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }
 
        String qrcodeUrl = entity.getQrcodeUrl();
        if (qrcodeUrl != null) {
            stmt.bindString(10, qrcodeUrl);
        }
 
        String rc_token = entity.getRc_token();
        if (rc_token != null) {
            stmt.bindString(11, rc_token);
        }
 
        Boolean online = entity.getOnline();
        if (online != null) {
            // true binds 1 and false binds 0, matching the non-zero test in readEntity.
            stmt.bindLong(12, online ? 1L: 0L);
        }
 
        Long expires = entity.getExpires();
        if (expires != null) {
            stmt.bindLong(13, expires);
        }
 
        String share_title = entity.getShare_title();
        if (share_title != null) {
            stmt.bindString(14, share_title);
        }
 
        Date login_date = entity.getLogin_date();
        if (login_date != null) {
            // The Date is stored as getTime milliseconds, the inverse of new Date(long) in
            // readEntity.
            stmt.bindLong(15, login_date.getTime());
        }
 
        Integer unread_system_msg_count = entity.getUnread_system_msg_count();
        if (unread_system_msg_count != null) {
            stmt.bindLong(16, unread_system_msg_count);
        }
 
        Integer last_system_msg_all_count = entity.getLast_system_msg_all_count();
        if (last_system_msg_all_count != null) {
            stmt.bindLong(17, last_system_msg_all_count);
        }
 
        Boolean hasPassword = entity.getHasPassword();
        if (hasPassword != null) {
            // Index 18 is the last column, HAS_PASSWORD, so the statement is expected to carry 18
            // parameters.
            stmt.bindLong(18, hasPassword ? 1L: 0L);
        }
    }

}
