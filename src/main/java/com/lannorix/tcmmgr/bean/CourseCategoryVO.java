/*
 * Represents one node of a course-category tree. Each instance carries its id, name, parent id and
 * sort index, and its children list holds nested instances of the same type. A tree can come
 * either from filled children lists or from parent ids that point at other nodes' ids. The class
 * builds neither and does not check that the two agree.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class CourseCategoryVO implements Serializable {

    private List<CourseCategoryVO> children;
    /**
     * These number fields are Integer wrappers, so an unset value is null rather than 0. Unboxing
     * a null getter result into an int throws NullPointerException.
     */
    private Integer courseCategoryId;
    private String courseCategoryName;
    private Integer courseCategoryParentId;
    private Integer sortIndex;

    public List<CourseCategoryVO> getChildren() {
        return children;
    }

    public Integer getCourseCategoryId() {
        return courseCategoryId;
    }

    public String getCourseCategoryName() {
        return courseCategoryName;
    }

    public Integer getCourseCategoryParentId() {
        return courseCategoryParentId;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setChildren(List<CourseCategoryVO> children) {
        this.children = children;
    }

    public void setCourseCategoryId(Integer courseCategoryId) {
        this.courseCategoryId = courseCategoryId;
    }

    public void setCourseCategoryName(String courseCategoryName) {
        this.courseCategoryName = courseCategoryName;
    }

    public void setCourseCategoryParentId(Integer courseCategoryParentId) {
        this.courseCategoryParentId = courseCategoryParentId;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Printing children calls each child's toString in turn, so the text covers the whole subtree
     * under this node. A node reachable from its own children would recurse without end.
     */
    @Override
    public String toString() {
        return "CourseCategoryVO{" +
                "children=" + children +
                ", courseCategoryId=" + courseCategoryId +
                ", courseCategoryName='" + courseCategoryName + '\'' +
                ", courseCategoryParentId=" + courseCategoryParentId +
                ", sortIndex=" + sortIndex +
                '}';
    }
}
