/*
 * Bundles a type code, a name, experience, parent-comment and table ids, and a list of path
 * strings so they can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with matching types, because a
 * Parcel stores no field names. The framework rebuilds instances through the CREATOR field, which
 * calls the Parcel constructor.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseInfo implements Parcelable {
    private int type;
    private String name;
    private String courseExperienceId;
    private String parentCourseExperienceCommentId;
    private String coursesTableId;
    private List<String> paths;

    /**
     * Leaves type at 0 and all references null. Callers then fill the object through the setters.
     */
    public CourseInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: one int, four strings, then the string
     * list. Swapping any two reads would put values into the wrong fields without raising an
     * error.
     */
    protected CourseInfo(Parcel in) {
        type = in.readInt();
        name = in.readString();
        courseExperienceId = in.readString();
        parentCourseExperienceCommentId = in.readString();
        coursesTableId = in.readString();
        // Builds a fresh ArrayList from the parcel, so the restored list is not the instance that
        // was written. A list written as null comes back as null.
        paths = in.createStringArrayList();
    }

    /**
     * Parcelable requires a public static field named CREATOR. The framework looks it up by that
     * name, so renaming it breaks unparceling.
     */
    public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
        @Override
        public CourseInfo createFromParcel(Parcel in) {
            return new CourseInfo(in);
        }

        @Override
        public CourseInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new CourseInfo[size];
        }
    };

    public String getCourseExperienceId() {
        return courseExperienceId;
    }

    public String getCoursesTableId() {
        return coursesTableId;
    }

    public String getName() {
        return name;
    }

    public String getParentCourseExperienceCommentId() {
        return parentCourseExperienceCommentId;
    }

    public List<String> getPaths() {
        return paths;
    }

    public int getType() {
        return type;
    }

    public void setCourseExperienceId(String courseExperienceId) {
        this.courseExperienceId = courseExperienceId;
    }

    public void setCoursesTableId(String coursesTableId) {
        this.coursesTableId = coursesTableId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCourseExperienceCommentId(String parentCourseExperienceCommentId) {
        this.parentCourseExperienceCommentId = parentCourseExperienceCommentId;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CourseInfo{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", courseExperienceId='" + courseExperienceId + '\'' +
                ", parentCourseExperienceCommentId='" + parentCourseExperienceCommentId + '\'' +
                ", coursesTableId='" + coursesTableId + '\'' +
                ", paths=" + paths +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format. Any new field must be written here and read in the
        // constructor at the same position.
        parcel.writeInt(type);
        parcel.writeString(name);
        parcel.writeString(courseExperienceId);
        parcel.writeString(parentCourseExperienceCommentId);
        parcel.writeString(coursesTableId);
        // writeStringList accepts a null list and records it, so the reader restores null.
        parcel.writeStringList(paths);
    }
}
