/*
 * Serializable holder for a group id, a group name and a list of UserInfosBean members, each with
 * an id, a name and a remark string. UserInfosBean bases equality and hashing on usrId alone.
 * Lists and hash-based sets of members can therefore be matched or de-duplicated by id, whatever
 * the name or remark.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * description： 患者分组
 */
public class PatientGroupItemVO implements Serializable {

    private int dgpId;
    private String dgpName;
    /**
     * Null until setUserInfos is called. Equality checks such as contains or remove on this list
     * use usrId only.
     */
    private List<UserInfosBean> userInfos;

    public int getDgpId() {
        return dgpId;
    }

    public String getDgpName() {
        return dgpName;
    }

    public List<UserInfosBean> getUserInfos() {
        return userInfos;
    }

    public void setDgpId(int dgpId) {
        this.dgpId = dgpId;
    }

    public void setDgpName(String dgpName) {
        this.dgpName = dgpName;
    }

    public void setUserInfos(List<UserInfosBean> userInfos) {
        this.userInfos = userInfos;
    }

    @Override
    public String toString() {
        return "PatientGroupItemVO{" +
                "dgpId=" + dgpId +
                ", dgpName='" + dgpName + '\'' +
                ", userInfos=" + userInfos +
                '}';
    }

    public static class UserInfosBean implements Serializable {
        private String usrId;
        private String usrName;
        private String durRemark;

        /**
         * Two members are equal when they are of the same class and their usrId strings are equal.
         * Name and remark are ignored, so {usrId "a", usrName "X"} equals {usrId "a", usrName
         * "Y"}. A null usrId on this object throws NullPointerException. A null usrId only on the
         * other object gives false.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            UserInfosBean that = (UserInfosBean) obj;
            return usrId.equals(that.usrId);

        }

        public String getDurRemark() {
            return durRemark;
        }

        public String getUsrId() {
            return usrId;
        }

        public String getUsrName() {
            return usrName;
        }

        /**
         * Hashes usrId only, to stay consistent with equals. It throws NullPointerException if
         * usrId was never set.
         */
        @Override
        public int hashCode() {
            return usrId.hashCode();
        }

        public void setDurRemark(String durRemark) {
            this.durRemark = durRemark;
        }

        public void setUsrId(String usrId) {
            this.usrId = usrId;
        }

        public void setUsrName(String usrName) {
            this.usrName = usrName;
        }

        @Override
        public String toString() {
            return "UserInfosBean{" +
                    "usrId='" + usrId + '\'' +
                    ", usrName='" + usrName + '\'' +
                    ", durRemark='" + durRemark + '\'' +
                    '}';
        }
    }
}
