/*
 * Gives one session its own set of the 23 DAOs. The constructor works in three passes. First it
 * clones each table's DaoConfig from the master's map and gives the clone an identity scope of the
 * requested type. Then it builds every DAO on its clone with this session as owner, and finally it
 * registers each DAO under an entity class so the base session can route entity-typed calls to it.
 * The getters return those same DAO objects for the session's lifetime, and clearIdentityScopes
 * empties every per-table cache made in the first pass. Because the configs are clones, two
 * sessions over the same database keep separate caches.
 */
package greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    /**
     * Each DAO is paired with the cloned config it was built on. The config field is what
     * clearIdentityScopes goes through to reach the cache. Both are final and set once in the
     * constructor, so they stay fixed for the session's life.
     */
    private final DaoConfig activityDBVODaoConfig;
    private final ActivityDBVODao activityDBVODao;
    private final AreaExpressDao areaExpressDao;
    private final DaoConfig areaExpressDaoConfig;
    private final BookingUserDBVODao bookingUserDBVODao;
    private final DaoConfig bookingUserDBVODaoConfig;
    private final BookingUserDetailDBVODao bookingUserDetailDBVODao;
    private final DaoConfig bookingUserDetailDBVODaoConfig;
    private final ConsiliaDiagnosisFileVODao consiliaDiagnosisFileVODao;
    private final DaoConfig consiliaDiagnosisFileVODaoConfig;
    private final ConsiliaDiagnosisVODao consiliaDiagnosisVODao;
    private final DaoConfig consiliaDiagnosisVODaoConfig;
    private final ConsiliaEditDiagnosisVODao consiliaEditDiagnosisVODao;
    private final DaoConfig consiliaEditDiagnosisVODaoConfig;
    private final ConsiliaEditDiseasePicVODao consiliaEditDiseasePicVODao;
    private final DaoConfig consiliaEditDiseasePicVODaoConfig;
    private final ConsiliaEditPrescriptionVODao consiliaEditPrescriptionVODao;
    private final DaoConfig consiliaEditPrescriptionVODaoConfig;
    private final ConsiliaEditVODao consiliaEditVODao;
    private final DaoConfig consiliaEditVODaoConfig;
    private final ConsiliaElectronMedicineVODao consiliaElectronMedicineVODao;
    private final DaoConfig consiliaElectronMedicineVODaoConfig;
    private final ConsiliaElectronVODao consiliaElectronVODao;
    private final DaoConfig consiliaElectronVODaoConfig;
    private final ConsiliaVODao consiliaVODao;
    private final DaoConfig consiliaVODaoConfig;
    private final DBMessageListVODao dbMessageListVODao;
    private final DaoConfig dbMessageListVODaoConfig;
    private final NewMessageThemeDBVODao newMessageThemeDBVODao;
    private final DaoConfig newMessageThemeDBVODaoConfig;
    private final PatientDao patientDao;
    private final DaoConfig patientDaoConfig;
    private final SelfOwnedMedicineAliasVODao selfOwnedMedicineAliasVODao;
    private final DaoConfig selfOwnedMedicineAliasVODaoConfig;
    private final SelfOwnedMedicineMaterialVODao selfOwnedMedicineMaterialVODao;
    private final DaoConfig selfOwnedMedicineMaterialVODaoConfig;
    private final SelfOwnedMedicineVODao selfOwnedMedicineVODao;
    private final DaoConfig selfOwnedMedicineVODaoConfig;
    private final ServerConstantResultVODao serverConstantResultVODao;
    private final DaoConfig serverConstantResultVODaoConfig;
    private final ServerFunctionVODao serverFunctionVODao;
    private final DaoConfig serverFunctionVODaoConfig;
    private final UserInfoDao userInfoDao;
    private final DaoConfig userInfoDaoConfig;
    private final UserResultDBVOV1Dao userResultDBVOV1Dao;
    private final DaoConfig userResultDBVOV1DaoConfig;

    /**
     * The map comes from DaoMaster and is keyed by DAO class, so each of the 23 lookups below must
     * find an entry. identityScopeType is applied to every table alike, so one session cannot give
     * different tables different scope types.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        // Gives the base session the database it uses for its own work, such as the transactions
        // run through runInTx.
        super(db);
        // clone() copies the master's config so that initIdentityScope attaches a new cache to
        // this session's copy only. Without the copy, every session built from the same DaoMaster
        // would work on the one config object the master holds. The same clone, store and init
        // steps repeat for each table below.
        DaoConfig activityDBVODaoConfig = map.get(ActivityDBVODao.class).clone();
        this.activityDBVODaoConfig = activityDBVODaoConfig;
        // Has to happen before this table's DAO is constructed below, because the DAO constructor
        // reads the scope from its config.
        activityDBVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig newMessageThemeDBVODaoConfig = map.get(NewMessageThemeDBVODao.class).clone();
        this.newMessageThemeDBVODaoConfig = newMessageThemeDBVODaoConfig;
        newMessageThemeDBVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig userResultDBVOV1DaoConfig = map.get(UserResultDBVOV1Dao.class).clone();
        this.userResultDBVOV1DaoConfig = userResultDBVOV1DaoConfig;
        userResultDBVOV1DaoConfig.initIdentityScope(identityScopeType);
        DaoConfig patientDaoConfig = map.get(PatientDao.class).clone();
        this.patientDaoConfig = patientDaoConfig;
        patientDaoConfig.initIdentityScope(identityScopeType);
        DaoConfig userInfoDaoConfig = map.get(UserInfoDao.class).clone();
        this.userInfoDaoConfig = userInfoDaoConfig;
        userInfoDaoConfig.initIdentityScope(identityScopeType);
        DaoConfig consiliaVODaoConfig = map.get(ConsiliaVODao.class).clone();
        this.consiliaVODaoConfig = consiliaVODaoConfig;
        consiliaVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig consiliaDiagnosisVODaoConfig = map.get(ConsiliaDiagnosisVODao.class).clone();
        this.consiliaDiagnosisVODaoConfig = consiliaDiagnosisVODaoConfig;
        consiliaDiagnosisVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig consiliaDiagnosisFileVODaoConfig = map.get(ConsiliaDiagnosisFileVODao.class).clone();
        this.consiliaDiagnosisFileVODaoConfig = consiliaDiagnosisFileVODaoConfig;
        consiliaDiagnosisFileVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig dbMessageListVODaoConfig = map.get(DBMessageListVODao.class).clone();
        this.dbMessageListVODaoConfig = dbMessageListVODaoConfig;
        dbMessageListVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig bookingUserDBVODaoConfig = map.get(BookingUserDBVODao.class).clone();
        this.bookingUserDBVODaoConfig = bookingUserDBVODaoConfig;
        bookingUserDBVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig bookingUserDetailDBVODaoConfig = map.get(BookingUserDetailDBVODao.class).clone();
        this.bookingUserDetailDBVODaoConfig = bookingUserDetailDBVODaoConfig;
        bookingUserDetailDBVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig selfOwnedMedicineVODaoConfig = map.get(SelfOwnedMedicineVODao.class).clone();
        this.selfOwnedMedicineVODaoConfig = selfOwnedMedicineVODaoConfig;
        selfOwnedMedicineVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig selfOwnedMedicineAliasVODaoConfig = map.get(SelfOwnedMedicineAliasVODao.class).clone();
        this.selfOwnedMedicineAliasVODaoConfig = selfOwnedMedicineAliasVODaoConfig;
        selfOwnedMedicineAliasVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig areaExpressDaoConfig = map.get(AreaExpressDao.class).clone();
        this.areaExpressDaoConfig = areaExpressDaoConfig;
        areaExpressDaoConfig.initIdentityScope(identityScopeType);
        DaoConfig consiliaEditPrescriptionVODaoConfig = map.get(ConsiliaEditPrescriptionVODao.class).clone();
        this.consiliaEditPrescriptionVODaoConfig = consiliaEditPrescriptionVODaoConfig;
        consiliaEditPrescriptionVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig consiliaEditDiseasePicVODaoConfig = map.get(ConsiliaEditDiseasePicVODao.class).clone();
        this.consiliaEditDiseasePicVODaoConfig = consiliaEditDiseasePicVODaoConfig;
        consiliaEditDiseasePicVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig consiliaEditDiagnosisVODaoConfig = map.get(ConsiliaEditDiagnosisVODao.class).clone();
        this.consiliaEditDiagnosisVODaoConfig = consiliaEditDiagnosisVODaoConfig;
        consiliaEditDiagnosisVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig consiliaEditVODaoConfig = map.get(ConsiliaEditVODao.class).clone();
        this.consiliaEditVODaoConfig = consiliaEditVODaoConfig;
        consiliaEditVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig consiliaElectronVODaoConfig = map.get(ConsiliaElectronVODao.class).clone();
        this.consiliaElectronVODaoConfig = consiliaElectronVODaoConfig;
        consiliaElectronVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig consiliaElectronMedicineVODaoConfig = map.get(ConsiliaElectronMedicineVODao.class).clone();
        this.consiliaElectronMedicineVODaoConfig = consiliaElectronMedicineVODaoConfig;
        consiliaElectronMedicineVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig selfOwnedMedicineMaterialVODaoConfig = map.get(SelfOwnedMedicineMaterialVODao.class).clone();
        this.selfOwnedMedicineMaterialVODaoConfig = selfOwnedMedicineMaterialVODaoConfig;
        selfOwnedMedicineMaterialVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig serverConstantResultVODaoConfig = map.get(ServerConstantResultVODao.class).clone();
        this.serverConstantResultVODaoConfig = serverConstantResultVODaoConfig;
        serverConstantResultVODaoConfig.initIdentityScope(identityScopeType);
        DaoConfig serverFunctionVODaoConfig = map.get(ServerFunctionVODao.class).clone();
        this.serverFunctionVODaoConfig = serverFunctionVODaoConfig;
        serverFunctionVODaoConfig.initIdentityScope(identityScopeType);
        // Second pass, run only after every config is ready: each DAO takes its cloned config and
        // this session. The local variables hold the same objects that go into the final fields
        // and into the registrations that follow.
        ActivityDBVODao activityDBVODao = new ActivityDBVODao(activityDBVODaoConfig, this);
        this.activityDBVODao = activityDBVODao;
        NewMessageThemeDBVODao newMessageThemeDBVODao = new NewMessageThemeDBVODao(newMessageThemeDBVODaoConfig, this);
        this.newMessageThemeDBVODao = newMessageThemeDBVODao;
        UserResultDBVOV1Dao userResultDBVOV1Dao = new UserResultDBVOV1Dao(userResultDBVOV1DaoConfig, this);
        this.userResultDBVOV1Dao = userResultDBVOV1Dao;
        PatientDao patientDao = new PatientDao(patientDaoConfig, this);
        this.patientDao = patientDao;
        UserInfoDao userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        this.userInfoDao = userInfoDao;
        ConsiliaVODao consiliaVODao = new ConsiliaVODao(consiliaVODaoConfig, this);
        this.consiliaVODao = consiliaVODao;
        ConsiliaDiagnosisVODao consiliaDiagnosisVODao = new ConsiliaDiagnosisVODao(consiliaDiagnosisVODaoConfig, this);
        this.consiliaDiagnosisVODao = consiliaDiagnosisVODao;
        ConsiliaDiagnosisFileVODao consiliaDiagnosisFileVODao = new ConsiliaDiagnosisFileVODao(consiliaDiagnosisFileVODaoConfig, this);
        this.consiliaDiagnosisFileVODao = consiliaDiagnosisFileVODao;
        DBMessageListVODao dbMessageListVODao = new DBMessageListVODao(dbMessageListVODaoConfig, this);
        this.dbMessageListVODao = dbMessageListVODao;
        BookingUserDBVODao bookingUserDBVODao = new BookingUserDBVODao(bookingUserDBVODaoConfig, this);
        this.bookingUserDBVODao = bookingUserDBVODao;
        BookingUserDetailDBVODao bookingUserDetailDBVODao = new BookingUserDetailDBVODao(bookingUserDetailDBVODaoConfig, this);
        this.bookingUserDetailDBVODao = bookingUserDetailDBVODao;
        SelfOwnedMedicineVODao selfOwnedMedicineVODao = new SelfOwnedMedicineVODao(selfOwnedMedicineVODaoConfig, this);
        this.selfOwnedMedicineVODao = selfOwnedMedicineVODao;
        SelfOwnedMedicineAliasVODao selfOwnedMedicineAliasVODao = new SelfOwnedMedicineAliasVODao(selfOwnedMedicineAliasVODaoConfig, this);
        this.selfOwnedMedicineAliasVODao = selfOwnedMedicineAliasVODao;
        AreaExpressDao areaExpressDao = new AreaExpressDao(areaExpressDaoConfig, this);
        this.areaExpressDao = areaExpressDao;
        ConsiliaEditPrescriptionVODao consiliaEditPrescriptionVODao = new ConsiliaEditPrescriptionVODao(consiliaEditPrescriptionVODaoConfig, this);
        this.consiliaEditPrescriptionVODao = consiliaEditPrescriptionVODao;
        ConsiliaEditDiseasePicVODao consiliaEditDiseasePicVODao = new ConsiliaEditDiseasePicVODao(consiliaEditDiseasePicVODaoConfig, this);
        this.consiliaEditDiseasePicVODao = consiliaEditDiseasePicVODao;
        ConsiliaEditDiagnosisVODao consiliaEditDiagnosisVODao = new ConsiliaEditDiagnosisVODao(consiliaEditDiagnosisVODaoConfig, this);
        this.consiliaEditDiagnosisVODao = consiliaEditDiagnosisVODao;
        ConsiliaEditVODao consiliaEditVODao = new ConsiliaEditVODao(consiliaEditVODaoConfig, this);
        this.consiliaEditVODao = consiliaEditVODao;
        ConsiliaElectronVODao consiliaElectronVODao = new ConsiliaElectronVODao(consiliaElectronVODaoConfig, this);
        this.consiliaElectronVODao = consiliaElectronVODao;
        ConsiliaElectronMedicineVODao consiliaElectronMedicineVODao = new ConsiliaElectronMedicineVODao(consiliaElectronMedicineVODaoConfig, this);
        this.consiliaElectronMedicineVODao = consiliaElectronMedicineVODao;
        SelfOwnedMedicineMaterialVODao selfOwnedMedicineMaterialVODao = new SelfOwnedMedicineMaterialVODao(selfOwnedMedicineMaterialVODaoConfig, this);
        this.selfOwnedMedicineMaterialVODao = selfOwnedMedicineMaterialVODao;
        ServerConstantResultVODao serverConstantResultVODao = new ServerConstantResultVODao(serverConstantResultVODaoConfig, this);
        this.serverConstantResultVODao = serverConstantResultVODao;
        ServerFunctionVODao serverFunctionVODao = new ServerFunctionVODao(serverFunctionVODaoConfig, this);
        this.serverFunctionVODao = serverFunctionVODao;
        // Third pass: registerDao stores an entity class to DAO mapping in the base session. Its
        // entity-typed methods, such as insert(entity) or delete(entity), look that mapping up by
        // the entity's class. Example: insert on a Patient object goes to patientDao, while an
        // object of a class not registered here has no DAO to go to. All 23 entity classes used as
        // keys are different.
        registerDao(StringPairEntity.class, activityDBVODao);
        registerDao(NewMessageThemeDBVO.class, newMessageThemeDBVODao);
        registerDao(UserResultDBVOV1.class, userResultDBVOV1Dao);
        registerDao(Patient.class, patientDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(ConsiliaVO.class, consiliaVODao);
        registerDao(ConsiliaDiagnosisVO.class, consiliaDiagnosisVODao);
        registerDao(ConsiliaDiagnosisFileVO.class, consiliaDiagnosisFileVODao);
        // The key is DbMessageListVO while the DAO class is DBMessageListVODao; entity-typed
        // session calls must pass DbMessageListVO objects.
        registerDao(DbMessageListVO.class, dbMessageListVODao);
        // ScheduleRecord objects go through bookingUserDBVODao and DoctorRecord objects through
        // bookingUserDetailDBVODao, so the entity class names do not match the DAO names for these
        // two tables.
        registerDao(ScheduleRecord.class, bookingUserDBVODao);
        registerDao(DoctorRecord.class, bookingUserDetailDBVODao);
        registerDao(SelfOwnedMedicineVO.class, selfOwnedMedicineVODao);
        registerDao(SelfOwnedMedicineAliasVO.class, selfOwnedMedicineAliasVODao);
        registerDao(AreaExpress.class, areaExpressDao);
        registerDao(ConsiliaEditPrescriptionVO.class, consiliaEditPrescriptionVODao);
        registerDao(ConsiliaEditDiseasePicVO.class, consiliaEditDiseasePicVODao);
        registerDao(ConsiliaEditDiagnosisVO.class, consiliaEditDiagnosisVODao);
        registerDao(ConsiliaEditVO.class, consiliaEditVODao);
        registerDao(ConsiliaElectronVO.class, consiliaElectronVODao);
        registerDao(ConsiliaElectronMedicineVO.class, consiliaElectronMedicineVODao);
        registerDao(SelfOwnedMedicineMaterialVO.class, selfOwnedMedicineMaterialVODao);
        registerDao(ServerConstantResultVO.class, serverConstantResultVODao);
        registerDao(ServerFunctionVO.class, serverFunctionVODao);
    }

    /**
     * The getters only return fields set in the constructor, so repeated calls give the same DAO,
     * and its cache of entities persists between calls until clearIdentityScopes runs.
     */
    public ConsiliaEditDiseasePicVODao getConsiliaEditDiseasePicVODao() {
        return this.consiliaEditDiseasePicVODao;
    }

    public ConsiliaEditPrescriptionVODao getConsiliaEditPrescriptionVODao() {
        return this.consiliaEditPrescriptionVODao;
    }

    public ConsiliaEditVODao getConsiliaEditVODao() {
        return this.consiliaEditVODao;
    }

    public ConsiliaElectronMedicineVODao getConsiliaElectronMedicineVODao() {
        return this.consiliaElectronMedicineVODao;
    }

    public ConsiliaElectronVODao getConsiliaElectronVODao() {
        return this.consiliaElectronVODao;
    }

    public ConsiliaVODao getConsiliaVODao() {
        return this.consiliaVODao;
    }

    /**
     * Returns the DAO registered for DbMessageListVO entities.
     */
    public DBMessageListVODao getDBMessageListVODao() {
        return this.dbMessageListVODao;
    }

    /**
     * Returns the DAO registered for NewMessageThemeDBVO entities.
     */
    public NewMessageThemeDBVODao getNewMessageThemeDBVODao() {
        return this.newMessageThemeDBVODao;
    }

    public PatientDao getPatientDao() {
        return this.patientDao;
    }

    public SelfOwnedMedicineAliasVODao getSelfOwnedMedicineAliasVODao() {
        return this.selfOwnedMedicineAliasVODao;
    }

    public SelfOwnedMedicineMaterialVODao getSelfOwnedMedicineMaterialVODao() {
        return this.selfOwnedMedicineMaterialVODao;
    }

    public SelfOwnedMedicineVODao getSelfOwnedMedicineVODao() {
        return this.selfOwnedMedicineVODao;
    }

    public ServerConstantResultVODao getServerConstantResultVODao() {
        return this.serverConstantResultVODao;
    }

    public ServerFunctionVODao getServerFunctionVODao() {
        return this.serverFunctionVODao;
    }

    public UserInfoDao getUserInfoDao() {
        return this.userInfoDao;
    }

    public UserResultDBVOV1Dao getUserResultDBVOV1Dao() {
        return this.userResultDBVOV1Dao;
    }

    /**
     * Empties the per-table cache of each of the 23 configs, so the next load of a key reads the
     * row again instead of returning the cached object. Example: once a Patient with key 5 has
     * been loaded, a change to that row made outside this session is not seen by load(5) until
     * this runs. Entities already held by callers are not changed; they just stop being returned
     * by later loads.
     */
    public void clearIdentityScopes() {
        this.activityDBVODaoConfig.getIdentityScope().clear();
        this.newMessageThemeDBVODaoConfig.getIdentityScope().clear();
        this.userResultDBVOV1DaoConfig.getIdentityScope().clear();
        this.patientDaoConfig.getIdentityScope().clear();
        this.userInfoDaoConfig.getIdentityScope().clear();
        this.consiliaVODaoConfig.getIdentityScope().clear();
        this.consiliaDiagnosisVODaoConfig.getIdentityScope().clear();
        this.consiliaDiagnosisFileVODaoConfig.getIdentityScope().clear();
        this.dbMessageListVODaoConfig.getIdentityScope().clear();
        this.bookingUserDBVODaoConfig.getIdentityScope().clear();
        this.bookingUserDetailDBVODaoConfig.getIdentityScope().clear();
        this.selfOwnedMedicineVODaoConfig.getIdentityScope().clear();
        this.selfOwnedMedicineAliasVODaoConfig.getIdentityScope().clear();
        this.areaExpressDaoConfig.getIdentityScope().clear();
        this.consiliaEditPrescriptionVODaoConfig.getIdentityScope().clear();
        this.consiliaEditDiseasePicVODaoConfig.getIdentityScope().clear();
        this.consiliaEditDiagnosisVODaoConfig.getIdentityScope().clear();
        this.consiliaEditVODaoConfig.getIdentityScope().clear();
        this.consiliaElectronVODaoConfig.getIdentityScope().clear();
        this.consiliaElectronMedicineVODaoConfig.getIdentityScope().clear();
        this.selfOwnedMedicineMaterialVODaoConfig.getIdentityScope().clear();
        this.serverConstantResultVODaoConfig.getIdentityScope().clear();
        this.serverFunctionVODaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO registered for StringPairEntity objects.
     */
    public ActivityDBVODao getActivityDBVODao() {
        return this.activityDBVODao;
    }

    public AreaExpressDao getAreaExpressDao() {
        return this.areaExpressDao;
    }

    /**
     * Returns the DAO registered for ScheduleRecord entities.
     */
    public BookingUserDBVODao getBookingUserDBVODao() {
        return this.bookingUserDBVODao;
    }

    /**
     * Returns the DAO registered for DoctorRecord entities.
     */
    public BookingUserDetailDBVODao getBookingUserDetailDBVODao() {
        return this.bookingUserDetailDBVODao;
    }

    public ConsiliaDiagnosisFileVODao getConsiliaDiagnosisFileVODao() {
        return this.consiliaDiagnosisFileVODao;
    }

    public ConsiliaDiagnosisVODao getConsiliaDiagnosisVODao() {
        return this.consiliaDiagnosisVODao;
    }

    public ConsiliaEditDiagnosisVODao getConsiliaEditDiagnosisVODao() {
        return this.consiliaEditDiagnosisVODao;
    }
}
