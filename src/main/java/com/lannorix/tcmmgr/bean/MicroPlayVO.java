/*
 * Describes one audio course item to play: its id, title, cover image URL, audio URL and a current
 * position. Setters and getters pass values through unchanged, and toString prints all five
 * fields.
 */
package com.lannorix.tcmmgr.bean;

public class MicroPlayVO {
    private String courseId;
    private String voiceUrl;
    private String courseTitle;
    private String coverImageUrl;
    /**
     * A primitive int, so an item never given a position reads 0. The class sets no unit or range
     * for it.
     */
    private int    currentPosition;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    @Override
    public String toString() {
        // Strings are quoted, and a null one prints as null.
        return "MicroPlayVO{" +
                "courseId='" + courseId + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", courseTitle='" + courseTitle + '\'' +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", currentPosition=" + currentPosition +
                '}';
    }
}
