/*
 * Represents one alternative name for a medicine type: an Integer id, the alias text, its pinyin
 * form and a medicineTypeId. MedicineTypeListResultVO holds a list of these for each type. Every
 * field is a nullable wrapper or String with plain accessors, and toString prints all four.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class MedicineAliasVO implements Serializable {

    /**
     * The explicit id keeps the serialized form's identifier stable when members change.
     */
    private static final long serialVersionUID = -232108437207936122L;

    private Integer medicineAliasId;
    private String medicineAliasName;
    private String medicineAliasNamePinyin;
    /**
     * Same name and type as the medicineTypeId fields in MedicineTypeListResultVO and MedicineVO;
     * nothing here checks that these ids agree.
     */
    private Integer medicineTypeId;

    public Integer getMedicineAliasId() {
        return medicineAliasId;
    }

    public String getMedicineAliasName() {
        return medicineAliasName;
    }

    public String getMedicineAliasNamePinyin() {
        return medicineAliasNamePinyin;
    }

    public Integer getMedicineTypeId() {
        return medicineTypeId;
    }

    public void setMedicineAliasId(Integer medicineAliasId) {
        this.medicineAliasId = medicineAliasId;
    }

    public void setMedicineAliasName(String medicineAliasName) {
        this.medicineAliasName = medicineAliasName;
    }

    public void setMedicineAliasNamePinyin(String medicineAliasNamePinyin) {
        this.medicineAliasNamePinyin = medicineAliasNamePinyin;
    }

    public void setMedicineTypeId(Integer medicineTypeId) {
        this.medicineTypeId = medicineTypeId;
    }

    @Override
    public String toString() {
        return "MedicineAliasVO{" +
                "medicineAliasId=" + medicineAliasId +
                ", medicineAliasName='" + medicineAliasName + '\'' +
                ", medicineAliasNamePinyin='" + medicineAliasNamePinyin + '\'' +
                ", medicineTypeId=" + medicineTypeId +
                '}';
    }
}
