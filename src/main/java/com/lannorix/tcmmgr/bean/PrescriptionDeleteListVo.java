/*
 * Wrapper for a list of prescription id and type pairs; the setter keeps the caller's list
 * reference and the getter returns that same list.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

public class PrescriptionDeleteListVo {
    private List<PrescriptionDeleteVo> prescriptionList;

    public List<PrescriptionDeleteVo> getPrescriptionList() {
        return prescriptionList;
    }

    public void setPrescriptionList(List<PrescriptionDeleteVo> prescriptionList) {
        this.prescriptionList = prescriptionList;
    }
}
