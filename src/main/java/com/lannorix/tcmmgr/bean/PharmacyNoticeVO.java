/*
 * A Serializable notice holding an image string and start and end times as longs, named to match
 * the JSON keys shown in the block comment.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class PharmacyNoticeVO implements Serializable {
     /*
    "endDatetime": 0,
    "imgNameUrl": "string",
    "startDatetime": 0
    */

    private long endDatetime;
    private String imgNameUrl;
    private long startDatetime;

    /**
     * Leaves imgNameUrl null and both times at 0.
     */
    public PharmacyNoticeVO() {
    }

    public long getEndDatetime() {
        return endDatetime;
    }

    public String getImgNameUrl() {
        return imgNameUrl;
    }

    public long getStartDatetime() {
        return startDatetime;
    }

    public void setEndDatetime(long endDatetime) {
        this.endDatetime = endDatetime;
    }

    public void setImgNameUrl(String imgNameUrl) {
        this.imgNameUrl = imgNameUrl;
    }

    public void setStartDatetime(long startDatetime) {
        this.startDatetime = startDatetime;
    }

    @Override
    public String toString() {
        // Lists all three fields, with the image string quoted.
        return "PharmacyNoticeVO{" +
                "endDatetime=" + endDatetime +
                ", imgNameUrl='" + imgNameUrl + '\'' +
                ", startDatetime=" + startDatetime +
                '}';
    }
}
