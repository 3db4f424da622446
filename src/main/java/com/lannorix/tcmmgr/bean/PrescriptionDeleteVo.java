/*
 * Holds one prescription id with its type code to pick out a prescription for deletion; both are
 * stored as given, and an unset type stays 0.
 */
package com.lannorix.tcmmgr.bean;

/**
 * 处方需要删除的id
 */
public class PrescriptionDeleteVo {

    private String prescriptionId; //处方id
    private int prescriptionType; //处方类型

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public int getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionType(int prescriptionType) {
        this.prescriptionType = prescriptionType;
    }
}
