/*
 * A serializable data holder for one medicine line of a prescription. It carries the medicine's
 * identity, name, quantity, unit, price and type, its decoction defaults, specification texts and
 * several flags, and links the line to its prescription through prescriptionId. The class has only
 * the implicit no-argument constructor, and each accessor reads or writes a single field with no
 * checks, conversion or derived values, so the class enforces no rule on the values it holds.
 * EPrescriptionVO keeps a list of these objects, and toString is the only method that reads many
 * fields together.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * Equality and hashing are inherited from Object, so two instances with identical field values are
 * not equal and count as distinct keys in a HashSet or HashMap.
 */
public class EPrescriptionMedicineVO implements Serializable {

    /**
     * 处方药材表主键
     */
    private String prescriptionMedicineId;

    /**
     * 处方表主键
     */
    private String prescriptionId;

    /**
     * 药材表主键
     */
    private String medicineId;

    /**
     * 药材名称
     */
    private String medicineName;

    /**
     * 药材数量
     */
    private int medicineAmount;

    /**
     * 药材单位
     */
    private String medicineUnit;

    /**
     * 药材单价
     */
    private int medicinePrice;

    /**
     * 药材类别
     */
    private int medicineType;

    /**
     * 药材规格描述
     */
    private String medicineSpecificationsDescription;

    /**
     * 默认代煎方式
     */
    private Integer decoctBoilType;

    /**
     * 默认代煎时长
     */
    private Integer decoctBoilMin;

    /**
     * 药材规格
     */
    private String medicineSpecifications;

    /**
     * 药材图片
     */
    private String medicineImage;
    /**
     * Unlike medicinePrice, which is an int, this price is a Float that may be null and can hold a
     * fractional value; no method here converts between the two or picks one over the other.
     */
    private Float medicineSelfOwnedPrice;
    /**
     * Kept apart from medicineUnit; the class does not relate the two units.
     */
    private String medicineSelfOwnedUnit;
    /**
     * A boxed Integer, so it starts as null, whereas medicineAmount is a primitive int that starts
     * at 0; nothing here computes this sum from medicineAmount.
     */
    private Integer medicineAmountSum;
    private String optionSpecifications;
    /**
     * Has a getter, but toString leaves it out, as it does medicineImage, so text built from
     * toString shows neither value.
     */
    private String medicineDescribe;
    /**
     * 标识
     */
    private Integer signFlag;
    /**
     * signChaoFlag and signFanFlag sit beside signFlag as separate Integers; no method checks or
     * combines the three, and each is null until set.
     */
    private Integer signChaoFlag;
    private Integer signFanFlag;

    /**
     * 药材分类
     */
    private Integer medicineTypeId;
    /**
     * 成药剂型分类
     */
    private Integer medicineSignType;

    /**
     * 该药材是否可以制粉
     **/
    private Integer powderEnable;

    /**
     * A nullable Integer, and the class sorts nothing itself; unboxing a null sort value in a
     * comparison would throw a NullPointerException.
     */
    private Integer sort;

    /**
     * Both decoction defaults are Integers and may be null, so a caller that unboxes them to int
     * must check for null first.
     */
    public Integer getDecoctBoilMin() {
        return decoctBoilMin;
    }

    public Integer getDecoctBoilType() {
        return decoctBoilType;
    }

    /**
     * Returns a primitive int, so a line whose amount was never set reads as 0 rather than null.
     */
    public int getMedicineAmount() {
        return medicineAmount;
    }

    public Integer getMedicineAmountSum() {
        return medicineAmountSum;
    }

    public String getMedicineDescribe() {
        return medicineDescribe;
    }

    public String getMedicineId() {
        return medicineId;
    }

    public String getMedicineImage() {
        return medicineImage;
    }

    public String getMedicineName() {
        return medicineName;
    }

    /**
     * Like the amount, this is an int that defaults to 0; no method here multiplies price by
     * amount or totals anything.
     */
    public int getMedicinePrice() {
        return medicinePrice;
    }

    public Float getMedicineSelfOwnedPrice() {
        return medicineSelfOwnedPrice;
    }

    public String getMedicineSelfOwnedUnit() {
        return medicineSelfOwnedUnit;
    }

    public Integer getMedicineSignType() {
        return medicineSignType;
    }

    public String getMedicineSpecifications() {
        return medicineSpecifications;
    }

    public String getMedicineSpecificationsDescription() {
        return medicineSpecificationsDescription;
    }

    /**
     * medicineType is an int while medicineTypeId is an Integer; the two fields are independent,
     * and only medicineTypeId can be null.
     */
    public int getMedicineType() {
        return medicineType;
    }

    public Integer getMedicineTypeId() {
        return medicineTypeId;
    }

    public String getMedicineUnit() {
        return medicineUnit;
    }

