/*
 * Describes one message batch: a drName string, int bmgCategory, fee and id values, a creation
 * time, text content, an array of image strings, a list of UserResultDBVOV1 records and a status.
 * It is a plain holder with no toString. It declares no serialVersionUID, so the runtime computes
 * the serialization id from the class shape.
 */
package com.lannorix.tcmmgr.bean;

import greendao.UserResultDBVOV1;

import java.io.Serializable;
import java.util.List;

public class MessageBatchVO implements Serializable {
    private String drName;
    private int bmgCategory;
    /**
     * A plain int, so 0 is both the default and a possible fee; the unit is not stated here.
     */
    private int bmgFee;
    private int bmgId;
    private long createDatetime;
    private String bmgContent;
    /**
     * The getter returns this same array and the setter keeps the caller's array, so a write on
     * either side changes this object; it is null when never set.
     */
    private String[] bmgImages;
    /**
     * The element type comes from the greendao package; the list is stored and returned by
     * reference.
     */
    private List<UserResultDBVOV1> usrInfoList;
    private int bmgMessageStatus;

    public int getBmgCategory() {
        return bmgCategory;
    }

    public String getBmgContent() {
        return bmgContent;
    }

    public int getBmgFee() {
        return bmgFee;
    }

    public int getBmgId() {
        return bmgId;
    }

    public String[] getBmgImages() {
        return bmgImages;
    }

    public int getBmgMessageStatus() {
        return bmgMessageStatus;
    }

    public long getCreateDatetime() {
        return createDatetime;
    }

    public String getDrName() {
        return drName;
    }

    public List<UserResultDBVOV1> getUsrInfoList() {
        return usrInfoList;
    }

    public void setBmgCategory(int bmgCategory) {
        this.bmgCategory = bmgCategory;
    }

    public void setBmgContent(String bmgContent) {
        this.bmgContent = bmgContent;
    }

    public void setBmgFee(int bmgFee) {
        this.bmgFee = bmgFee;
    }

    public void setBmgId(int bmgId) {
        this.bmgId = bmgId;
    }

    public void setBmgImages(String[] bmgImages) {
        this.bmgImages = bmgImages;
    }

    public void setBmgMessageStatus(int bmgMessageStatus) {
        this.bmgMessageStatus = bmgMessageStatus;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    public void setUsrInfoList(List<UserResultDBVOV1> usrInfoList) {
        this.usrInfoList = usrInfoList;
    }
}
