/*
 * Serializable record of one prescription: its id, category and type codes, an image name, a URL
 * and a creation time. PrescriptionResultVO holds lists of these grouped by month, so both classes
 * must stay serializable together.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class PrescriptionVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable while the fields
     * remain compatible; changing it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8681498621624862941L;

    /**
     * Held as a primitive long, so an absent value reads as 0 rather than null.
     */
    private long createDate;
    private String prescriptionId;
    private int prescriptionCategory;
    private int prescriptionType;
    private String prescriptionImageName;
    private String prescriptionUrl;

    public long getCreateDate() {
        return createDate;
    }

    public int getPrescriptionCategory() {
        return prescriptionCategory;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public String getPrescriptionImageName() {
        return prescriptionImageName;
    }

    public int getPrescriptionType() {
        return prescriptionType;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setPrescriptionCategory(int prescriptionCategory) {
        this.prescriptionCategory = prescriptionCategory;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionImageName(String prescriptionImageName) {
        this.prescriptionImageName = prescriptionImageName;
    }

    public void setPrescriptionType(int prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }
}
