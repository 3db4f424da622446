/*
 * Holds a single medicine: a string id, name, specifications, unit, company and pinyin, a Float
 * price, and Integer type and status values. Each medicine also carries the type-level fields that
 * MedicineTypeListResultVO keeps once per type: type id, name, pinyin, category, effect,
 * powderEnable and optionSpecifications. Aliases appear here as one String, whereas
 * MedicineTypeListResultVO keeps a list of MedicineAliasVO. Every member is a plain accessor over
 * a nullable wrapper or String, and toString prints all seventeen fields.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class MedicineVO implements Serializable {

    /**
     * The explicit id keeps the serialized form's identifier from changing when members are
     * edited.
     */
    private static final long serialVersionUID = 1031650176087555971L;

    /**
     * The medicine id is a String while medicineTypeId is an Integer, so code comparing the two
     * kinds of id must handle them differently.
     */
    private String medicineId;

    private String medicineName;

    private String medicineSpecifications;

    /**
     * Separate from medicineTypeId below; the class holds both and never relates one to the other.
     */
    private Integer medicineType;

    private String medicineNamePinyin;

    private String medicineUnit;

    /**
     * A Float wrapper, null when no price was supplied. It is binary floating point, so a value
     * such as 0.1 is not held exactly and sums of prices can drift.
     */
    private Float medicinePrice;

    private Integer medicineTypeId;

    /**
     * An Integer status code that is not interpreted here; null when not supplied.
     */
    private Integer status;

    private String medicineCompany;

    /**
     * Same name and type as powderEnable in MedicineTypeListResultVO, but this copy is set on its
     * own and nothing keeps the two in step.
     */
    private Integer powderEnable;

    private String effect;

    private String optionSpecifications;

    /**
     * A single String, not a list; splitting out several aliases, if it holds them, is left to the
     * caller.
     */
    private String medicineAlias;

    private String medicineTypeName;

    private String medicineTypeNamePinyin;

    /**
     * Matches the medicineTypeCategory field of MedicineTypeListResultVO by name only; the two are
     * set separately.
     */
    private Integer medicineTypeCategory;

    public String getEffect() {
        return effect;
    }

    public String getMedicineAlias() {
        return medicineAlias;
    }

    public String getMedicineCompany() {
        return medicineCompany;
    }

    public String getMedicineId() {
        return medicineId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getMedicineNamePinyin() {
        return medicineNamePinyin;
    }

    public Float getMedicinePrice() {
        return medicinePrice;
    }

    public String getMedicineSpecifications() {
        return medicineSpecifications;
    }

    public Integer getMedicineType() {
        return medicineType;
    }

    public Integer getMedicineTypeCategory() {
        return medicineTypeCategory;
    }

    public Integer getMedicineTypeId() {
        return medicineTypeId;
    }

    public String getMedicineTypeName() {
        return medicineTypeName;
    }

    public String getMedicineTypeNamePinyin() {
        return medicineTypeNamePinyin;
    }

    public String getMedicineUnit() {
        return medicineUnit;
    }

    public String getOptionSpecifications() {
        return optionSpecifications;
    }

    public Integer getPowderEnable() {
        return powderEnable;
    }

    public Integer getStatus() {
        return status;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setMedicineAlias(String medicineAlias) {
        this.medicineAlias = medicineAlias;
    }

    public void setMedicineCompany(String medicineCompany) {
        this.medicineCompany = medicineCompany;
    }

    public void setMedicineId(String medicineId) {
        this.medicineId = medicineId;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setMedicineNamePinyin(String medicineNamePinyin) {
        this.medicineNamePinyin = medicineNamePinyin;
    }

    public void setMedicinePrice(Float medicinePrice) {
        this.medicinePrice = medicinePrice;
    }

    public void setMedicineSpecifications(String medicineSpecifications) {
        this.medicineSpecifications = medicineSpecifications;
    }

    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }

    public void setMedicineTypeCategory(Integer medicineTypeCategory) {
        this.medicineTypeCategory = medicineTypeCategory;
    }

    public void setMedicineTypeId(Integer medicineTypeId) {
        this.medicineTypeId = medicineTypeId;
    }

    public void setMedicineTypeName(String medicineTypeName) {
        this.medicineTypeName = medicineTypeName;
    }

    public void setMedicineTypeNamePinyin(String medicineTypeNamePinyin) {
        this.medicineTypeNamePinyin = medicineTypeNamePinyin;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Unset wrapper and String fields print as null. The price uses Float's own formatting, so
     * 12.5 prints as 12.5 and 12 prints as 12.0.
     */
    @Override
    public String toString() {
        return "MedicineVO{" +
                "medicineId='" + medicineId + '\'' +
                ", medicineName='" + medicineName + '\'' +
                ", medicineSpecifications='" + medicineSpecifications + '\'' +
                ", medicineType=" + medicineType +
                ", medicineNamePinyin='" + medicineNamePinyin + '\'' +
                ", medicineUnit='" + medicineUnit + '\'' +
                ", medicinePrice=" + medicinePrice +
                ", medicineTypeId=" + medicineTypeId +
                ", status=" + status +
                ", medicineCompany='" + medicineCompany + '\'' +
                ", powderEnable=" + powderEnable +
                ", effect='" + effect + '\'' +
                ", optionSpecifications='" + optionSpecifications + '\'' +
                ", medicineAlias='" + medicineAlias + '\'' +
                ", medicineTypeName='" + medicineTypeName + '\'' +
                ", medicineTypeNamePinyin='" + medicineTypeNamePinyin + '\'' +
                ", medicineTypeCategory=" + medicineTypeCategory +
                '}';
    }
}
