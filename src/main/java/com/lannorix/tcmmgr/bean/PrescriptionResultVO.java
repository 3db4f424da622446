/*
 * Pairs a month label with the PrescriptionVO entries for that month as a Serializable value; the
 * getter and setter hand over the same list reference without copying it.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class PrescriptionResultVO implements Serializable {

    private static final long serialVersionUID = -8243067081375712098L;

    private String month;
    private List<PrescriptionVO> prescriptionList;

    public String getMonth() {
        return month;
    }

    public List<PrescriptionVO> getPrescriptionList() {
        return prescriptionList;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPrescriptionList(List<PrescriptionVO> prescriptionList) {
        this.prescriptionList = prescriptionList;
    }
}
