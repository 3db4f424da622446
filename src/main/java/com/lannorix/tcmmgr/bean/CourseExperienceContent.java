/*
 * Holds the text of a comment on a course experience, together with the experience id it belongs
 * to and a parent comment id, through plain getters and setters. Nothing checks that the ids exist
 * or that the parent belongs to the same experience. The class also accepts a null parent id.
 */
package com.lannorix.tcmmgr.bean;

public class CourseExperienceContent {

    private String content;
    private String courseExperienceId;
    private String parentCourseExperienceCommentId;

    public String getContent() {
        return content;
    }

    public String getCourseExperienceId() {
        return courseExperienceId;
    }

    public String getParentCourseExperienceCommentId() {
        return parentCourseExperienceCommentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseExperienceId(String courseExperienceId) {
        this.courseExperienceId = courseExperienceId;
    }

    public void setParentCourseExperienceCommentId(String parentCourseExperienceCommentId) {
        this.parentCourseExperienceCommentId = parentCourseExperienceCommentId;
    }

    @Override
    public String toString() {
        return "CourseExperienceContent{" +
                "content='" + content + '\'' +
                ", courseExperienceId='" + courseExperienceId + '\'' +
                ", parentCourseExperienceCommentId='" + parentCourseExperienceCommentId + '\'' +
                '}';
    }
}
