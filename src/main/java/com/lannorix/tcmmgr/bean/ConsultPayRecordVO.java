/*
 * Holds one paid consultation record, combining the consultation's own fields with the buying
 * user's id, name, nickname and remark, and carries them through plain getters and setters. There
 * is no validation and no derived value: each setter overwrites one field, and each getter returns
 * it unchanged. Primitive fields read 0 until set, while string fields read null, which toString
 * prints as the word null inside quotes.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived id changes whenever a field is added, removed or
 * retyped. Streams written with the old shape then fail to deserialize.
 */
public class ConsultPayRecordVO implements Serializable {

    /**
     * The consultation has two separate string identifiers: this one and consultationNumber.
     * Nothing here keeps them in step.
     */
    private String consultationId;
    private String consultationNumber;
    /**
     * This id and the name, nickname and remark fields at the end are independent of the
     * consultation fields. A record can carry any mix of them.
     */
    private String userId;
    private int consultationSource;
    private int consultationType;
    private int consultationBuyCount;
    private int consultationBuyTime;
    /**
     * 医生接单时间
     */
    private long consultationReceiveDateTime;
    private int consultationFee;
    private int consultationStatus;
    /**
     * Stored as a long like the DateTime fields, but its accessors follow the EndTime name. A
     * name-matching mapper must therefore use consultationEndTime.
     */
    private long consultationEndTime;
    /**
     * Kept apart from userName and userNickName. Nothing here links the patient name to the paying
     * user's names.
     */
    private String consultationPatientName;
    private long consultationBuyDateTime;
    private String userName;
    private String userNickName;
    private String userRemark;

    public int getConsultationBuyCount() {
        return consultationBuyCount;
    }

    public long getConsultationBuyDateTime() {
        return consultationBuyDateTime;
    }

    public int getConsultationBuyTime() {
        return consultationBuyTime;
    }

    public long getConsultationEndTime() {
        return consultationEndTime;
    }

    public int getConsultationFee() {
        return consultationFee;
    }

    public String getConsultationId() {
        return consultationId;
    }

    public String getConsultationNumber() {
        return consultationNumber;
    }

    public String getConsultationPatientName() {
        return consultationPatientName;
    }


    /**
     * Returns 0 when never set. A 0 therefore cannot be told apart from an explicitly stored 0.
     */
    public long getConsultationReceiveDateTime() {
        return consultationReceiveDateTime;
    }

    public int getConsultationSource() {
        return consultationSource;
    }

    public int getConsultationStatus() {
        return consultationStatus;
    }

    public int getConsultationType() {
        return consultationType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setConsultationBuyCount(int consultationBuyCount) {
        this.consultationBuyCount = consultationBuyCount;
    }

    public void setConsultationBuyDateTime(long consultationBuyDateTime) {
        this.consultationBuyDateTime = consultationBuyDateTime;
    }

    public void setConsultationBuyTime(int consultationBuyTime) {
        this.consultationBuyTime = consultationBuyTime;
    }

    public void setConsultationEndTime(long consultationEndTime) {
        this.consultationEndTime = consultationEndTime;
    }

    public void setConsultationFee(int consultationFee) {
        this.consultationFee = consultationFee;
    }

    public void setConsultationId(String consultationId) {
        this.consultationId = consultationId;
    }

    public void setConsultationNumber(String consultationNumber) {
        this.consultationNumber = consultationNumber;
    }

    public void setConsultationPatientName(String consultationPatientName) {
        this.consultationPatientName = consultationPatientName;
    }

    public void setConsultationReceiveDateTime(long consultationReceiveDateTime) {
        this.consultationReceiveDateTime = consultationReceiveDateTime;
    }

    public void setConsultationSource(int consultationSource) {
        this.consultationSource = consultationSource;
    }

    public void setConsultationStatus(int consultationStatus) {
        this.consultationStatus = consultationStatus;
    }

    public void setConsultationType(int consultationType) {
        this.consultationType = consultationType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    /**
     * Lists the fields in declaration order and quotes the strings. The names and userRemark go
     * into the text verbatim, so whatever this string is logged to receives them as given.
     */
    @Override
    public String toString() {
        return "ConsultPayRecordVO{" +
                "consultationId='" + consultationId + '\'' +
                ", consultationNumber='" + consultationNumber + '\'' +
                ", userId='" + userId + '\'' +
                ", consultationSource=" + consultationSource +
                ", consultationType=" + consultationType +
                ", consultationBuyCount=" + consultationBuyCount +
                ", consultationBuyTime=" + consultationBuyTime +
                ", consultationReceiveDateTime=" + consultationReceiveDateTime +
                ", consultationFee=" + consultationFee +
                ", consultationStatus=" + consultationStatus +
                ", consultationEndTime=" + consultationEndTime +
                ", consultationPatientName='" + consultationPatientName + '\'' +
                ", consultationBuyDateTime=" + consultationBuyDateTime +
                ", userName='" + userName + '\'' +
                ", userNickName='" + userNickName + '\'' +
                ", userRemark='" + userRemark + '\'' +
                '}';
    }
}
