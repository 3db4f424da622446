/*
 * Holds an invite summary made of a success count, a status int and a list of member entries. Each
 * entry is a nested OnlineDiagnoseInviteMemberListBean with a string id, avatar, name and phone,
 * plus an int thMemBindApp. Both levels are plain getter/setter holders with no logic, so every
 * value is exactly what a caller or mapper last set.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

public class InviteXiaoAnListBean {

    /**
     * Primitive ints default to 0 when never set, so a 0 here cannot be told apart from a missing
     * value.
     */
    private int successInviteNumber;
    private int oddInviteStatus;
    /**
     * Stays null until setOnlineDiagnoseInviteMemberList is called. The getter returns the stored
     * list itself, so callers should check for null, and any edits they make change this bean.
     */
    private List<OnlineDiagnoseInviteMemberListBean> onlineDiagnoseInviteMemberList;

    public int getOddInviteStatus() {
        return oddInviteStatus;
    }

    public List<OnlineDiagnoseInviteMemberListBean> getOnlineDiagnoseInviteMemberList() {
        return onlineDiagnoseInviteMemberList;
    }

    public int getSuccessInviteNumber() {
        return successInviteNumber;
    }

    public void setOddInviteStatus(int oddInviteStatus) {
        this.oddInviteStatus = oddInviteStatus;
    }

    public void setOnlineDiagnoseInviteMemberList(List<OnlineDiagnoseInviteMemberListBean> onlineDiagnoseInviteMemberList) {
        this.onlineDiagnoseInviteMemberList = onlineDiagnoseInviteMemberList;
    }

    public void setSuccessInviteNumber(int successInviteNumber) {
        this.successInviteNumber = successInviteNumber;
    }

    /**
     * Declared static, so entries can be built without an outer InviteXiaoAnListBean instance.
     */
    public static class OnlineDiagnoseInviteMemberListBean {

        private String thMemId;
        private String thMemAvatar;
        private String thMemName;
        private String thMemPhone;
        /**
         * An int, so it reads 0 when not supplied, unlike the String fields, which stay null.
         */
        private int thMemBindApp;

        public String getThMemAvatar() {
            return thMemAvatar;
        }

        public int getThMemBindApp() {
            return thMemBindApp;
        }

        public String getThMemId() {
            return thMemId;
        }

        public String getThMemName() {
            return thMemName;
        }

        public String getThMemPhone() {
            return thMemPhone;
        }

        public void setThMemAvatar(String thMemAvatar) {
            this.thMemAvatar = thMemAvatar;
        }

        public void setThMemBindApp(int thMemBindApp) {
            this.thMemBindApp = thMemBindApp;
        }

        public void setThMemId(String thMemId) {
            this.thMemId = thMemId;
        }

        public void setThMemName(String thMemName) {
            this.thMemName = thMemName;
        }

        public void setThMemPhone(String thMemPhone) {
            this.thMemPhone = thMemPhone;
        }
    }
}
