/*
 * Holds one set of consultation settings: an open flag, a time value and its price, two counts,
 * and a template id and name, all passed through getters and setters without checks. The numeric
 * fields are primitives, so unset values read as 0, while the two template fields read null. The
 * class stores values only and computes nothing from them.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class ConsultSettingVO implements Serializable {

    /**
     * An int rather than a boolean, so any integer can be stored. The class does not restrict it
     * to particular values.
     */
    private int consultationTimeOpen;
    private int consultationTime;
    /**
     * Kept separate from consultationTime. No product or per-unit figure is derived from the two
     * here.
     */
    private int consultationTimePrice;
    private int consultationFreeUserCount;
    private int consultationPayCount;
    /**
     * The template id and name are stored independently, and setting one never updates the other.
     * A caller switching templates must set both.
     */
    private String consultationTemplateId;
    private String consultationTemplateName;

    public int getConsultationFreeUserCount() {
        return consultationFreeUserCount;
    }

    public int getConsultationPayCount() {
        return consultationPayCount;
    }

    public String getConsultationTemplateId() {
        return consultationTemplateId;
    }

    public String getConsultationTemplateName() {
        return consultationTemplateName;
    }

    public int getConsultationTime() {
        return consultationTime;
    }

    public int getConsultationTimeOpen() {
        return consultationTimeOpen;
    }

    public int getConsultationTimePrice() {
        return consultationTimePrice;
    }

    public void setConsultationFreeUserCount(int consultationFreeUserCount) {
        this.consultationFreeUserCount = consultationFreeUserCount;
    }

    public void setConsultationPayCount(int consultationPayCount) {
        this.consultationPayCount = consultationPayCount;
    }

    public void setConsultationTemplateId(String consultationTemplateId) {
        this.consultationTemplateId = consultationTemplateId;
    }

    public void setConsultationTemplateName(String consultationTemplateName) {
        this.consultationTemplateName = consultationTemplateName;
    }

    public void setConsultationTime(int consultationTime) {
        this.consultationTime = consultationTime;
    }

    public void setConsultationTimeOpen(int consultationTimeOpen) {
        this.consultationTimeOpen = consultationTimeOpen;
    }

    public void setConsultationTimePrice(int consultationTimePrice) {
        this.consultationTimePrice = consultationTimePrice;
    }

    /**
     * Concatenates the fields in declaration order and quotes only the two template strings. A
     * null template therefore prints as 'null'.
     */
    @Override
    public String toString() {
        return "ConsultSettingVO{" +
                "consultationTimeOpen=" + consultationTimeOpen +
                ", consultationTime=" + consultationTime +
                ", consultationTimePrice=" + consultationTimePrice +
                ", consultationFreeUserCount=" + consultationFreeUserCount +
                ", consultationPayCount=" + consultationPayCount +
                ", consultationTemplateId='" + consultationTemplateId + '\'' +
                ", consultationTemplateName='" + consultationTemplateName + '\'' +
                '}';
    }
}
