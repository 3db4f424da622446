/*
 * Sets up the greenDAO schema at SCHEMA_VERSION for 23 tables. The constructor registers each DAO
 * class so the base class builds its DaoConfig. createAllTables and dropAllTables run each DAO's
 * static DDL, and newSession hands the collected configs to DaoSession. SchemaOpenHelper opens the
 * database at SCHEMA_VERSION and creates every table when the file is new; its two subclasses
 * differ only in how they handle a version increase. A table added to the schema has to appear in
 * the constructor, in both static methods and in DaoSession, because DaoSession looks up each
 * config by DAO class.
 */
package greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lannorix.tcmmgr.model.database.TableDropper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and, through SchemaOpenHelper, to SQLiteOpenHelper, which
     * compares it with the version stored in the file. A file stored at 42 and opened with 43 runs
     * onUpgrade(db, 42, 43) before use, while a new file runs onCreate. Raising this value is what
     * starts the upgrade path of whichever helper the app uses.
     */
    public static final int SCHEMA_VERSION = 43;

    /**
     * Helper used by the app: on a schema upgrade it recreates every table of the current schema,
     * keeping the rows of the DAO classes it hands to TableDropper (the user's own records); the
     * other tables come back empty.
     */
    public static class DropOnUpgradeHelper extends SchemaOpenHelper {
        public DropOnUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, cursorFactory);
        }

        /**
         * Runs when the stored version is below SCHEMA_VERSION. Unlike DevOpenHelper, this method
         * does not call onCreate or createAllTables itself, so the tables that exist afterwards
         * depend on the TableDropper call below.
         */
        @Override // android.database.sqlite.SQLiteOpenHelper
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The upgrade message is built but never logged
            new StringBuilder().append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion).append(" by dropping all tables");
            // The rows of these eight of the 23 registered DAO classes are kept; all other tables come back empty.
            TableDropper.getInstance().dropTables(db, UserInfoDao.class, PatientDao.class, ConsiliaEditVODao.class, ConsiliaEditDiagnosisVODao.class, ConsiliaEditPrescriptionVODao.class, ConsiliaEditDiseasePicVODao.class, ConsiliaElectronVODao.class, ConsiliaElectronMedicineVODao.class);
        }
    }

    /**
     * Helper for development: on a schema version change it drops every table and creates the
     * current schema again, so stored rows are lost.
     */
    public static class DevOpenHelper extends SchemaOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, cursorFactory);
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // With ifExists true each statement is DROP TABLE IF EXISTS, so a table the older
            // schema did not yet have does not throw and stop the drops partway.
            dropAllTables(db, true);
            // Must follow the drop: onCreate passes ifNotExists false, so any table still present
            // would make its CREATE TABLE throw.
            onCreate(db);
        }
    }

    /**
     * registerDaoClass records one DaoConfig per class in daoConfigMap, which newSession passes on
     * to DaoSession. DaoSession calls map.get(...).clone() for each of these 23 classes, so a
     * class left out here gives a null lookup and a NullPointerException when a session is built.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActivityDBVODao.class);
        registerDaoClass(NewMessageThemeDBVODao.class);
        registerDaoClass(UserResultDBVOV1Dao.class);
        registerDaoClass(PatientDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(ConsiliaVODao.class);
        registerDaoClass(ConsiliaDiagnosisVODao.class);
        registerDaoClass(ConsiliaDiagnosisFileVODao.class);
        registerDaoClass(DBMessageListVODao.class);
        registerDaoClass(BookingUserDBVODao.class);
        registerDaoClass(BookingUserDetailDBVODao.class);
        registerDaoClass(SelfOwnedMedicineVODao.class);
        registerDaoClass(SelfOwnedMedicineAliasVODao.class);
        registerDaoClass(AreaExpressDao.class);
        registerDaoClass(ConsiliaEditPrescriptionVODao.class);
        registerDaoClass(ConsiliaEditDiseasePicVODao.class);
        registerDaoClass(ConsiliaEditDiagnosisVODao.class);
        registerDaoClass(ConsiliaEditVODao.class);
        registerDaoClass(ConsiliaElectronVODao.class);
        registerDaoClass(ConsiliaElectronMedicineVODao.class);
        registerDaoClass(SelfOwnedMedicineMaterialVODao.class);
        registerDaoClass(ServerConstantResultVODao.class);
        registerDaoClass(ServerFunctionVODao.class);
    }

    /**
     * Runs each DAO's CREATE TABLE in registration order. With ifNotExists true, an existing table
     * is left as it is; with false, as SchemaOpenHelper.onCreate passes, an existing table makes
     * the statement throw. Example: calling it with true on a database that already has all 23
     * tables creates none.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ActivityDBVODao.createTable(db, ifNotExists);
        NewMessageThemeDBVODao.createTable(db, ifNotExists);
        UserResultDBVOV1Dao.createTable(db, ifNotExists);
        PatientDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        ConsiliaVODao.createTable(db, ifNotExists);
        ConsiliaDiagnosisVODao.createTable(db, ifNotExists);
        ConsiliaDiagnosisFileVODao.createTable(db, ifNotExists);
        DBMessageListVODao.createTable(db, ifNotExists);
        BookingUserDBVODao.createTable(db, ifNotExists);
        BookingUserDetailDBVODao.createTable(db, ifNotExists);
        SelfOwnedMedicineVODao.createTable(db, ifNotExists);
        SelfOwnedMedicineAliasVODao.createTable(db, ifNotExists);
        AreaExpressDao.createTable(db, ifNotExists);
        ConsiliaEditPrescriptionVODao.createTable(db, ifNotExists);
        ConsiliaEditDiseasePicVODao.createTable(db, ifNotExists);
        ConsiliaEditDiagnosisVODao.createTable(db, ifNotExists);
        ConsiliaEditVODao.createTable(db, ifNotExists);
        ConsiliaElectronVODao.createTable(db, ifNotExists);
        ConsiliaElectronMedicineVODao.createTable(db, ifNotExists);
        SelfOwnedMedicineMaterialVODao.createTable(db, ifNotExists);
        ServerConstantResultVODao.createTable(db, ifNotExists);
        ServerFunctionVODao.createTable(db, ifNotExists);
    }

    /**
     * Covers the same 23 DAOs as createAllTables. With ifExists false, the first missing table
     * throws, and the tables before it in the list have already been dropped.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ActivityDBVODao.dropTable(db, ifExists);
        NewMessageThemeDBVODao.dropTable(db, ifExists);
        UserResultDBVOV1Dao.dropTable(db, ifExists);
        PatientDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        ConsiliaVODao.dropTable(db, ifExists);
        ConsiliaDiagnosisVODao.dropTable(db, ifExists);
        ConsiliaDiagnosisFileVODao.dropTable(db, ifExists);
        DBMessageListVODao.dropTable(db, ifExists);
        BookingUserDBVODao.dropTable(db, ifExists);
        BookingUserDetailDBVODao.dropTable(db, ifExists);
        SelfOwnedMedicineVODao.dropTable(db, ifExists);
        SelfOwnedMedicineAliasVODao.dropTable(db, ifExists);
        AreaExpressDao.dropTable(db, ifExists);
        ConsiliaEditPrescriptionVODao.dropTable(db, ifExists);
        ConsiliaEditDiseasePicVODao.dropTable(db, ifExists);
        ConsiliaEditDiagnosisVODao.dropTable(db, ifExists);
        ConsiliaEditVODao.dropTable(db, ifExists);
        ConsiliaElectronVODao.dropTable(db, ifExists);
        ConsiliaElectronMedicineVODao.dropTable(db, ifExists);
        SelfOwnedMedicineMaterialVODao.dropTable(db, ifExists);
        ServerConstantResultVODao.dropTable(db, ifExists);
        ServerFunctionVODao.dropTable(db, ifExists);
    }

    /**
     * Session scope gives the new session per-DAO caches, so loading the same key twice through it
     * yields the same entity object. Each call builds a separate DaoSession over the shared
     * database, with caches of its own.
     */
    @Override // de.greenrobot.dao.AbstractDaoMaster
    public DaoSession newSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    /**
     * Same as newSession(), except that the caller picks the identity scope type that each cloned
     * DaoConfig sets up.
     */
    @Override // de.greenrobot.dao.AbstractDaoMaster
    public DaoSession newSession(IdentityScopeType identityScopeType) {
        return new DaoSession(this.db, identityScopeType, this.daoConfigMap);
    }

    /**
     * Abstract because SQLiteOpenHelper leaves onUpgrade to subclasses; this class only fixes the
     * version and supplies onCreate.
     */
    public static abstract class SchemaOpenHelper extends SQLiteOpenHelper {
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, cursorFactory, SCHEMA_VERSION);
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public void onCreate(SQLiteDatabase db) {
            // onCreate runs only for a file with no stored version, so no table exists yet and
            // ifNotExists false cannot collide with one.
            DaoMaster.createAllTables(db, false);
        }
    }
}
