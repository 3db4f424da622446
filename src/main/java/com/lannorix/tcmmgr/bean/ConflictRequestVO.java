/*
 * Carries one medicine's type id, total amount, original price and id, all as wrapper types or
 * strings, so each can be left null when unknown. Unlike most beans in this package it does not
 * implement Serializable, so it cannot travel inside a Java-serialized object graph.
 */
package com.lannorix.tcmmgr.bean;

public class ConflictRequestVO {
    private Integer medicineTypeId;
    private Integer medicineAmountSum;
    /**
     * Float rather than float, so an absent original price stays null instead of reading 0.0.
     */
    private Float originalMedicinePrice;
    private String medicineId;

    public Integer getMedicineAmountSum() {
        return medicineAmountSum;
    }

    public String getMedicineId() {
        return medicineId;
    }

    public Integer getMedicineTypeId() {
        return medicineTypeId;
    }

    public Float getOriginalMedicinePrice() {
        return originalMedicinePrice;
    }

    public void setMedicineAmountSum(Integer medicineAmountSum) {
        this.medicineAmountSum = medicineAmountSum;
    }

    public void setMedicineId(String medicineId) {
        this.medicineId = medicineId;
    }

    public void setMedicineTypeId(Integer medicineTypeId) {
        this.medicineTypeId = medicineTypeId;
    }

    public void setOriginalMedicinePrice(Float originalMedicinePrice) {
        this.originalMedicinePrice = originalMedicinePrice;
    }

    @Override
    public String toString() {
        return "ConflictRequestVO{" +
                "medicineTypeId=" + medicineTypeId +
                ", medicineAmountSum=" + medicineAmountSum +
                ", originalMedicinePrice=" + originalMedicinePrice +
                "medicineId=" + medicineId +
                '}';
    }
}
