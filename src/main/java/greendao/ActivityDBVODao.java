/*
 * Maps StringPairEntity objects to rows of the ACTIVITY_DBVO table for greenDAO, whose AbstractDao
 * calls these overrides to bind inserts, build entities from cursors and look up keys. The
 * entity's primary string is the text primary key in ACTIVITY_ID, and its secondary string goes to
 * IMAGE_URL. createTable and dropTable are static, so schema code can run them on a database
 * before any DAO exists. Properties, the CREATE statement, bindValues and both readEntity methods
 * share one column order, so a column change must be made in all of them.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ActivityDBVODao extends AbstractDao<StringPairEntity, String> {

    public static final String TABLENAME = "ACTIVITY_DBVO";

    /**
     * Properties of entity StringPairEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks this as the key property; each ordinal matches the
         * column position that readEntity reads.
         */
        public final static Property activityIdProperty = new Property(0, String.class, "activityId", true, "ACTIVITY_ID");
        public final static Property imageUrlProperty = new Property(1, String.class, "imageUrl", false, "IMAGE_URL");
    }


    public ActivityDBVODao(DaoConfig config) {
        super(config);
    }

    public ActivityDBVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_DBVO\" (" + //
                "\"ACTIVITY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: activityId
                "\"IMAGE_URL\" TEXT);"); // 1: imageUrl
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_DBVO\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, StringPairEntity entity) {
        // Clearing first means a null field leaves its parameter unbound, so it is written as NULL
        // rather than a value left from an earlier use of the statement.
        stmt.clearBindings();

        String activityId = entity.getPrimary();
        if (activityId != null) {
            // SQLiteStatement parameter indices start at 1, while the cursor offsets used below
            // start at 0.
            stmt.bindString(1, activityId);
        }

        String imageUrl = entity.getSecondary();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(StringPairEntity entity) {
        if (entity != null) {
            return entity.getPrimary();
        }
        return null;

    }

    /**
     * @inheritdoc
     */
    @Override
    public StringPairEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, and a null column
        // yields a null field.
        StringPairEntity entity = new StringPairEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),// activityId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // imageUrl
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, StringPairEntity entity, int offset) {
        entity.setPrimary(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSecondary(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String updateKeyAfterInsert(StringPairEntity entity, long rowId) {
        // The key is the text primary key, not the SQLite rowid, so rowId is ignored and the
        // entity is left unchanged.
        return entity.getPrimary();
    }

}
