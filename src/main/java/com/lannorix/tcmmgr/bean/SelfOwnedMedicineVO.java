/*
 * Mutable record of one self-owned medicine: code, name and its pinyin form, description,
 * specification, unit, a numeric id and a price. Callers fill it through setters and read it
 * through getters, and nothing is checked or derived, so empty or null strings pass straight
 * through.
 */
package com.lannorix.tcmmgr.bean;

/**
 * 自有药品实体
 */

public class SelfOwnedMedicineVO {

    private String medicineCode;

    private String medicineDescription;

    /**
     * The id is a long, so it reads 0 until setMedicineId is called, and this class cannot tell an
     * unset id from a real id of 0.
     */
    private long medicineId;
    private String medicineName;

    private String medicineNamePinyin;
    private String medicineSpecifications;
    /**
     * Price is a float, not a decimal type, so it holds the nearest float to the value set and
     * prints through Float's string form, e.g. 12.5 shows as 12.5.
     */
    private float medicinePrice;
    private String medicineUnit;

    public String getMedicineCode() {
        return medicineCode;
    }

    public String getMedicineDescription() {
        return medicineDescription;
    }

    public long getMedicineId() {
        return medicineId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getMedicineNamePinyin() {
        return medicineNamePinyin;
    }

    public float getMedicinePrice() {
        return medicinePrice;
    }

    public String getMedicineSpecifications() {
        return medicineSpecifications;
    }

    public String getMedicineUnit() {
        return medicineUnit;
    }

    public void setMedicineCode(String medicineCode) {
        this.medicineCode = medicineCode;
    }

    public void setMedicineDescription(String medicineDescription) {
        this.medicineDescription = medicineDescription;
    }

    public void setMedicineId(long medicineId) {
        this.medicineId = medicineId;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setMedicineNamePinyin(String medicineNamePinyin) {
        this.medicineNamePinyin = medicineNamePinyin;
    }

    public void setMedicinePrice(float medicinePrice) {
        this.medicinePrice = medicinePrice;
    }

    public void setMedicineSpecifications(String medicineSpecifications) {
        this.medicineSpecifications = medicineSpecifications;
    }

    public void setMedicineUnit(String medicineUnit) {
        this.medicineUnit = medicineUnit;
    }

    /**
     * Prints all eight fields, each string wrapped in single quotes; a null string prints as
     * 'null', the same as the literal text "null".
     */
    @Override
    public String toString() {
        return "SelfOwnedMedicineVO{" +
                "medicineCode='" + medicineCode + '\'' +
                ", medicineId=" + medicineId +
                ", medicineName='" + medicineName + '\'' +
                ", medicineSpecifications='" + medicineSpecifications + '\'' +
                ", medicineDescription='" + medicineDescription + '\'' +
                ", medicineNamePinyin='" + medicineNamePinyin + '\'' +
                ", medicineUnit='" + medicineUnit + '\'' +
                ", medicinePrice=" + medicinePrice +
                '}';
    }
}
