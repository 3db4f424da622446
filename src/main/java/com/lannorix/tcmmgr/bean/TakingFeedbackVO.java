/*
 * Serializable record of one medication feedback questionnaire from a patient. It holds the
 * patient's id and name, the questionnaire date, days of use, the prescription number and type,
 * free-text answers on how the medicine felt and which symptoms improved, persisted or worsened,
 * and a list of picture references. It has no logic: each getter returns exactly what its setter
 * stored.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class TakingFeedbackVO implements Serializable {

    /**
     *  问卷日期
     */
    private String dfbDate;
    /**
     * 用药天数
     */
    private int dfbDays;
    /**
     * 加重症状
     */
    private String dfbDeteriorate;
    /**
     *  服药感受
     */
    private String dfbFeel;
    /**
     * 症状改善
     */
    private String dfbImprove;
    /**
     *问卷图片
     */
    private List<String> dfbPic;
    /**
     *用药时处方编号
     */
    private String dfbPrescription;
    /**
     * 持续症状
     */
    private String dfbSymptom;
    /**
     *处方类型
     */
    private int preType;
    /**
     * 患者ID
     */
    private String usrId;
    /**
     * 患者姓名
     */
    private String usrName;

    public String getDfbDate() {
        return dfbDate;
    }

    /**
     * dfbDays is an int, so a record that was never given a value reads 0, the same as zero days
     * of use.
     */
    public int getDfbDays() {
        return dfbDays;
    }

    public String getDfbDeteriorate() {
        return dfbDeteriorate;
    }

    public String getDfbFeel() {
        return dfbFeel;
    }

    public String getDfbImprove() {
        return dfbImprove;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes pictures
     * changes this record; the list is null until setDfbPic runs.
     */
    public List<String> getDfbPic() {
        return dfbPic;
    }

    public String getDfbPrescription() {
        return dfbPrescription;
    }

    public String getDfbSymptom() {
        return dfbSymptom;
    }

    /**
     * preType, like dfbDays, reads 0 when unset, and no type code is interpreted here.
     */
    public int getPreType() {
        return preType;
    }

    public String getUsrId() {
        return usrId;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setDfbDate(String dfbDate) {
        this.dfbDate = dfbDate;
    }

    public void setDfbDays(int dfbDays) {
        this.dfbDays = dfbDays;
    }

    public void setDfbDeteriorate(String dfbDeteriorate) {
        this.dfbDeteriorate = dfbDeteriorate;
    }

    public void setDfbFeel(String dfbFeel) {
        this.dfbFeel = dfbFeel;
    }

    public void setDfbImprove(String dfbImprove) {
        this.dfbImprove = dfbImprove;
    }

    public void setDfbPic(List<String> dfbPic) {
        this.dfbPic = dfbPic;
    }

    public void setDfbPrescription(String dfbPrescription) {
        this.dfbPrescription = dfbPrescription;
    }

    public void setDfbSymptom(String dfbSymptom) {
        this.dfbSymptom = dfbSymptom;
    }

    public void setPreType(int preType) {
        this.preType = preType;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

}
