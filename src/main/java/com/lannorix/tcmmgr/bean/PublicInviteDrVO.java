/*
 * Plain Serializable data holder for one doctor's public-account invitation data: the doctor's id,
 * avatar and name, an int invitation code, an int total invitation count, and a list of nested
 * WechatDatasBean entries. Each entry repeats the same doctor fields next to an app id, app name
 * and head image. There is no validation or derived state: every value goes in through a setter
 * and comes back unchanged from its getter.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公众号邀请二维码
 */

public class PublicInviteDrVO implements Serializable{

    private String doctorId;
    private String doctorAvatar;
    private String doctornName;
    /**
     * Held as a primitive int, so it reads 0 until set, and toString prints it without quotes.
     */
    private int doctornInvitationCode;
    /**
     * Also a primitive, so an object that was never filled in reports 0 invitations rather than
     * null.
     */
    private int allInvitationNumber;
    /**
     * Holds the list reference the caller passed in. It stays null until setWechatDatas is called.
     */
    private List<WechatDatasBean> wechatDatas;

    public int getAllInvitationNumber() {
        return allInvitationNumber;
    }

    public String getDoctorAvatar() {
        return doctorAvatar;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public int getDoctornInvitationCode() {
        return doctornInvitationCode;
    }

    public String getDoctornName() {
        return doctornName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     * May be null.
     */
    public List<WechatDatasBean> getWechatDatas() {
        return wechatDatas;
    }

    public void setAllInvitationNumber(int allInvitationNumber) {
        this.allInvitationNumber = allInvitationNumber;
    }

    public void setDoctorAvatar(String doctorAvatar) {
        this.doctorAvatar = doctorAvatar;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctornInvitationCode(int doctornInvitationCode) {
        this.doctornInvitationCode = doctornInvitationCode;
    }

    public void setDoctornName(String doctornName) {
        this.doctornName = doctornName;
    }

    /**
     * Keeps the given reference as is, with no copy and no null check. An empty list and null are
     * both accepted and stay distinct.
     */
    public void setWechatDatas(List<WechatDatasBean> wechatDatas) {
        this.wechatDatas = wechatDatas;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not, so a missing string prints
        // as 'null'. The list is printed through List.toString, which calls
        // WechatDatasBean.toString on each element.
        return "PublicInviteDrVO{" +
                "doctorId='" + doctorId + '\'' +
                ", doctorAvatar='" + doctorAvatar + '\'' +
                ", doctornName='" + doctornName + '\'' +
                ", doctornInvitationCode=" + doctornInvitationCode +
                ", allInvitationNumber=" + allInvitationNumber +
                ", wechatDatas=" + wechatDatas +
                '}';
    }

    /**
     * Static nested class, so entries can be built without an outer instance. It is Serializable
     * because default Java serialization of the outer object also writes every element of
     * wechatDatas, and that fails on any element that is not Serializable.
     */
    public static class WechatDatasBean implements Serializable {

        private String weixinAppId;
        private String weixinAppName;
        private String weixinHeadImg;
        private String doctorId;
        private String doctorAvatar;
        private String doctornName;
        private int doctornInvitationCode;
        /**
         * Same meaning and default as the outer field, but kept separately per entry. Nothing here
         * keeps the two values in step.
         */
        private int allInvitationNumber;

        public int getAllInvitationNumber() {
            return allInvitationNumber;
        }

        public String getDoctorAvatar() {
            return doctorAvatar;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public int getDoctornInvitationCode() {
            return doctornInvitationCode;
        }

        public String getDoctornName() {
            return doctornName;
        }

        public String getWeixinAppId() {
            return weixinAppId;
        }

        public String getWeixinAppName() {
            return weixinAppName;
        }

        public String getWeixinHeadImg() {
            return weixinHeadImg;
        }

        public void setAllInvitationNumber(int allInvitationNumber) {
            this.allInvitationNumber = allInvitationNumber;
        }

        public void setDoctorAvatar(String doctorAvatar) {
            this.doctorAvatar = doctorAvatar;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctornInvitationCode(int doctornInvitationCode) {
            this.doctornInvitationCode = doctornInvitationCode;
        }

        public void setDoctornName(String doctornName) {
            this.doctornName = doctornName;
        }

        public void setWeixinAppId(String weixinAppId) {
            this.weixinAppId = weixinAppId;
        }

        public void setWeixinAppName(String weixinAppName) {
            this.weixinAppName = weixinAppName;
        }

        public void setWeixinHeadImg(String weixinHeadImg) {
            this.weixinHeadImg = weixinHeadImg;
        }

        @Override
        public String toString() {
            // Same quoting rule as the outer toString, and it adds the three weixin fields first.
            return "WechatDatasBean{" +
                    "weixinAppId='" + weixinAppId + '\'' +
                    ", weixinAppName='" + weixinAppName + '\'' +
                    ", weixinHeadImg='" + weixinHeadImg + '\'' +
                    ", doctorId='" + doctorId + '\'' +
                    ", doctorAvatar='" + doctorAvatar + '\'' +
                    ", doctornName='" + doctornName + '\'' +
                    ", doctornInvitationCode=" + doctornInvitationCode +
                    ", allInvitationNumber=" + allInvitationNumber +
                    '}';
        }
    }
}
