/*
 * Holds one payment method's id, name, description and a support flag, and implements
 * Serializable.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 支付方式VO
 */
public class PayTypeVO implements Serializable {
    /**
     * Codes for the support field. A default-constructed instance has support 0, which matches
     * neither 1 nor 2.
     */
    public static final int SUPPORT_YES = 1;
    public static final int SUPPORT_NO = 2;

    private int payWayId;
    private String payWayName;
    private int support;//是否支持该支付方式 1=是  2=否
    private String desc;//支付方式描述

    public String getDesc() {
        return desc;
    }

    public int getPayWayId() {
        return payWayId;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public int getSupport() {
        return support;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPayWayId(int payWayId) {
        this.payWayId = payWayId;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    @Override
    public String toString() {
        // Lists all four fields, with the two strings quoted.
        return "PayTypeVO{" +
                "payWayId=" + payWayId +
                ", payWayName='" + payWayName + '\'' +
                ", support=" + support +
                ", desc='" + desc + '\'' +
                '}';
    }
}
