/*
 * Serializable entry for a doctor in a public account's invitation list, carrying id, name, phone,
 * avatar and two int codes for status and title. The setters store values without any checks.
 * toString prints all six fields, including the phone number, so logging this object writes that
 * number to the log.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 公众号邀请医生信息
 */
public class PublicInviteDrItemVO implements Serializable {
    private String doctorId;            // 用户id
    private String doctorName;          // 姓名
    private String doctorPhone;         // 手机号
    private String doctorAvatar;        // 头像
    /**
     * Status and title default to 0 when they are never set, and the class cannot tell that apart
     * from an explicit 0.
     */
    private int doctorStatus;           // 医生状态
    private int doctorTitle;            // 医生职称

    public String getDoctorAvatar() {
        return doctorAvatar;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public int getDoctorStatus() {
        return doctorStatus;
    }

    public int getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorAvatar(String doctorAvatar) {
        this.doctorAvatar = doctorAvatar;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public void setDoctorStatus(int doctorStatus) {
        this.doctorStatus = doctorStatus;
    }

    public void setDoctorTitle(int doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    @Override
    public String toString() {
        return "PublicInviteDrItemVO{" +
                "doctorId='" + doctorId + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", doctorPhone='" + doctorPhone + '\'' +
                ", doctorAvatar='" + doctorAvatar + '\'' +
                ", doctorStatus=" + doctorStatus +
                ", doctorTitle=" + doctorTitle +
                '}';
    }
}
