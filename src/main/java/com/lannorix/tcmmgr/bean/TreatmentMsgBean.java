/*
 * Plain holder for a message text, an int status and start and end dates kept as strings, so any
 * date parsing or comparison happens wherever the strings are used. status reads 0 until set, and
 * no values are interpreted here.
 */
package com.lannorix.tcmmgr.bean;

public class TreatmentMsgBean {

    private String content;
    private String endDateStr;
    private String startDateStr;
    private int status;

    public String getContent() {
        return content;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
