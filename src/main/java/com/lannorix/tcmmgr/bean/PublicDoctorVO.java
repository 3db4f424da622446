/*
 * Serializable view of a doctor linked to a public account: the doctor's id, name and avatar, the
 * account app id, a role, follower and consultation counts, a show switch and a title code. All
 * fields are plain values moved through the setters, and toString prints every one of them.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class PublicDoctorVO implements Serializable {

    private String doctorId;                        // 用户id
    private String doctorName;                      // 真实姓名
    private String doctorAvatar;                    // 医生头像
    private String weixinAppid;                     // 微信公众号的appId
    /**
     * Role, show switch and title are unvalidated ints that default to 0, so an unset value cannot
     * be told apart from a code of 0.
     */
    private int weixinRole;
    private int weixinFansNumber;//关注数
    /**
     * Like the follower count, this starts at 0 and changes only through its setter.
     */
    private int weixinConsulationNumber;
    private int weixinShow;// 是否展示
    private int doctorTitle;

    public String getDoctorAvatar() {
        return doctorAvatar;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getDoctorTitle() {
        return doctorTitle;
    }

    public String getWeixinAppid() {
        return weixinAppid;
    }

    public int getWeixinConsulationNumber() {
        return weixinConsulationNumber;
    }

    public int getWeixinFansNumber() {
        return weixinFansNumber;
    }

    public int getWeixinRole() {
        return weixinRole;
    }

    public int getWeixinShow() {
        return weixinShow;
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

    public void setDoctorTitle(int doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public void setWeixinAppid(String weixinAppid) {
        this.weixinAppid = weixinAppid;
    }

    public void setWeixinConsulationNumber(int weixinConsulationNumber) {
        this.weixinConsulationNumber = weixinConsulationNumber;
    }

    public void setWeixinFansNumber(int weixinFansNumber) {
        this.weixinFansNumber = weixinFansNumber;
    }

    public void setWeixinRole(int weixinRole) {
        this.weixinRole = weixinRole;
    }

    public void setWeixinShow(int weixinShow) {
        this.weixinShow = weixinShow;
    }

    /**
     * Strings are printed quoted and ints bare; a null avatar or app id prints as 'null'.
     */
    @Override
    public String toString() {
        return "PublicDoctorVO{" +
                "doctorId='" + doctorId + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", doctorAvatar='" + doctorAvatar + '\'' +
                ", weixinAppid='" + weixinAppid + '\'' +
                ", weixinRole=" + weixinRole +
                ", weixinFansNumber=" + weixinFansNumber +
                ", weixinConsulationNumber=" + weixinConsulationNumber +
                ", weixinShow=" + weixinShow +
                ", doctorTitle=" + doctorTitle +
                '}';
    }
}
