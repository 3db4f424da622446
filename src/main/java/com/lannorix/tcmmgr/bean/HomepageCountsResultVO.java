/*
 * Holds six Integer counts for a home page as a serializable bean. Each count can be null when
 * absent, and toString prints all six for logging.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class HomepageCountsResultVO implements Serializable {

    private static final long serialVersionUID = 8170370635595794750L;

    /**
     * Every count is an Integer, not an int. A count never set stays null, and unboxing it, as in
     * int n = getFansCount(), throws NullPointerException, so callers must test for null first.
     */
    private Integer addCount;

    private Integer fansCount;

    private Integer patientCount;

    private Integer potentialPatientCount;

    private Integer increaseCount;

    private Integer bannerCount;

    public Integer getAddCount() {
        return addCount;
    }

    public Integer getBannerCount() {
        return bannerCount;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public Integer getIncreaseCount() {
        return increaseCount;
    }

    public Integer getPatientCount() {
        return patientCount;
    }

    public Integer getPotentialPatientCount() {
        return potentialPatientCount;
    }

    public void setAddCount(Integer addCount) {
        this.addCount = addCount;
    }

    public void setBannerCount(Integer bannerCount) {
        this.bannerCount = bannerCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public void setIncreaseCount(Integer increaseCount) {
        this.increaseCount = increaseCount;
    }

    public void setPatientCount(Integer patientCount) {
        this.patientCount = patientCount;
    }

    public void setPotentialPatientCount(Integer potentialPatientCount) {
        this.potentialPatientCount = potentialPatientCount;
    }

    @Override
    public String toString() {
        return "HomepageCountsResultVO{" +
                "addCount=" + addCount +
                ", fansCount=" + fansCount +
                ", patientCount=" + patientCount +
                ", potentialPatientCount=" + potentialPatientCount +
                ", increaseCount=" + increaseCount +
                ", bannerCount=" + bannerCount +
                '}';
    }
}