    public String getOptionSpecifications() {
        return optionSpecifications;
    }

    /**
     * Stored as an Integer, not a boolean, so it may be null; nothing here maps it to true or
     * false.
     */
    public Integer getPowderEnable() {
        return powderEnable;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public String getPrescriptionMedicineId() {
        return prescriptionMedicineId;
    }

    public Integer getSignChaoFlag() {
        return signChaoFlag;
    }

    public Integer getSignFanFlag() {
        return signFanFlag;
    }

    public Integer getSignFlag() {
        return signFlag;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * Setters store exactly what they receive, including null for boxed fields and negative
     * numbers for int fields, with no range check.
     */
    public void setDecoctBoilMin(Integer decoctBoilMin) {
        this.decoctBoilMin = decoctBoilMin;
    }

    public void setDecoctBoilType(Integer decoctBoilType) {
        this.decoctBoilType = decoctBoilType;
    }

    public void setMedicineAmount(int medicineAmount) {
        this.medicineAmount = medicineAmount;
    }

    public void setMedicineAmountSum(Integer medicineAmountSum) {
        this.medicineAmountSum = medicineAmountSum;
    }

    public void setMedicineId(String medicineId) {
        this.medicineId = medicineId;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setMedicinePrice(int medicinePrice) {
        this.medicinePrice = medicinePrice;
    }

    public void setMedicineSelfOwnedPrice(Float medicineSelfOwnedPrice) {
        this.medicineSelfOwnedPrice = medicineSelfOwnedPrice;
    }

    public void setMedicineSelfOwnedUnit(String medicineSelfOwnedUnit) {
        this.medicineSelfOwnedUnit = medicineSelfOwnedUnit;
    }

    public void setMedicineSignType(Integer medicineSignType) {
        this.medicineSignType = medicineSignType;
    }

    public void setMedicineSpecifications(String medicineSpecifications) {
        this.medicineSpecifications = medicineSpecifications;
    }

    public void setMedicineSpecificationsDescription(String medicineSpecificationsDescription) {
        this.medicineSpecificationsDescription = medicineSpecificationsDescription;
    }

    public void setMedicineType(int medicineType) {
        this.medicineType = medicineType;
    }

    public void setMedicineTypeId(Integer medicineTypeId) {
        this.medicineTypeId = medicineTypeId;
    }

    public void setMedicineUnit(String medicineUnit) {
        this.medicineUnit = medicineUnit;
    }

    public void setOptionSpecifications(String optionSpecifications) {
        this.optionSpecifications = optionSpecifications;
    }

    public void setPowderEnable(Integer powderEnable) {
        this.powderEnable = powderEnable;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionMedicineId(String prescriptionMedicineId) {
        this.prescriptionMedicineId = prescriptionMedicineId;
    }

    public void setSignChaoFlag(Integer signChaoFlag) {
        this.signChaoFlag = signChaoFlag;
    }

    public void setSignFanFlag(Integer signFanFlag) {
        this.signFanFlag = signFanFlag;
    }

    public void setSignFlag(Integer signFlag) {
        this.signFlag = signFlag;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Builds one line of text from 23 of the 25 fields by string concatenation; null fields print
     * as the word null, and no accessor is called.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so medicineName "X" with
        // medicineAmount 10 gives ", medicineName='X', medicineAmount=10", and a null medicineUnit
        // prints as medicineUnit='null'.
        return "EPrescriptionMedicineVO{" +
                "prescriptionMedicineId='" + prescriptionMedicineId + '\'' +
                ", prescriptionId='" + prescriptionId + '\'' +
                ", medicineId='" + medicineId + '\'' +
                ", medicineName='" + medicineName + '\'' +
                ", medicineAmount=" + medicineAmount +
                ", medicineUnit='" + medicineUnit + '\'' +
                ", medicinePrice=" + medicinePrice +
                ", medicineType=" + medicineType +
                ", medicineSpecificationsDescription='" + medicineSpecificationsDescription + '\'' +
                ", decoctBoilType=" + decoctBoilType +
                ", decoctBoilMin=" + decoctBoilMin +
                ", medicineSpecifications='" + medicineSpecifications + '\'' +
                ", medicineSelfOwnedPrice=" + medicineSelfOwnedPrice +
                ", medicineSelfOwnedUnit='" + medicineSelfOwnedUnit + '\'' +
                ", medicineTypeId=" + medicineTypeId +
                ", medicineAmountSum=" + medicineAmountSum +
                ", optionSpecifications='" + optionSpecifications + '\'' +
                ", powderEnable=" + powderEnable +
                ", signFlag=" + signFlag +
                ", signChaoFlag=" + signChaoFlag +
                ", signFanFlag=" + signFanFlag +
                ", medicineSignType=" + medicineSignType +
                ", sort=" + sort +
                '}';
    }
}
