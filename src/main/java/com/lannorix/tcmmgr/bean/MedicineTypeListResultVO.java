/*
 * Describes one medicine type: its id, category, name, pinyin, effect, a powderEnable value and
 * option specifications, together with a list of SelfOwnedMedicineVO medicines and a list of
 * MedicineAliasVO aliases. MedicineBigData wraps lists of this type. No method transforms data.
 * The getters return the stored objects, the two lists by reference, and toString prints every
 * list element through that element's own toString.
 */
package com.lannorix.tcmmgr.bean;

import greendao.SelfOwnedMedicineVO;

import java.io.Serializable;
import java.util.List;

public class MedicineTypeListResultVO implements Serializable {

    /**
     * An explicit id, returned unchanged by the static getSerialVersionUID at the end of the
     * class.
     */
    private static final long serialVersionUID = -6628375995269216083L;

    private Integer medicineTypeId;
    private Integer medicineTypeCategory;
    private String medicineTypeName;
    private String effect;
    private String medicineTypeNamePinyin;
    /**
     * An Integer rather than a boolean, so the allowed values depend on whoever fills the object,
     * and null means it was not supplied.
     */
    private Integer powderEnable;
    /**
     * Kept as one String; any structure inside it is not parsed here.
     */
    private String optionSpecifications;
    /**
     * The element type comes from the greendao package, while the alias list uses a type from this
     * bean package; both lists are null until set.
     */
    private List<SelfOwnedMedicineVO> medicineList;
    private List<MedicineAliasVO> medicineAliasList;

    public String getEffect() {
        return effect;
    }

    public List<MedicineAliasVO> getMedicineAliasList() {
        return medicineAliasList;
    }

    public List<SelfOwnedMedicineVO> getMedicineList() {
        return medicineList;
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

    public String getOptionSpecifications() {
        return optionSpecifications;
    }

    public Integer getPowderEnable() {
        return powderEnable;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setMedicineAliasList(List<MedicineAliasVO> medicineAliasList) {
        this.medicineAliasList = medicineAliasList;
    }

    public void setMedicineList(List<SelfOwnedMedicineVO> medicineList) {
        this.medicineList = medicineList;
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

    public void setOptionSpecifications(String optionSpecifications) {
        this.optionSpecifications = optionSpecifications;
    }

    public void setPowderEnable(Integer powderEnable) {
        this.powderEnable = powderEnable;
    }

    /**
     * The output grows with every medicine and alias, because each element's toString is included
     * in the string.
     */
    @Override
    public String toString() {
        return "MedicineTypeListResultVO{" +
                "medicineTypeId=" + medicineTypeId +
                ", medicineTypeCategory=" + medicineTypeCategory +
                ", medicineTypeName='" + medicineTypeName + '\'' +
                ", effect='" + effect + '\'' +
                ", medicineTypeNamePinyin='" + medicineTypeNamePinyin + '\'' +
                ", powderEnable=" + powderEnable +
                ", optionSpecifications='" + optionSpecifications + '\'' +
                ", medicineList=" + medicineList +
                ", medicineAliasList=" + medicineAliasList +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
