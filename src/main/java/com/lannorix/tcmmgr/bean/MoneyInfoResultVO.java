/*
 * Carries one income or order record: its money amounts, dates, consultation, prescription and
 * activity details, and image URLs. It is Serializable and has only plain getters, setters and a
 * toString that prints every field in a fixed order.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class MoneyInfoResultVO implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized forms stay readable across builds while the fields
     * remain compatible; changing it makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -8511115089044930892L;

    private String activityDesc;
    private String activityName;
    private int buyCount;
    private int buyTime;
    /**
     * The three date fields are longs and stay 0 when never set.
     */
    private long consultationReceiveDateTime; // 咨询开单时间
    private int consultationStatus;
    private int consultationType;
    private long createDate;
    /**
     * Boxed, so unlike the int fields it can be null; unboxing a null into an int throws
     * NullPointerException, so callers must check first.
     */
    private Integer diffOrderFlag;
    /**
     * Amounts are doubles, so decimal values such as 0.1 are stored only approximately in binary.
     */
    private double myMoneyOriginal;//原始金额
    private String orderId;
    private double orderPrice;
    private int preType;
    private String patientName; //患者姓名
    private long paymentDate;
    private String prescriptionId;
    private String prescriptionUrl;
    /**
     * typeId and typeName are independent fields; nothing here keeps the two in step.
     */
    private int typeId;
    private String typeName;
    private String userName;

    private String imgUrl;
    private String newImgUrl;



    public String getImgUrl() {
        return imgUrl;
    }

    public String getNewImgUrl() {
        return newImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNewImgUrl(String newImgUrl) {
        this.newImgUrl = newImgUrl;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getBuyTime() {
        return buyTime;
    }

    public long getConsultationReceiveDateTime() {
        return consultationReceiveDateTime;
    }

    public int getConsultationStatus() {
        return consultationStatus;
    }

    public int getConsultationType() {
        return consultationType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public Integer getDiffOrderFlag() {
        return diffOrderFlag;
    }

    public double getMyMoneyOriginal() {
        return myMoneyOriginal;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getPreType() {
        return preType;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyTime(int buyTime) {
        this.buyTime = buyTime;
    }

    public void setConsultationReceiveDateTime(long consultationReceiveDateTime) {
        this.consultationReceiveDateTime = consultationReceiveDateTime;
    }

    public void setConsultationStatus(int consultationStatus) {
        this.consultationStatus = consultationStatus;
    }

    public void setConsultationType(int consultationType) {
        this.consultationType = consultationType;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * Accepts null, which toString prints as null.
     */
    public void setDiffOrderFlag(Integer flag) {
        this.diffOrderFlag = flag;
    }

    public void setMyMoneyOriginal(double myMoneyOriginal) {
        this.myMoneyOriginal = myMoneyOriginal;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setPreType(int preType) {
        this.preType = preType;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(long paymentDate) {
        this.paymentDate = paymentDate;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes and numbers bare, so a null string appears as
        // 'null'. The field order differs from declaration order.
        final StringBuilder sb = new StringBuilder("MoneyInfoResultVO{");
        sb.append("myMoneyOriginal=").append(myMoneyOriginal);
        sb.append(", orderId='").append(orderId).append('\'');
        sb.append(", orderPrice=").append(orderPrice);
        sb.append(", userName='").append(userName).append('\'');
        sb.append(", paymentDate=").append(paymentDate);
        sb.append(", createDate=").append(createDate);
        sb.append(", prescriptionUrl='").append(prescriptionUrl).append('\'');
        sb.append(", typeId=").append(typeId);
        sb.append(", typeName='").append(typeName).append('\'');
        sb.append(", imgUrl='").append(imgUrl).append('\'');
        sb.append(", newImgUrl='").append(newImgUrl).append('\'');
        sb.append(", activityName='").append(activityName).append('\'');
        sb.append(", activityDesc='").append(activityDesc).append('\'');
        sb.append(", prescriptionId='").append(prescriptionId).append('\'');
        sb.append(", preType=").append(preType);
        sb.append(", diffOrderFlag=").append(diffOrderFlag);
        sb.append(", patientName='").append(patientName).append('\'');
        sb.append(", consultationType=").append(consultationType);
        sb.append(", buyCount=").append(buyCount);
        sb.append(", buyTime=").append(buyTime);
        sb.append(", consultationStatus=").append(consultationStatus);
        sb.append(", consultationReceiveDateTime=").append(consultationReceiveDateTime);
        sb.append('}');
        return sb.toString();
    }
}
