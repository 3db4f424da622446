package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * Notice as returned to the client; the fixed serialVersionUID keeps earlier serialized forms
 * readable.
 */
public class DoctorNoticeResultVO implements Serializable {

    private static final long serialVersionUID = 3113562193689829206L;

    private String content; // Content of this notification

    /**
     * Primitive long, so an absent date reads 0 rather than null.
     */
    private long   endDate; // Cancellation date of this notice

    private String noticeId; // Notification ID

    private long   startDate; // Effective date of this notification

    /**
     * An unset status reads 0, which matches none of the listed codes 1, 10 or 11.
     */
    private int    status; // Status of this notification 1:save 10:publish 11:not publish

    public String getContent() {
        return content;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
