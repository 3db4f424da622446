/*
 * Bean for one difference order tied to an order id: two type codes, a price, a comment and
 * payment details, with plain getters and setters and a toString listing every field. It
 * implements Serializable so it can be passed whole through Java serialization.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class DifferenceOrderVO implements Serializable {

    /**
     * The Integer fields stay null until set, and their getters then return null; unboxing such a
     * value into an int throws NullPointerException.
     */
    private Integer diffType;
    private Integer odrRefType;
    private String odrId;
    private Integer dorDiffPrice;
    private String dorComment;
    private Integer payType;
    /**
     * Unlike the Integer fields, payDatetime is a primitive long, so an unset value reads as 0
     * rather than null.
     */
    private long payDatetime;


    public Integer getDiffType() {
        return diffType;
    }

    public String getDorComment() {
        return dorComment;
    }

    public Integer getDorDiffPrice() {
        return dorDiffPrice;
    }

    public String getOdrId() {
        return odrId;
    }

    public Integer getOdrRefType() {
        return odrRefType;
    }

    public long getPayDatetime() {
        return payDatetime;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setDiffType(Integer diffType) {
        this.diffType = diffType;
    }

    public void setDorComment(String dorComment) {
        this.dorComment = dorComment;
    }

    public void setDorDiffPrice(Integer dorDiffPrice) {
        this.dorDiffPrice = dorDiffPrice;
    }

    public void setOdrId(String odrId) {
        this.odrId = odrId;
    }

    public void setOdrRefType(Integer odrRefType) {
        this.odrRefType = odrRefType;
    }

    public void setPayDatetime(long payDatetime) {
        this.payDatetime = payDatetime;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }


    @Override
    public String toString() {
        return "DifferenceOrderVO{" +
                "diffType=" + diffType +
                ", odrRefType=" + odrRefType +
                ", odrId='" + odrId + '\'' +
                ", dorDiffPrice=" + dorDiffPrice +
                ", dorComment='" + dorComment + '\'' +
                ", payType=" + payType +
                ", payDatetime=" + payDatetime +
                '}';
    }
}
