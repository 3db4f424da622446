/*
 * A Serializable bean for a time-bounded promotional image, with an id, an image string, and start
 * and end values kept as long numbers. The block comment in the class body shows the JSON keys the
 * field names match, with 0 and "string" as sample values.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * Turns off unused-symbol warnings for every member of this class.
 */
@SuppressWarnings("unused")
public class PharmacyBannerBgVO implements Serializable {
     /*
    "activityPropellingEnd": 0,
    "activityPropellingId": "string",
    "activityPropellingImage": "string",
    "activityPropellingStart": 0
    */

    private long activityPropellingEnd;
    private String activityPropellingId;
    private String activityPropellingImage;
    /**
     * Both bounds are longs, so values past the int range fit; the class does not check that start
     * comes before end.
     */
    private long activityPropellingStart;

    public long getActivityPropellingEnd() {
        return activityPropellingEnd;
    }

    public String getActivityPropellingId() {
        return activityPropellingId;
    }

    public String getActivityPropellingImage() {
        return activityPropellingImage;
    }

    public long getActivityPropellingStart() {
        return activityPropellingStart;
    }

    public void setActivityPropellingEnd(long activityPropellingEnd) {
        this.activityPropellingEnd = activityPropellingEnd;
    }

    public void setActivityPropellingId(String activityPropellingId) {
        this.activityPropellingId = activityPropellingId;
    }

    public void setActivityPropellingImage(String activityPropellingImage) {
        this.activityPropellingImage = activityPropellingImage;
    }

    public void setActivityPropellingStart(long activityPropellingStart) {
        this.activityPropellingStart = activityPropellingStart;
    }

    @Override
    public String toString() {
        // Prints the id first and start before end, an order that differs from the field
        // declarations.
        return "PharmacyBannerBgVO{" +
                "activityPropellingId='" + activityPropellingId + '\'' +
                ", activityPropellingStart=" + activityPropellingStart +
                ", activityPropellingEnd=" + activityPropellingEnd +
                ", activityPropellingImage='" + activityPropellingImage + '\'' +
                '}';
    }
}
