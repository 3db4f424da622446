/*
 * Serializable entry for one medicine inside a PrescriptionSearch, giving its id, name, type id
 * and amount. Its toString is what PrescriptionSearch's own toString prints for each element of
 * its list.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class PrescriptionSearchMedicine implements Serializable {
    /**
     * The amount and the type id are boxed and default to null, so a caller that unboxes them into
     * int must check for null first.
     */
    private Integer medicineAmount;
    private Integer medicineTypeId;
    private String medicineName;
    private String medicineId;

    public Integer getMedicineAmount() {
        return medicineAmount;
    }

    public String getMedicineId() {
        return medicineId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public Integer getMedicineTypeId() {
        return medicineTypeId;
    }

    public void setMedicineAmount(Integer medicineAmount) {
        this.medicineAmount = medicineAmount;
    }

    public void setMedicineId(String medicineId) {
        this.medicineId = medicineId;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setMedicineTypeId(Integer medicineTypeId) {
        this.medicineTypeId = medicineTypeId;
    }

    @Override
    public String toString() {
        return "PrescriptionSearchMedicine{" +
                "medicineAmount=" + medicineAmount +
                ", medicineTypeId=" + medicineTypeId +
                ", medicineName='" + medicineName + '\'' +
                ", medicineId='" + medicineId + '\'' +
                '}';
    }
}
