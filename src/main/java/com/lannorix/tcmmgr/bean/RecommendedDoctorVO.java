/*
 * Serializable holder for one recommended doctor entry: status text, phone number, drId, avatar
 * and name, all Strings. Every field starts null and is only filled through its setter.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 医生被推荐者
 */

public class RecommendedDoctorVO implements Serializable{

    /**
     * Status is kept as display text, not a code, so this class does no mapping.
     */
    private String statusStr;
    private String phoneNumber;
    private String drId;
    private String avatar;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public String getDrId() {
        return drId;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
