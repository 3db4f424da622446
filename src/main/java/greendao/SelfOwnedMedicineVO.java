/*
 * Holds one medicine record as a greenDAO entity: plain fields with getters and setters, plus
 * operations that act through a DAO bound to a session. An instance starts detached, and
 * __setDaoSession must run with a non-null session before delete, refresh, update or a first
 * getSelfOwnedMedicineAlias call, each of which otherwise throws DaoException. The alias list is
 * fetched lazily by this entity's id and cached until resetSelfOwnedMedicineAlias clears it.
 * Equality and hashing look only at medicineTypeId and medicineType, so records with different ids
 * can compare equal.
 */
package greendao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but daoSession and myDao are transient, so a deserialized instance is detached and
 * its DAO operations throw until __setDaoSession is called again; the cached alias list, not being
 * transient, travels with the object.
 */
public class SelfOwnedMedicineVO implements Serializable {

    /**
     * Key passed to the alias query on first access; a list loaded before this is changed stays
     * cached for the old value until resetSelfOwnedMedicineAlias is called.
     */
    private Long id;
    /**
     * 药品-名称
     */
    private String medicineName;
    /**
     * 药品-类型
     */
    private Integer medicineType;
    /**
     * 药品-规格
     */
    private String medicineSpecifications;
    /**
     * 药品-拼音码
     */
    private String medicineNamePinyin;
    /**
     * 药品-编号
     */
    private String medicineId;
    /**
     * 药品-单位
     */
    private String medicineUnit;
    /**
     * 药品-单价
     */
    private Float medicinePrice;
    /**
     * 药品-克重
     */
    private String medicineWeight;
    /**
     * 药品-金额
     */
    private Double medicineMoney;
    private String prescriptionMedicineId;
    /**
     * 药方主键
     */
    private String prescriptionId;


    /**
     * One of the two fields equals compares and the only one hashCode uses; it must be non-null on
     * the receiver, or both methods throw NullPointerException.
     */
    private Integer medicineTypeId;

    /**
     * 煎煮类型
     */
    private Integer decoctBoilType;
    /**
     * 煎煮时长
     */
    private Integer decoctBoilMin;
    /**
     * 功效
     */
    private String effect;
    /**
     * 名称别名
     */
    private String medicineAlias;
    /**
     * 可选规格
     */
    private String optionSpecifications;
    /**
     * 推荐规格
     */
    private String recommendSpecifications;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 是否开启颗粒剂型
     */
    private Integer powderEnable;
    /**
     * 中药类型-名称
     */
    private String medicineTypeName;
    /**
     * 中药类型-拼音码
     */
    private String medicineTypeNamePinyin;
    /**
     * 中药-厂家
     */
    private String medicineCompany;
    /**
     * 中药类型-类别
     */
    private Integer medicineTypeCategory;
    /**
     * 标记码
     */
    private Integer signFlag;
    /**
     * 标记码（炒）
     */
    private Integer signChaoFlag;
    /**
     * 标记码（反）
     */
    private Integer signFanFlag;
    private Integer phyId;
    /**
     * 药品编码
     */
    private String medicineCode;
    /**
     * 药品-图片
     */
    private String medicineImage;

    /**
     * Written only by its setter: the full constructor does not take it and toString does not
     * print it.
     */
    private String medicineDescribe;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SelfOwnedMedicineVODao myDao;

    /**
     * Cached to-many result; null means not loaded yet (or reset), which is what makes the getter
     * query.
     */
    private List<SelfOwnedMedicineAliasVO> selfOwnedMedicineAlias;

    /**
     * Leaves every field null, including id, so the instance is detached and has no relation key.
     */
    public SelfOwnedMedicineVO() {
    }

    public SelfOwnedMedicineVO(Long id) {
        this.id = id;
    }

