/*
 * Serializable holder for one group: an integer id, a name and a list of UserResultDBVOV1 records,
 * with plain accessors and a toString for logging. Because the class is Serializable, Java
 * serialization of it succeeds only if the list and its elements are serializable too.
 */
package com.lannorix.tcmmgr.bean;

import greendao.UserResultDBVOV1;

import java.io.Serializable;
import java.util.List;

/**
 * description： 患者分组详情
 */
public class PatientGroupDetailVO implements Serializable {

    private int dgpId;
    private String dgpName;

    /**
     * Stored and returned as the same reference, with no copy made, and null until set.
     */
    private List<UserResultDBVOV1> userDetails;


    public int getDgpId() {
        return dgpId;
    }

    public String getDgpName() {
        return dgpName;
    }

    public List<UserResultDBVOV1> getUserDetails() {
        return userDetails;
    }

    public void setDgpId(int dgpId) {
        this.dgpId = dgpId;
    }

    public void setDgpName(String dgpName) {
        this.dgpName = dgpName;
    }

    public void setUserDetails(List<UserResultDBVOV1> userDetails) {
        this.userDetails = userDetails;
    }

    @Override
    public String toString() {
        return "PatientGroupDetailVO{" +
                "dgpId=" + dgpId +
                ", dgpName='" + dgpName + '\'' +
                ", userDetails=" + userDetails +
                '}';
    }
}
