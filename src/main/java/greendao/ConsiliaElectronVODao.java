/*
 * Maps ConsiliaElectronVO to the eight-column CONSILIA_ELECTRON_VO table for greenDAO's
 * AbstractDao, which drives the other methods. createTable must run before any insert or query. On
 * write, the base class prepares a statement, calls bindValues, and then calls
 * updateKeyAfterInsert with the new row id. On read, it calls readKey and readEntity with a cursor
 * offset. All of these use the same column order, from Id at 0 to Usage at 7, so adding or moving
 * a column means changing the Properties ordinals, the CREATE statement, the bind positions and
 * both readEntity methods together.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CONSILIA_ELECTRON_VO".
 */
public class ConsiliaElectronVODao extends AbstractDao<ConsiliaElectronVO, Long> {

    /**
     * Matches the quoted name in createTable and dropTable; keep the three in step if the table is
     * renamed.
     */
    public static final String TABLENAME = "CONSILIA_ELECTRON_VO";

    /**
     * Properties of entity ConsiliaElectronVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal: bindValues binds it at position ordinal+1 and
         * the readers read it at offset+ordinal, so Usage at 7 is bound at 8 and read from
         * offset+7. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConsiliaEditDiagnosisId = new Property(1, Long.class, "consiliaEditDiagnosisId", false, "CONSILIA_EDIT_DIAGNOSIS_ID");
        public final static Property DrId = new Property(2, String.class, "drId", false, "DR_ID");
        public final static Property PrescriptionName = new Property(3, String.class, "prescriptionName", false, "PRESCRIPTION_NAME");
        public final static Property PrescriptionId = new Property(4, String.class, "prescriptionId", false, "PRESCRIPTION_ID");
        public final static Property Source = new Property(5, Integer.class, "source", false, "SOURCE");
        public final static Property Effect = new Property(6, String.class, "effect", false, "EFFECT");
        public final static Property Usage = new Property(7, String.class, "usage", false, "USAGE");
    }

    public ConsiliaElectronVODao(DaoConfig config) {
        super(config);
    }

    public ConsiliaElectronVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert
        // with a NULL id gets the next free id. No other column has a constraint, so every other
        // field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSILIA_ELECTRON_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CONSILIA_EDIT_DIAGNOSIS_ID\" INTEGER," + // 1: consiliaEditDiagnosisId
                "\"DR_ID\" TEXT," + // 2: drId
                "\"PRESCRIPTION_NAME\" TEXT," + // 3: prescriptionName
                "\"PRESCRIPTION_ID\" TEXT," + // 4: prescriptionId
                "\"SOURCE\" INTEGER," + // 5: source
                "\"EFFECT\" TEXT," + // 6: effect
                "\"USAGE\" TEXT );"); // 7: usage
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping discards all rows; without ifExists, execSQL throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSILIA_ELECTRON_VO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ConsiliaElectronVO entity) {
        // Old bindings are cleared first because the statement may be reused across entities. Any
        // field skipped below because it is null then goes in as SQL NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id stays unbound, so on insert SQLite assigns the key; a set id inserts or
        // updates that exact row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long consiliaEditDiagnosisId = entity.getConsiliaEditDiagnosisId();
        if (consiliaEditDiagnosisId != null) {
            stmt.bindLong(2, consiliaEditDiagnosisId);
        }
 
        String drId = entity.getDrId();
        if (drId != null) {
            stmt.bindString(3, drId);
        }
 
        String prescriptionName = entity.getPrescriptionName();
        if (prescriptionName != null) {
            stmt.bindString(4, prescriptionName);
        }
 
        String prescriptionId = entity.getPrescriptionId();
        if (prescriptionId != null) {
            stmt.bindString(5, prescriptionId);
        }
 
        // The Integer is widened to long for bindLong and read back with getInt, so a stored value
        // always came from an int.
        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(6, source);
        }
 
        String effect = entity.getEffect();
        if (effect != null) {
            stmt.bindString(7, effect);
        }
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(8, usage);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, higher
        // when other columns come first. A NULL key reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ConsiliaElectronVO readEntity(Cursor cursor, int offset) {
        // Builds a new instance from columns offset to offset+7 in constructor order. Each NULL
        // column becomes a null field, since getLong or getInt alone would turn it into 0.
        ConsiliaElectronVO entity = new ConsiliaElectronVO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // consiliaEditDiagnosisId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // drId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // prescriptionName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // prescriptionId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // source
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // effect
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // usage
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConsiliaElectronVO entity, int offset) {
        // Overwrites every field of an existing instance, nulls included, so changes made in
        // memory but not stored are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConsiliaEditDiagnosisId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDrId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrescriptionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrescriptionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSource(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setEffect(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUsage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ConsiliaElectronVO entity, long rowId) {
        // Copies the row id SQLite returned into the entity, so later updates and deletes find the
        // row. For example, an insert with a null id that gets row 12 leaves getId() at 12.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ConsiliaElectronVO entity) {
        // A null entity yields a null key instead of a NullPointerException; an entity not yet
        // inserted also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True because the entity has setters, which the three-argument readEntity and
        // updateKeyAfterInsert write through.
        return true;
    }

}
