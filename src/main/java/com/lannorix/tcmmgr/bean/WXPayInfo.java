/*
 * Holds the string parameters a client passes to start a WeChat Pay payment. The fields are public
 * and set directly, with no accessors, and each stays null until assigned.
 */
package com.lannorix.tcmmgr.bean;

/**
 * Des: 微信支付实体
 */
public class WXPayInfo {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String noncestr;
    public String timestamp;
    public String packageSign;
    public String sign;


    @Override
    public String toString() {
        return "WXPayInfo{" +
                "appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", packageSign='" + packageSign + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
