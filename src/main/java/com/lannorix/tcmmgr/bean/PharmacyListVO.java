/*
 * A plain bean holding a hospital name and a store id and name. It implements neither Serializable
 * nor Parcelable, so it cannot be put into an Intent extra as it stands.
 */
package com.lannorix.tcmmgr.bean;

public class PharmacyListVO {
    private String hospitalName;
    private String thStoreId;
    private String thStoreName;

    public String getHospitalName() {
        return hospitalName;
    }

    public String getThStoreId() {
        return thStoreId;
    }

    public String getThStoreName() {
        return thStoreName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setThStoreId(String thStoreId) {
        this.thStoreId = thStoreId;
    }

    public void setThStoreName(String thStoreName) {
        this.thStoreName = thStoreName;
    }
}
