/*
 * Serializable request body that pairs one group id with a list of member id strings, read and
 * written through plain accessors.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * description： 分组修改
 */
public class PatientGroupUpdateVO implements Serializable {

    /**
     * 分组id
     */
    private int dgpId;

    /**
     * 新成员
     */
    private List<String> durIdList;

    public int getDgpId() {
        return dgpId;
    }

    public List<String> getDurIdList() {
        return durIdList;
    }

    public void setDgpId(int dgpId) {
        this.dgpId = dgpId;
    }

    /**
     * Stores the caller's list itself without copying, removing duplicates or checking for null.
     * Later changes to that list show up here.
     */
    public void setDurIdList(List<String> durIdList) {
        this.durIdList = durIdList;
    }

    @Override
    public String toString() {
        return "PatientGroupUpdateVO{" +
                "dgpId=" + dgpId +
                ", durIdList=" + durIdList +
                '}';
    }
}
