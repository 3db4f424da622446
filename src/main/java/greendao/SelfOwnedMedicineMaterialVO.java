/*
 * Holds one row of SELF_OWNED_MEDICINE_MATERIAL_VO as thirteen nullable fields with plain getters
 * and setters and no validation. SelfOwnedMedicineMaterialVODao builds instances through the full
 * constructor in column order, refreshes them through the setters and writes them back through the
 * getters, so a field left null is stored as SQL NULL. Being Serializable, an instance can be
 * written with Java object serialization, and toString dumps every field on one line.
 */
package greendao;

import java.io.Serializable;

public class SelfOwnedMedicineMaterialVO implements Serializable {
    
    /**
     * Null until the row is inserted or read; on insert a null id lets SQLite pick the row id,
     * which the DAO then stores here.
     */
    private Long id;
    /**
     * Stored in column SOMM_ID; the DAO's Properties constant for it is named MaterialId.
     */
    private Integer sommId;
    private String medicineName;
    private String medicineUnit;
    /**
     * The numeric fields use Integer rather than int so that a NULL column reads back as null
     * instead of 0.
     */
    private Integer medicinePrice;
    private Integer medicineAmount;
    private Integer medicineType;
    private Integer medicineTotalPrice;
    private Integer packageAmount;
    private Integer medicineWeight;
    private Integer medicineSort;
    private Integer materialTypeId;
    /**
     * Kept as a String in a TEXT column rather than a boolean, and the class puts no limit on its
     * values.
     */
    private String isAddMaterial;
    
    /**
     * Leaves every field null, including id.
     */
    public SelfOwnedMedicineMaterialVO() {
    
    }
    
    public SelfOwnedMedicineMaterialVO(Long id) {
        this.id = id;
    }
    
    /**
     * The parameter order must match the column order 0 to 12 used by the DAO's readEntity;
     * neighbouring parameters share types, so a swapped pair would still compile and silently
     * store values in the wrong fields.
     */
    public SelfOwnedMedicineMaterialVO(Long id,
                                       Integer sommId,
                                       String medicineName,
                                       String medicineUnit,
                                       Integer medicinePrice,
                                       Integer medicineAmount,
                                       Integer medicineType,
                                       Integer medicineTotalPrice,
                                       Integer packageAmount,
                                       Integer medicineWeight,
                                       Integer medicineSort,
                                       Integer materialTypeId,
                                       String isAddMaterial) {
        this.id = id;
        this.sommId = sommId;
        this.medicineName = medicineName;
        this.medicineUnit = medicineUnit;
        this.medicinePrice = medicinePrice;
        this.medicineAmount = medicineAmount;
        this.medicineType = medicineType;
        this.medicineTotalPrice = medicineTotalPrice;
        this.packageAmount = packageAmount;
        this.medicineWeight = medicineWeight;
        this.medicineSort = medicineSort;
        this.materialTypeId = materialTypeId;
        this.isAddMaterial = isAddMaterial;
    }
    
    public Long getId() {
        return id;
    }
    
    public String getIsAddMaterial() {
        return isAddMaterial;
    }
    
    public Integer getMaterialTypeId() {
        return materialTypeId;
    }
    
    public Integer getMedicineAmount() {
        return medicineAmount;
    }
    
    public String getMedicineName() {
        return medicineName;
    }
    
    public Integer getMedicinePrice() {
        return medicinePrice;
    }
    
    public Integer getMedicineSort() {
        return medicineSort;
    }
    
    public Integer getMedicineTotalPrice() {
        return medicineTotalPrice;
    }
    
    public Integer getMedicineType() {
        return medicineType;
    }
    
    public String getMedicineUnit() {
        return medicineUnit;
    }
    
    public Integer getMedicineWeight() {
        return medicineWeight;
    }
    
    public Integer getPackageAmount() {
        return packageAmount;
    }
    
    public Integer getSommId() {
        return sommId;
    }
    
    /**
     * The DAO also calls this after an insert to store SQLite's new row id.
     */
    public void setId(Long id) {
        this.id = id;
    }
    
    public void setIsAddMaterial(String isAddMaterial) {
        this.isAddMaterial = isAddMaterial;
    }
    
    public void setMaterialTypeId(Integer materialTypeId) {
        this.materialTypeId = materialTypeId;
    }
    
    public void setMedicineAmount(Integer medicineAmount) {
        this.medicineAmount = medicineAmount;
    }
    
    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }
    
    public void setMedicinePrice(Integer medicinePrice) {
        this.medicinePrice = medicinePrice;
    }
    
    public void setMedicineSort(Integer medicineSort) {
        this.medicineSort = medicineSort;
    }
    
    public void setMedicineTotalPrice(Integer medicineTotalPrice) {
        this.medicineTotalPrice = medicineTotalPrice;
    }
    
    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }
    
    public void setMedicineUnit(String medicineUnit) {
        this.medicineUnit = medicineUnit;
    }
    
    public void setMedicineWeight(Integer medicineWeight) {
        this.medicineWeight = medicineWeight;
    }
    
    public void setPackageAmount(Integer packageAmount) {
        this.packageAmount = packageAmount;
    }
    
    public void setSommId(Integer sommId) {
        this.sommId = sommId;
    }
    
    @Override
    public String toString() {
        // String fields appear in single quotes and numbers bare; a null field prints as null in
        // either case, for example medicineName='null'.
        return "SelfOwnedMedicineMaterialVO{" +
                "id=" + id +
                ", sommId=" + sommId +
                ", medicineName='" + medicineName + '\'' +
                ", medicineUnit='" + medicineUnit + '\'' +
                ", medicinePrice=" + medicinePrice +
                ", medicineAmount=" + medicineAmount +
                ", medicineType=" + medicineType +
                ", medicineTotalPrice=" + medicineTotalPrice +
                ", packageAmount=" + packageAmount +
                ", medicineWeight=" + medicineWeight +
                ", medicineSort=" + medicineSort +
                ", materialTypeId=" + materialTypeId +
                ", isAddMaterial='" + isAddMaterial + '\'' +
                '}';
    }
}
