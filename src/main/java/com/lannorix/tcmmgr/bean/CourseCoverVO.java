/*
 * Carries the summary of one course for list display: a numeric course id, a string doctor-side
 * id, an image URL, a title, three counters and an originality flag, each with a plain getter and
 * setter. It has no logic: the counters are primitive ints that read 0 until set, and the flag
 * reads false.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class CourseCoverVO implements Serializable {

    private int courseId;
    private String drId;
    private String courseImageUrl;
    private String courseTitle;
    /**
     * The play, like and experience counters are set from outside. Nothing here increments them or
     * keeps them non-negative.
     */
    private int playCount;
    private int likeCount;
    private int experienceCount;
    /**
     * As a primitive boolean, its read accessor is isOriginal, so JavaBeans-style mappers expose
     * the property under the name original.
     */
    private boolean original;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getDrId() {
        return drId;
    }

    public int getExperienceCount() {
        return experienceCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setExperienceCount(int experienceCount) {
        this.experienceCount = experienceCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    /**
     * Quotes the string fields and prints the counters and flag raw, in declaration order.
     */
    @Override
    public String toString() {
        return "CourseCoverVO{" +
                "courseId=" + courseId +
                ", drId='" + drId + '\'' +
                ", courseImageUrl='" + courseImageUrl + '\'' +
                ", courseTitle='" + courseTitle + '\'' +
                ", playCount=" + playCount +
                ", likeCount=" + likeCount +
                ", experienceCount=" + experienceCount +
                ", original=" + original +
                '}';
    }
}
