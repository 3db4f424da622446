/*
 * Registration count for one store on one day, with the store's id and names, the session codes
 * and their display names. Accessor names differ from the fields: getPharmacyName returns
 * hospitalName, getPharmacyShortName returns thStoreName and getDate returns registrationStr. A
 * renamed field therefore needs a check of which accessor exposes it.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class RegistrationOnDayVO implements Serializable {
    private String thStoreId; // 医院ID
    private String hospitalName; // 医院名称
    private String thStoreName; // 药房名称
    /**
     * Held as a single string with a plural name, so it may carry more than one session code;
     * nothing here splits or validates it.
     */
    private String thSdsDayTypes; // 坐诊时间(0上午诊 1下午诊 2晚上诊)
    /**
     * Set separately from thSdsDayTypes, and no code here keeps the two in step.
     */
    private String thDayTypeNames; // 用来数字转汉字显示的坐诊时间（上午，下午，晚上等）
    private String registrationStr; // 预约日期
    private int registrationNumber; // 预约数量

    public String getDate() {
        return registrationStr;
    }

    public String getDayTypes() {
        return thSdsDayTypes;
    }

    public String getPharmacyId() {
        return thStoreId;
    }

    public String getPharmacyName() {
        return hospitalName;
    }

    public String getPharmacyShortName() {
        return thStoreName;
    }

    public String getThDayTypeNames() {
        return thDayTypeNames;
    }

    public int getTotalNumber() {
        return registrationNumber;
    }

    public void setDate(String registrationStr) {
        this.registrationStr = registrationStr;
    }

    public void setDayTypes(String thSdsDayTypes) {
        this.thSdsDayTypes = thSdsDayTypes;
    }

    public void setPharmacyId(String thStoreId) {
        this.thStoreId = thStoreId;
    }

    public void setPharmacyName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setPharmacyShortName(String thStoreName) {
        this.thStoreName = thStoreName;
    }

    public void setThDayTypeNames(String thDayTypeNames) {
        this.thDayTypeNames = thDayTypeNames;
    }

    public void setTotalNumber(int registrationNumber) {
        this.registrationNumber = registrationNumber;
    }
}
