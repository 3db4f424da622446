package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * Electronic prescription budget details
 *
 */
public class EPrescriptionMaterialVO implements Serializable {

    /**
     * Boxed Long, so null is possible and distinct from 0.
     */
    private Long    id; // electronic prescription details id
    /**
     * Held as a String rather than a boolean, so tests must compare text values.
     */
    private String  isAddMaterial; // Whether to add a prescription if the prescription contains an incomplete traditional Chinese medicine
    private Integer materialTypeId; //Traditional Chinese medicine product type: 1: Good medicinal materials, 2: Gap Chinese herbal medicine
    private Integer medicineAmount; // Prescription dosage: Each prescription needs to be opened a few times
    private String  medicineName; //Traditional Chinese medicine name
    /**
     * Prices are Integer, so they hold no fractional part. Nothing here computes or checks
     * medicineTotalPrice against medicinePrice, medicineAmount or packageAmount. Each holds
     * whatever the setter was given.
     */
    private Integer medicinePrice; // cost price
    /**
     * Boxed and possibly null; a comparator that unboxes it throws NullPointerException on a null
     * entry.
     */
    private Integer medicineSort; // Electronic prescription drug ordering: ordering by class A, class B, class C, class D...
    private Integer medicineTotalPrice; // total price
    /**
     * Uses 0 and 1 as codes, while materialTypeId above uses 1 and 2; the two are separate code
     * sets.
     */
    private Integer medicineType; // Type of incoming product: 0: Medicinal materials, 1: Traditional Chinese medicine prepared pieces
    private String  medicineUnit; //Unit of measurement
    private Integer medicineWeight; //Weight
    private Integer packageAmount; // Number of packages: Each prescription needs to be divided into several doses
    private String  prescriptionId; // electronic prescription id
    private Integer sommId;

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

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public Integer getSommId() {
        return sommId;
    }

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

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setSommId(Integer sommId) {
        this.sommId = sommId;
    }

    /**
     * Prints only some fields. id, isAddMaterial, materialTypeId, medicinePrice and medicineSort
     * do not appear in this output. This class is Serializable without an explicit
     * serialVersionUID, so field changes alter the computed id.
     */
    @Override
    public String toString() {
        return "EPrescriptionMaterialVO{" +
                "medicineAmount=" + medicineAmount +
                ", prescriptionId='" + prescriptionId + '\'' +
                ", sommId=" + sommId +
                ", medicineName='" + medicineName + '\'' +
                ", medicineUnit='" + medicineUnit + '\'' +
                ", medicineTotalPrice=" + medicineTotalPrice +
                ", medicineType=" + medicineType +
                ", packageAmount=" + packageAmount +
                ", medicineWeight=" + medicineWeight +
                '}';
    }
}
