/*
 * Serializable holder for one prescription type of self-owned medicine, with its ids, name,
 * description, image reference and display value, all set and read through plain getters and
 * setters that check nothing.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class SelfOwnedMedicinePrescriptionVO implements Serializable{
    private String desc;
    /**
     * display is an int, so it reads 0 until set; nothing here gives meaning to any particular
     * value.
     */
    private int display;
    private String image;
    private int prescriptionTypeId;
    private int typeId;
    private String typeName;

    public String getDesc() {
        return desc;
    }

    public int getDisplay() {
        return display;
    }

    public String getImage() {
        return image;
    }

    public int getPrescriptionTypeId() {
        return prescriptionTypeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrescriptionTypeId(int prescriptionTypeId) {
        this.prescriptionTypeId = prescriptionTypeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Prints only typeId, typeName and display; desc, image and prescriptionTypeId are left out,
     * so two objects that differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "SelfOwnedMedicinePrescriptionVO{" +
                "typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", display=" + display +
                '}';
    }
}
