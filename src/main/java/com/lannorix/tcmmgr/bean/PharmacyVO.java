/*
 * A Serializable description of one pharmacy plus one custom field, isChosen, that marks a
 * selection. The other fields are boxed Integers and Strings, so missing values stay null rather
 * than turning into 0. TYPE_SUPPORT_YES and TYPE_SUPPORT_NO give the 1 and 2 codes that the
 * two-valued flag fields use. isChosen starts false and changes only through setChosen.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class PharmacyVO implements Serializable {
    /**
     * When comparing a flag such as phySelfSupport against these with ==, Java unboxes the
     * Integer, and a null flag then throws NullPointerException. Check for null first or use
     * equals.
     */
    public static final int TYPE_SUPPORT_YES = 1;
    public static final int TYPE_SUPPORT_NO = 2;

    private Integer exclusiveFlag;//是否已选药房
    private String phyDescription;//药店介绍
    private Integer phyId;//药房id
    private String phyName;//药房名称
    private String phyPrompt;//药店提示
    private Integer phySelfSupport;//是否自营  1-自营  2-非自营
    private Integer phySupportInvoice;//是否开具发票  1-开具  2-不开具
    private Integer recommendLevel;//推荐等级


    //自定义字段
    private boolean isChosen = false;//是否选中

    public PharmacyVO() {
    }

    public Integer getExclusiveFlag() {
        return exclusiveFlag;
    }

    public String getPhyDescription() {
        return phyDescription;
    }

    public Integer getPhyId() {
        return phyId;
    }

    public String getPhyName() {
        return phyName;
    }

    public String getPhyPrompt() {
        return phyPrompt;
    }

    public Integer getPhySelfSupport() {
        return phySelfSupport;
    }

    public Integer getPhySupportInvoice() {
        return phySupportInvoice;
    }

    public Integer getRecommendLevel() {
        return recommendLevel;
    }

    /**
     * The pair isChosen and setChosen makes bean tools see a boolean property named chosen, not
     * isChosen.
     */
    public boolean isChosen() {
        return isChosen;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }

    public void setExclusiveFlag(Integer exclusiveFlag) {
        this.exclusiveFlag = exclusiveFlag;
    }

    public void setPhyDescription(String phyDescription) {
        this.phyDescription = phyDescription;
    }

    public void setPhyId(Integer phyId) {
        this.phyId = phyId;
    }

    public void setPhyName(String phyName) {
        this.phyName = phyName;
    }

    public void setPhyPrompt(String phyPrompt) {
        this.phyPrompt = phyPrompt;
    }

    public void setPhySelfSupport(Integer phySelfSupport) {
        this.phySelfSupport = phySelfSupport;
    }

    public void setPhySupportInvoice(Integer phySupportInvoice) {
        this.phySupportInvoice = phySupportInvoice;
    }

    public void setRecommendLevel(Integer recommendLevel) {
        this.recommendLevel = recommendLevel;
    }

    @Override
    public String toString() {
        // Includes the custom isChosen flag alongside the pharmacy fields.
        return "PharmacyVO{" +
                "phyId=" + phyId +
                ", phyName='" + phyName + '\'' +
                ", phyDescription='" + phyDescription + '\'' +
                ", phySupportInvoice=" + phySupportInvoice +
                ", phySelfSupport=" + phySelfSupport +
                ", recommendLevel=" + recommendLevel +
                ", exclusiveFlag=" + exclusiveFlag +
                ", isChosen=" + isChosen +
                '}';
    }
}
