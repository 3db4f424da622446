/*
 * Carries the same course fields as CourseCoverVO plus a voice URL, each exposed through a getter
 * and setter. It is a separate class that does not extend CourseCoverVO, so a change to the shared
 * fields has to be made in both. Numeric fields read 0 and the flag reads false until set; string
 * fields read null.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class CourseDetailInfoVO implements Serializable {

    private int courseId;
    private String drId;
    private String courseImageUrl;
    private String courseTitle;
    private int playCount;
    private int likeCount;
    private int experienceCount;
    /**
     * Read through isOriginal, so bean mappers see a property named original, the same as in
     * CourseCoverVO.
     */
    private boolean original;
    /**
     * The only field this type adds over CourseCoverVO. It is a plain string and is not checked as
     * a URL.
     */
    private String voiceUrl;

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

    public String getVoiceUrl() {
        return voiceUrl;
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

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * Same layout as the CourseCoverVO text, with voiceUrl appended last.
     */
    @Override
    public String toString() {
        return "CourseDetailInfoVO{" +
                "courseId=" + courseId +
                ", drId='" + drId + '\'' +
                ", courseImageUrl='" + courseImageUrl + '\'' +
                ", courseTitle='" + courseTitle + '\'' +
                ", playCount=" + playCount +
                ", likeCount=" + likeCount +
                ", experienceCount=" + experienceCount +
                ", original=" + original +
                ", voiceUrl='" + voiceUrl + '\'' +
                '}';
    }
}
