/*
 * Holds one medicine alias row, with a to-one link to a SelfOwnedMedicineVO through the
 * relation_id foreign key. The linked object is loaded lazily through the DaoSession and cached
 * together with the key it was loaded for, so a later change to relation_id triggers a fresh load.
 * __setDaoSession must be called with a non-null session before the relation getter or delete,
 * update or refresh can work; until then they throw DaoException.
 */
package greendao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;

public class SelfOwnedMedicineAliasVO implements Serializable {

    private Long id;
    /** 药品别名ID */
    private Integer medicineAliasId;
    /** 药品别名 */
    private String medicineAliasName;
    /** 药品名称拼音 */
    private String medicineAliasNamePinyin;
    /** Not-null value. */
    private long relation_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SelfOwnedMedicineAliasVODao myDao;

    /**
     * Cached target of the to-one link; it is only valid while selfOwnedMedicineVO__resolvedKey
     * equals relation_id.
     */
    private SelfOwnedMedicineVO selfOwnedMedicineVO;
    /**
     * Key the cached target was loaded or set for; null means nothing has been resolved yet, so
     * the first getter call always queries.
     */
    private Long selfOwnedMedicineVO__resolvedKey;

    /**
     * Leaves relation_id at 0, since a primitive long cannot be null; set it or call
     * setSelfOwnedMedicineVO before saving.
     */
    public SelfOwnedMedicineAliasVO() {
    }

    public SelfOwnedMedicineAliasVO(Long id) {
        this.id = id;
    }

    public SelfOwnedMedicineAliasVO(Long id, Integer medicineAliasId, String medicineAliasName, String medicineAliasNamePinyin, long relation_id) {
        this.id = id;
        this.medicineAliasId = medicineAliasId;
        this.medicineAliasName = medicineAliasName;
        this.medicineAliasNamePinyin = medicineAliasNamePinyin;
        this.relation_id = relation_id;
    }

    /** Attaches the session and this entity's DAO. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields are transient, so a deserialized copy starts detached and needs this call
        // again.
        this.daoSession = daoSession;
        // A null session also clears myDao, which leaves the entity detached so that delete,
        // update and refresh throw.
        myDao = daoSession != null ? daoSession.getSelfOwnedMedicineAliasVODao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** 药品别名ID */
    public Integer getMedicineAliasId() {
        return medicineAliasId;
    }

    /** 药品别名ID */
    public void setMedicineAliasId(Integer medicineAliasId) {
        this.medicineAliasId = medicineAliasId;
    }

    /** 药品别名 */
    public String getMedicineAliasName() {
        return medicineAliasName;
    }

    /** 药品别名 */
    public void setMedicineAliasName(String medicineAliasName) {
        this.medicineAliasName = medicineAliasName;
    }

    /** 药品名称拼音 */
    public String getMedicineAliasNamePinyin() {
        return medicineAliasNamePinyin;
    }

    /** 药品名称拼音 */
    public void setMedicineAliasNamePinyin(String medicineAliasNamePinyin) {
        this.medicineAliasNamePinyin = medicineAliasNamePinyin;
    }

    /** Not-null value. */
    public long getRelation_id() {
        return relation_id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setRelation_id(long relation_id) {
        this.relation_id = relation_id;
    }

    /** To-one relationship, resolved on first access. */
    public SelfOwnedMedicineVO getSelfOwnedMedicineVO() {
        // Example: with relation_id 5 and no cached key, the target is loaded by key 5 and cached
        // under key 5. Later calls return the cache until setRelation_id(7) makes the keys differ,
        // which forces a load of key 7.
        long __key = this.relation_id;
        if (selfOwnedMedicineVO__resolvedKey == null || !selfOwnedMedicineVO__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SelfOwnedMedicineVODao targetDao = daoSession.getSelfOwnedMedicineVODao();
            // The load runs outside the lock. If no row has that key the cached value becomes
            // null, and it stays null without further queries until relation_id changes.
            SelfOwnedMedicineVO selfOwnedMedicineVONew = targetDao.load(__key);
            // The object and its key are assigned together inside one block synchronized on this
            // entity, the same monitor that setSelfOwnedMedicineVO uses.
            synchronized (this) {
                selfOwnedMedicineVO = selfOwnedMedicineVONew;
            	selfOwnedMedicineVO__resolvedKey = __key;
            }
        }
        return selfOwnedMedicineVO;
    }

    public void setSelfOwnedMedicineVO(SelfOwnedMedicineVO selfOwnedMedicineVO) {
        // relation_id is a primitive long column declared not-null, so a null target has no key to
        // store and is rejected.
        if (selfOwnedMedicineVO == null) {
            throw new DaoException("To-one property 'relation_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.selfOwnedMedicineVO = selfOwnedMedicineVO;
            // Copies the target's id into relation_id and marks it resolved, so the next getter
            // call returns this object without a database load.
            relation_id = selfOwnedMedicineVO.getId();
            selfOwnedMedicineVO__resolvedKey = relation_id;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is null until __setDaoSession is called with a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public String toString() {
        // Prints the cached related object as it stands without resolving the relation, so it
        // never touches the database; the session and DAO are printed through their own toString.
        return "SelfOwnedMedicineAliasVO{" +
                "daoSession=" + daoSession +
                ", id=" + id +
                ", medicineAliasId=" + medicineAliasId +
                ", medicineAliasName='" + medicineAliasName + '\'' +
                ", medicineAliasNamePinyin='" + medicineAliasNamePinyin + '\'' +
                ", relation_id=" + relation_id +
                ", myDao=" + myDao +
                ", selfOwnedMedicineVO=" + selfOwnedMedicineVO +
                ", selfOwnedMedicineVO__resolvedKey=" + selfOwnedMedicineVO__resolvedKey +
                '}';
    }
}
