/*
 * Serializable body for changing a group: its id, its name and a list of string ids. It has only
 * setters and toString, so outside code can set fields and print them, but nothing here reads them
 * back.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 修改分组
 */

public class UpdateGroupVO implements Serializable {
    // 分组ID
    private Integer dgpId;
    // 分组名称
    private String dgpName;

    /**
     * Declared as ArrayList rather than List, so setDurIdList accepts only that concrete type.
     */
    private ArrayList<String> durIdList;

    public void setDgpId(Integer dgpId) {
        this.dgpId = dgpId;
    }

    public void setDgpName(String dgpName) {
        this.dgpName = dgpName;
    }

    public void setDurIdList(ArrayList<String> durIdList) {
        this.durIdList = durIdList;
    }

    @Override
    public String toString() {
        return "UpdateGroupVO{" +
                "dgpId=" + dgpId +
                ", dgpName='" + dgpName + '\'' +
                ", durIdList=" + durIdList +
                '}';
    }
}
