/*
 * Serializable detail snapshot of one public account: its authorization image and name, the
 * authorizer app id, three counters, a service type and two int switches. It only stores the
 * values passed to its setters, and toString prints all nine fields.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class PublicAccountDetailVO implements Serializable {
    private String weixinComponentAuthorizationImage;
    private String weixinComponentAuthorizationName;
    private String weixinAuthorizerAppId;
    /**
     * The counters are ints that start at 0, so a value missing from the source data reads as zero
     * rather than as unknown.
     */
    private int fansNumber;//关注数量
    private int doctorNumber;//加入公众号医生数量
    private int consulationNumber;//接单的数量
    /**
     * serviceType and openTemplateMessage are plain ints whose values are not checked here; the
     * setters store any int exactly as given.
     */
    private int serviceType;
    /**
     * Because this is an int, the class does not limit the switch to two values; any int passed to
     * the setter is kept.
     */
    private int openInviteDoctor;// 是否开放邀请医生加入
    private int openTemplateMessage;

    public int getConsulationNumber() {
        return consulationNumber;
    }

    public int getDoctorNumber() {
        return doctorNumber;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public int getOpenInviteDoctor() {
        return openInviteDoctor;
    }

    public int getOpenTemplateMessage() {
        return openTemplateMessage;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getWeixinAuthorizerAppId() {
        return weixinAuthorizerAppId;
    }

    public String getWeixinComponentAuthorizationImage() {
        return weixinComponentAuthorizationImage;
    }

    public String getWeixinComponentAuthorizationName() {
        return weixinComponentAuthorizationName;
    }

    public void setConsulationNumber(int consulationNumber) {
        this.consulationNumber = consulationNumber;
    }

    public void setDoctorNumber(int doctorNumber) {
        this.doctorNumber = doctorNumber;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public void setOpenInviteDoctor(int openInviteDoctor) {
        this.openInviteDoctor = openInviteDoctor;
    }

    public void setOpenTemplateMessage(int openTemplateMessage) {
        this.openTemplateMessage = openTemplateMessage;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setWeixinAuthorizerAppId(String weixinAuthorizerAppId) {
        this.weixinAuthorizerAppId = weixinAuthorizerAppId;
    }

    public void setWeixinComponentAuthorizationImage(String weixinComponentAuthorizationImage) {
        this.weixinComponentAuthorizationImage = weixinComponentAuthorizationImage;
    }

    public void setWeixinComponentAuthorizationName(String weixinComponentAuthorizationName) {
        this.weixinComponentAuthorizationName = weixinComponentAuthorizationName;
    }

    /**
     * Strings are printed inside single quotes and ints without quotes; a null string appears as
     * 'null'.
     */
    @Override
    public String toString() {
        return "PublicAccountDetailVO{" +
                "weixinComponentAuthorizationImage='" + weixinComponentAuthorizationImage + '\'' +
                ", weixinComponentAuthorizationName='" + weixinComponentAuthorizationName + '\'' +
                ", weixinAuthorizerAppId='" + weixinAuthorizerAppId + '\'' +
                ", fansNumber=" + fansNumber +
                ", doctorNumber=" + doctorNumber +
                ", consulationNumber=" + consulationNumber +
                ", serviceType=" + serviceType +
                ", openInviteDoctor=" + openInviteDoctor +
                ", openTemplateMessage=" + openTemplateMessage +
                '}';
    }
}
