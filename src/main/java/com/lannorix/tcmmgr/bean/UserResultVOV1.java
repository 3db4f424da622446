/*
 * Carries one patient row for a list, holding name, remark, avatar, index letter, drId and three
 * int status codes. It is a plain serializable bean whose getters and setters store and return
 * values unchanged, and each int code reads 0 until set.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 新 患者定义的
 */
public class UserResultVOV1 implements Serializable {
    /**
     * Fixed serialization version; changing it stops previously serialized objects from being read
     * back.
     */
    private static final long serialVersionUID = -2861597221517059022L;

    private String userId;
    /**
     * 医馆标注掉的  或者 真实姓名
     */
    private String userName;
    /**
     * 医馆标注掉的  或者 真实姓名
     */
    private String userRemark;
    /**
     *头像地址
     */
    private String avatarUrl;
    /**
     * 字母
     */
    private String letter;

    //ischeck  0 申请中  1 查看中  5 未向医生申请，未向医馆申请，不能查看
    private int userStatus;
    //别人的患者 ：1 别人患者  2 自己患者
    private int patient;

    private String drId;
    /**
     * 护盾状态  0没护盾   1 剩余3天护盾  2 剩余2天护盾  3 剩余1天护盾   4 点护盾
     *
     */
    private int durShield;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDrId() {
        return drId;
    }

    /**
     * Same shield codes as UserInfoResultVO, where 1 means three days left and 3 means one; it
     * reads 0, meaning no shield, until set.
     */
    public int getDurShield() {
        return durShield;
    }

    public String getLetter() {
        return letter;
    }

    public int getPatient() {
        return patient;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setDurShield(int durShield) {
        this.durShield = durShield;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setPatient(int patient) {
        this.patient = patient;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public String toString() {
        // Prints only the six String fields; userStatus, patient and durShield do not appear, so a
        // logged instance shows none of its status codes.
        return "UserResultVOV1{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userRemark='" + userRemark + '\'' +
                ", letter='" + letter + '\'' +
                ", drId='" + drId + '\'' +
                '}';
    }
}
