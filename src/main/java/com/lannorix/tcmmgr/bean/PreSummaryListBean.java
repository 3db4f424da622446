/*
 * Holds one row of a pre-consultation list: the patient name, creation and register dates kept as
 * strings, order, prescription and summary ids, a new-data marker, and third-party replies of type
 * FeedbackBean.FeedbackList. Both this class and PreSummaryDetailBean have a String preSumId
 * field.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

/**
 * 预问诊（患者，时间列表）
 */
public class PreSummaryListBean {
    /**
     * A String, so nothing here parses these dates, and sorting rows by this field compares text
     * rather than time.
     */
    private String createDatetime;
    private List<FeedbackBean.FeedbackList> feedBackList;//三方回复
    /**
     * An int marker whose value for an unset row is 0.
     */
    private int isNewData;
    private String odrId;
    private String preSumId;
    private String prescriptionId;
    private String prescriptionType;
    private String registerDate;
    private String usrName;


    public String getCreateDatetime() {
        return createDatetime;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<FeedbackBean.FeedbackList> getFeedBackList() {
        return feedBackList;
    }

    public int getIsNewData() {
        return isNewData;
    }

    public String getOdrId() {
        return odrId;
    }

    public String getPreSumId() {
        return preSumId;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public String getPrescriptionType() {
        return prescriptionType;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setFeedBackList(List<FeedbackBean.FeedbackList> feedBackList) {
        this.feedBackList = feedBackList;
    }

    public void setIsNewData(int isNewData) {
        this.isNewData = isNewData;
    }

    public void setOdrId(String odrId) {
        this.odrId = odrId;
    }

    public void setPreSumId(String preSumId) {
        this.preSumId = preSumId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionType(String prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }
}
