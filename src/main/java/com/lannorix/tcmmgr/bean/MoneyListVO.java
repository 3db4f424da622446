/*
 * Carries one money record: current and original amounts, order and user strings, a payment time,
 * type fields, an image string and an activity string. Records sort by paymentDate with the
 * largest value first. Instances are plain mutable beans that can be written through java.io
 * serialization and ordered through compareTo.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class MoneyListVO implements Serializable,Comparable<MoneyListVO> {

    /**
     * Fixed serialization id. Changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3709967632191437239L;

    /**
     * Amounts are doubles, so sums or differences of them can carry binary rounding error.
     */
    private double myMoney;
    private double myMoneyOriginal;
    private String orderId;
    private String userName;
    /**
     * compareTo reads only this field, so two records with the same value compare as equal
     * whatever their other fields hold.
     */
    private long paymentDate;
    private int typeId;
    private String typeName;
    private String imgUrl;
    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getMyMoney() {
        return myMoney;
    }

    public double getMyMoneyOriginal() {
        return myMoneyOriginal;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMyMoney(double myMoney) {
        this.myMoney = myMoney;
    }

    public void setMyMoneyOriginal(double myMoneyOriginal) {
        this.myMoneyOriginal = myMoneyOriginal;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentDate(long paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order; the doubles use Java's default
        // double-to-string form.
        return "MoneyListVO{" +
                "myMoney=" + myMoney +
                ", myMoneyOriginal=" + myMoneyOriginal +
                ", orderId='" + orderId + '\'' +
                ", userName='" + userName + '\'' +
                ", paymentDate=" + paymentDate +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", activityId='" + activityId + '\'' +
                '}';
    }

    @Override
    public int compareTo(MoneyListVO o) {
        // Sorts in descending paymentDate order. For 200 against 100 this returns -1, so the
        // record with 200 comes first. Equal dates return 0, which keeps their relative order
        // under a stable sort such as Collections.sort.
        if (this.paymentDate>o.getPaymentDate()){
            return -1;
        }else if (this.paymentDate==o.getPaymentDate()){
            return 0;
        }else{
            return 1;
        }
    }
}
