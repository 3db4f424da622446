/*
 * Holds one course experience entry: a table id, text content, an integer type, an images value, a
 * consilia id and a hide-picture value. Unlike the VO classes in this package, it does not
 * implement Serializable, so it cannot pass through Java serialization as is.
 */
package com.lannorix.tcmmgr.bean;

public class CourseExperience {

    private String coursesTableId;
    private String content;
    private int type;
    /**
     * A single String, not a list. Any packing of several images into it is left to whoever sets
     * it.
     */
    private String images;
    private String consiliaId;
    /**
     * A String rather than a boolean, so the class does not limit it to two values.
     */
    private String hidePicture;

    public String getConsiliaId() {
        return consiliaId;
    }

    public String getContent() {
        return content;
    }

    public String getCoursesTableId() {
        return coursesTableId;
    }

    public String getHidePicture() {
        return hidePicture;
    }

    public String getImages() {
        return images;
    }

    public int getType() {
        return type;
    }

    public void setConsiliaId(String consiliaId) {
        this.consiliaId = consiliaId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoursesTableId(String coursesTableId) {
        this.coursesTableId = coursesTableId;
    }

    public void setHidePicture(String hidePicture) {
        this.hidePicture = hidePicture;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Quotes every string field and prints type raw. Unset strings appear as 'null'.
     */
    @Override
    public String toString() {
        return "CourseExperience{" +
                "coursesTableId='" + coursesTableId + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", images='" + images + '\'' +
                ", consiliaId='" + consiliaId + '\'' +
                ", hidePicture='" + hidePicture + '\'' +
                '}';
    }
}