    /**
     * Sets every persistent field except medicineDescribe; the session, DAO and alias list stay
     * null, so the result is detached until __setDaoSession runs.
     */
    public SelfOwnedMedicineVO(Long id, String medicineName, Integer medicineType, String medicineSpecifications, String medicineNamePinyin, String medicineId, String medicineUnit, Float medicinePrice, String medicineWeight, Double medicineMoney, String prescriptionMedicineId, String prescriptionId, Integer medicineTypeId, Integer decoctBoilType, Integer decoctBoilMin, String effect, String medicineAlias, String optionSpecifications, String recommendSpecifications, Integer status, Integer powderEnable, String medicineTypeName, String medicineTypeNamePinyin, String medicineCompany, Integer medicineTypeCategory, Integer signFlag, Integer signChaoFlag, Integer signFanFlag, Integer phyId, String medicineCode, String medicineImage) {
        this.id = id;
        this.medicineName = medicineName;
        this.medicineType = medicineType;
        this.medicineSpecifications = medicineSpecifications;
        this.medicineNamePinyin = medicineNamePinyin;
        this.medicineId = medicineId;
        this.medicineUnit = medicineUnit;
        this.medicinePrice = medicinePrice;
        this.medicineWeight = medicineWeight;
        this.medicineMoney = medicineMoney;
        this.prescriptionMedicineId = prescriptionMedicineId;
        this.prescriptionId = prescriptionId;
        this.medicineTypeId = medicineTypeId;
        this.decoctBoilType = decoctBoilType;
        this.decoctBoilMin = decoctBoilMin;
        this.effect = effect;
        this.medicineAlias = medicineAlias;
        this.optionSpecifications = optionSpecifications;
        this.recommendSpecifications = recommendSpecifications;
        this.status = status;
        this.powderEnable = powderEnable;
        this.medicineTypeName = medicineTypeName;
        this.medicineTypeNamePinyin = medicineTypeNamePinyin;
        this.medicineCompany = medicineCompany;
        this.medicineTypeCategory = medicineTypeCategory;
        this.signFlag = signFlag;
        this.signChaoFlag = signChaoFlag;
        this.signFanFlag = signFanFlag;
        this.phyId = phyId;
        this.medicineCode = medicineCode;
        this.medicineImage = medicineImage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is derived from the session, so passing null detaches both at once and makes
        // delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getSelfOwnedMedicineVODao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public Integer getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }

    public String getMedicineSpecifications() {
        return medicineSpecifications;
    }

    public void setMedicineSpecifications(String medicineSpecifications) {
        this.medicineSpecifications = medicineSpecifications;
    }

    public String getMedicineNamePinyin() {
        return medicineNamePinyin;
    }

    public void setMedicineNamePinyin(String medicineNamePinyin) {
        this.medicineNamePinyin = medicineNamePinyin;
    }

    public String getMedicineId() {
        return medicineId;
    }

    public void setMedicineId(String medicineId) {
        this.medicineId = medicineId;
    }

    public String getMedicineUnit() {
        return medicineUnit;
    }

    public void setMedicineUnit(String medicineUnit) {
        this.medicineUnit = medicineUnit;
    }

    public Float getMedicinePrice() {
        return medicinePrice;
    }

    public void setMedicinePrice(Float medicinePrice) {
        this.medicinePrice = medicinePrice;
    }

    public String getMedicineWeight() {
        return medicineWeight;
    }

    public void setMedicineWeight(String medicineWeight) {
        this.medicineWeight = medicineWeight;
    }

    public Double getMedicineMoney() {
        return medicineMoney;
    }

    public void setMedicineMoney(Double medicineMoney) {
        this.medicineMoney = medicineMoney;
    }

    public String getPrescriptionMedicineId() {
        return prescriptionMedicineId;
    }

    public void setPrescriptionMedicineId(String prescriptionMedicineId) {
        this.prescriptionMedicineId = prescriptionMedicineId;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public Integer getMedicineTypeId() {
        return medicineTypeId;
    }

    public void setMedicineTypeId(Integer medicineTypeId) {
        this.medicineTypeId = medicineTypeId;
    }

    public Integer getDecoctBoilType() {
        return decoctBoilType;
    }

    public void setDecoctBoilType(Integer decoctBoilType) {
        this.decoctBoilType = decoctBoilType;
    }

    public Integer getDecoctBoilMin() {
        return decoctBoilMin;
    }

    public void setDecoctBoilMin(Integer decoctBoilMin) {
        this.decoctBoilMin = decoctBoilMin;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getMedicineAlias() {
        return medicineAlias;
    }

    public void setMedicineAlias(String medicineAlias) {
        this.medicineAlias = medicineAlias;
    }

    public String getOptionSpecifications() {
        return optionSpecifications;
    }

    public void setOptionSpecifications(String optionSpecifications) {
        this.optionSpecifications = optionSpecifications;
    }

    public String getRecommendSpecifications() {
        return recommendSpecifications;
    }

    public void setRecommendSpecifications(String recommendSpecifications) {
        this.recommendSpecifications = recommendSpecifications;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPowderEnable() {
        return powderEnable;
    }

    public void setPowderEnable(Integer powderEnable) {
        this.powderEnable = powderEnable;
    }

    public String getMedicineTypeName() {
        return medicineTypeName;
    }

    public void setMedicineTypeName(String medicineTypeName) {
        this.medicineTypeName = medicineTypeName;
    }

    public String getMedicineTypeNamePinyin() {
        return medicineTypeNamePinyin;
    }

    public void setMedicineTypeNamePinyin(String medicineTypeNamePinyin) {
        this.medicineTypeNamePinyin = medicineTypeNamePinyin;
    }

    public String getMedicineCompany() {
        return medicineCompany;
    }

    public void setMedicineCompany(String medicineCompany) {
        this.medicineCompany = medicineCompany;
    }

    public Integer getMedicineTypeCategory() {
        return medicineTypeCategory;
    }

    public void setMedicineTypeCategory(Integer medicineTypeCategory) {
        this.medicineTypeCategory = medicineTypeCategory;
    }

    public Integer getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(Integer signFlag) {
        this.signFlag = signFlag;
    }

    public Integer getSignChaoFlag() {
        return signChaoFlag;
    }

    public void setSignChaoFlag(Integer signChaoFlag) {
        this.signChaoFlag = signChaoFlag;
    }

    public Integer getSignFanFlag() {
        return signFanFlag;
    }

    public void setSignFanFlag(Integer signFanFlag) {
        this.signFanFlag = signFanFlag;
    }

    public Integer getPhyId() {
        return phyId;
    }

    public void setPhyId(Integer phyId) {
        this.phyId = phyId;
    }

    public String getMedicineCode() {
        return medicineCode;
    }

    public void setMedicineCode(String medicineCode) {
        this.medicineCode = medicineCode;
    }

    public String getMedicineImage() {
        return medicineImage;
    }

    public void setMedicineImage(String medicineImage) {
        this.medicineImage = medicineImage;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<SelfOwnedMedicineAliasVO> getSelfOwnedMedicineAlias() {
        // Fast path without locking: once a list is cached it is returned even if the entity has
        // since been detached.
        if (selfOwnedMedicineAlias == null) {
            if (daoSession == null) {
                // Reached only when nothing is cached and no session is bound, so a detached
                // entity with a cached list does not throw.
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads on a first access may both query;
            // only one result is kept below.
            List<SelfOwnedMedicineAliasVO> newSelfOwnedMedicineAlias = daoSession.getSelfOwnedMedicineAliasVODao().queryByRelationId(id);
            synchronized (this) {
                // Re-checks under the lock so the first stored list wins and every later caller
                // gets that same instance rather than a second query's result.
                if(selfOwnedMedicineAlias == null) {
                    selfOwnedMedicineAlias = newSelfOwnedMedicineAlias;
                }
            }
        }
        return selfOwnedMedicineAlias;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSelfOwnedMedicineAlias() {
        // Clearing the cache means the next getter call queries again, which needs a bound session
        // at that moment.
        selfOwnedMedicineAlias = null;
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // myDao is null if the entity was never attached, was attached with a null session, or was
        // deserialized, since the field is transient.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        // Same attachment check as delete; the DAO refresh overwrites this object's fields from
        // the stored row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Updates this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void update() {
        // Same attachment check; the DAO update writes this object's current field values back to
        // storage.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public String getMedicineDescribe() {
        return medicineDescribe;
    }

    public void setMedicineDescribe(String medicineDescribe) {
        this.medicineDescribe = medicineDescribe;
    }

    @Override
    public String toString() {
        // Prints the session and DAO objects as well as the alias field read directly, so it never
        // triggers a query and shows null for an unloaded list; medicineDescribe is left out.
        return "SelfOwnedMedicineVO{" +
                "id=" + id +
                ", medicineName='" + medicineName + '\'' +
                ", medicineType=" + medicineType +
                ", medicineSpecifications='" + medicineSpecifications + '\'' +
                ", medicineNamePinyin='" + medicineNamePinyin + '\'' +
                ", medicineId='" + medicineId + '\'' +
                ", medicineUnit='" + medicineUnit + '\'' +
                ", medicinePrice=" + medicinePrice +
                ", medicineWeight='" + medicineWeight + '\'' +
                ", medicineMoney=" + medicineMoney +
                ", prescriptionMedicineId='" + prescriptionMedicineId + '\'' +
                ", prescriptionId='" + prescriptionId + '\'' +
                ", medicineTypeId=" + medicineTypeId +
                ", decoctBoilType=" + decoctBoilType +
                ", decoctBoilMin=" + decoctBoilMin +
                ", effect='" + effect + '\'' +
                ", medicineAlias='" + medicineAlias + '\'' +
                ", optionSpecifications='" + optionSpecifications + '\'' +
                ", recommendSpecifications='" + recommendSpecifications + '\'' +
                ", status=" + status +
                ", powderEnable=" + powderEnable +
                ", medicineTypeName='" + medicineTypeName + '\'' +
                ", medicineTypeNamePinyin='" + medicineTypeNamePinyin + '\'' +
                ", medicineCompany='" + medicineCompany + '\'' +
                ", medicineTypeCategory=" + medicineTypeCategory +
                ", signFlag=" + signFlag +
                ", signChaoFlag=" + signChaoFlag +
                ", signFanFlag=" + signFanFlag +
                ", phyId=" + phyId +
                ", medicineCode='" + medicineCode + '\'' +
                ", medicineImage='" + medicineImage + '\'' +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", selfOwnedMedicineAlias=" + selfOwnedMedicineAlias +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        SelfOwnedMedicineVO that = (SelfOwnedMedicineVO) o;

        // Only type fields decide equality: records with ids 1 and 2 that both have medicineTypeId
        // 5 and medicineType 3 are equal, so a HashSet keeps just one; a null on the other side
        // makes this return false, a null on this side throws.
        if (!medicineTypeId.equals(that.medicineTypeId)) return false;
        return medicineType.equals(that.medicineType);
    }

    /**
     * Returns whatever is cached, possibly null, without querying or checking the session, so it
     * is usable on detached entities.
     */
    public List<SelfOwnedMedicineAliasVO> getSelfOwnedMedicineAliasDirectly() {
        return selfOwnedMedicineAlias;
    }
    @Override
    public int hashCode() {
        // Consistent with equals because equal objects share medicineTypeId; records differing
        // only in medicineType get the same hash yet are not equal.
        return medicineTypeId.hashCode();
    }

}
