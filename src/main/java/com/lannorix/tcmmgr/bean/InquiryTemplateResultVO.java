/*
 * Holds a template's id, name, parent id, type, status and minCost, and sorts by type through
 * compareTo. toString prints only id, name, type and status.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class InquiryTemplateResultVO implements Serializable, Comparable<InquiryTemplateResultVO> {

    public static final int TYPE_INQUIRY_INTERLLI = 1;
    public static final int TYPE_INQUIRY_DEFAULT = 2;
    public static final int TYPE_INQUIRY_CUSTOM = 3;

    private String iteId;
    private String iteName;
    private String iteParentId;
    private Integer iteType;
    private Integer iteStatus;
    private Integer minCost;

    public String getIteId() {
        return iteId;
    }

    public String getIteName() {
        return iteName;
    }

    public String getIteParentId() {
        return iteParentId;
    }

    public Integer getIteStatus() {
        return iteStatus;
    }

    public Integer getIteType() {
        return iteType;
    }

    public Integer getMinCost() {
        return minCost;
    }

    public void setIteId(String iteId) {
        this.iteId = iteId;
    }

    public void setIteName(String iteName) {
        this.iteName = iteName;
    }

    public void setIteParentId(String iteParentId) {
        this.iteParentId = iteParentId;
    }

    public void setIteStatus(Integer iteStatus) {
        this.iteStatus = iteStatus;
    }

    public void setIteType(Integer iteType) {
        this.iteType = iteType;
    }

    public void setMinCost(Integer minCost) {
        this.minCost = minCost;
    }

    @Override
    public String toString() {
        return "InquiryTemplateResultVO{" +
                "iteId=" + iteId +
                ", iteName='" + iteName + '\'' +
                ", iteType=" + iteType +
                ", iteStatus=" + iteStatus +
                '}';
    }

    /**
     * Orders ascending by iteType, so type 1 against type 3 returns -1 and 1 sorts first. Equal
     * types and a null argument both return 0. Both iteType values are unboxed, so each must be
     * set before comparing.
     */
    @Override
    public int compareTo(InquiryTemplateResultVO vo) {
        if(vo!=null){
            if(getIteType()>vo.getIteType()){
                return 1;
            }else if(getIteType()<vo.getIteType()){
                return -1;
            }else{
                return 0;
            }
        }else{
            return 0;
        }
    }
}
