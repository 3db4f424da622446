/*
 * Holds one medicine entry with its herbal material, pharmacy and prescription data, mapped field
 * for field from the keys in the class comment, plus a nested list of specification rows. It has
 * no logic: every getter returns the stored field and every setter stores its argument unchanged,
 * without checks. The nested SpecificationList type is the element of that list and matches the
 * JSON sample given for medicineSpecificationList.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

public class EjiaoListBean {

    /**
     * divideAmount : 药材份数
     * highAmountPrice : 单份最高价
     * lowAmountPrice : 单份最低价
     * materialAmount : 每份数量
     * materialId : 药材id
     * materialName : 药材名字
     * materialPrice : 材料单价
     * materialUnit : 材料单位
     * medicineId : 药方id
     * medicineName : 药方名字
     * medicinePrice : 药方价格
     * medicineSpecificationList : [{"medicineAmount":1,"remark":""}]
     * medicineUnit : 药方单位
     * pharmacyId : 药房id
     * pharmacyName : 药房名字
     * prescriptionLibraryId : 药方id
     * prescriptionName : 药方名字
     */

    private int divideAmount;
    /**
     * The price and amount fields here are ints, so any fractional value has to be scaled or
     * rounded before it is stored.
     */
    private int highAmountPrice;
    private int lowAmountPrice;
    private int materialAmount;
    private int materialId;
    private String materialName;
    private int materialPrice;
    private String materialUnit;
    /**
     * medicineId is a String while materialId, pharmacyId and prescriptionLibraryId are ints, so
     * comparing ids across these fields needs a conversion first.
     */
    private String medicineId;
    private String medicineName;
    /**
     * medicinePrice is the only float among the prices; float sums can drift, for example 0.1f
     * added ten times does not give exactly 1.0f.
     */
    private float medicinePrice;
    private String medicineUnit;
    private int pharmacyId;
    private String pharmacyName;
    private int prescriptionLibraryId;
    private String prescriptionName;
    /**
     * Stays null until set; the getter and setter share the caller's list reference rather than
     * copying it, so edits to that list show up here.
     */
    private List<SpecificationList> medicineSpecificationList;

    public int getDivideAmount() {
        return divideAmount;
    }

    public void setDivideAmount(int divideAmount) {
        this.divideAmount = divideAmount;
    }

    public int getHighAmountPrice() {
        return highAmountPrice;
    }

    public void setHighAmountPrice(int highAmountPrice) {
        this.highAmountPrice = highAmountPrice;
    }

    public int getLowAmountPrice() {
        return lowAmountPrice;
    }

    public void setLowAmountPrice(int lowAmountPrice) {
        this.lowAmountPrice = lowAmountPrice;
    }

    public int getMaterialAmount() {
        return materialAmount;
    }

    public void setMaterialAmount(int materialAmount) {
        this.materialAmount = materialAmount;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public int getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(int materialPrice) {
        this.materialPrice = materialPrice;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public String getMedicineId() {
        return medicineId;
    }

    public void setMedicineId(String medicineId) {
        this.medicineId = medicineId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public float getMedicinePrice() {
        return medicinePrice;
    }

    public void setMedicinePrice(float medicinePrice) {
        this.medicinePrice = medicinePrice;
    }

    public String getMedicineUnit() {
        return medicineUnit;
    }

    public void setMedicineUnit(String medicineUnit) {
        this.medicineUnit = medicineUnit;
    }

    public int getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(int pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public int getPrescriptionLibraryId() {
        return prescriptionLibraryId;
    }

    public void setPrescriptionLibraryId(int prescriptionLibraryId) {
        this.prescriptionLibraryId = prescriptionLibraryId;
    }

    public String getPrescriptionName() {
        return prescriptionName;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public List<SpecificationList> getMedicineSpecificationList() {
        return medicineSpecificationList;
    }

    public void setMedicineSpecificationList(List<SpecificationList> medicineSpecificationList) {
        this.medicineSpecificationList = medicineSpecificationList;
    }


    /**
     * One row of medicineSpecificationList, shaped like each object in the JSON array sample
     * above: an int amount and a free-text remark, both stored as given.
     */
    public static class SpecificationList {
        /**
         * medicineAmount : 1
         * remark :
         */

        private int medicineAmount;
        private String remark;

        public int getMedicineAmount() {
            return medicineAmount;
        }

        public void setMedicineAmount(int medicineAmount) {
            this.medicineAmount = medicineAmount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
