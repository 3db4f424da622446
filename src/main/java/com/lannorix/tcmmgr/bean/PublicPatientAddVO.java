/*
 * Serializable holder for the data shown when adding a patient through a public account. It stores
 * a doctor's id, name, avatar and int title, plus a list of nested WechatDataListBean entries, one
 * per app. Each entry carries its own app id, app name and invitation QR code string, and repeats
 * the doctor fields. All members are plain getters and setters with no validation.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公众号信息列表 -- 添加病人
 */

public class PublicPatientAddVO implements Serializable{

    private String doctorId;
    private String doctorName;
    private String doctorAvatar;
    /**
     * Primitive int, so it defaults to 0 when the source never sets it. toString prints it
     * unquoted.
     */
    private int doctorTitle;
    /**
     * Stored by reference: null until set, and shared with whoever passed it in.
     */
    private List<WechatDataListBean> wechatDataList;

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

    /**
     * Returns the live list rather than a copy, so edits by the caller change this object.
     */
    public List<WechatDataListBean> getWechatDataList() {
        return wechatDataList;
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

    public void setWechatDataList(List<WechatDataListBean> wechatDataList) {
        this.wechatDataList = wechatDataList;
    }

    @Override
    public String toString() {
        // The list part is printed via List.toString, which calls WechatDataListBean.toString for
        // each element. A null list prints as null.
        return "PublicPatientAddVO{" +
                "doctorId='" + doctorId + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", doctorAvatar='" + doctorAvatar + '\'' +
                ", doctorTitle=" + doctorTitle +
                ", wechatDataList=" + wechatDataList +
                '}';
    }

    /**
     * Static nested class, so it is constructed independently of the outer object. It is
     * Serializable so that serializing the outer VO can also write each element of wechatDataList.
     */
    public static class WechatDataListBean implements Serializable{

        private String weixinAppId;
        private String weixinAppName;
        /**
         * Kept as an opaque String. This class neither decodes nor checks it.
         */
        private String weixinInvitationQrcode;
        private String doctorId;
        private String doctorName;
        private String doctorAvatar;
        /**
         * Per-entry copy of the title code. Nothing links it to the outer doctorTitle, so the two
         * can differ.
         */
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

        public String getWeixinAppId() {
            return weixinAppId;
        }

        public String getWeixinAppName() {
            return weixinAppName;
        }

        public String getWeixinInvitationQrcode() {
            return weixinInvitationQrcode;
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

        public void setWeixinAppId(String weixinAppId) {
            this.weixinAppId = weixinAppId;
        }

        public void setWeixinAppName(String weixinAppName) {
            this.weixinAppName = weixinAppName;
        }

        public void setWeixinInvitationQrcode(String weixinInvitationQrcode) {
            this.weixinInvitationQrcode = weixinInvitationQrcode;
        }

        @Override
        public String toString() {
            // Strings are single-quoted and doctorTitle is not, matching the outer toString
            // format.
            return "WechatDataListBean{" +
                    "weixinAppId='" + weixinAppId + '\'' +
                    ", weixinAppName='" + weixinAppName + '\'' +
                    ", weixinInvitationQrcode='" + weixinInvitationQrcode + '\'' +
                    ", doctorId='" + doctorId + '\'' +
                    ", doctorName='" + doctorName + '\'' +
                    ", doctorAvatar='" + doctorAvatar + '\'' +
                    ", doctorTitle=" + doctorTitle +
                    '}';
        }
    }
}
