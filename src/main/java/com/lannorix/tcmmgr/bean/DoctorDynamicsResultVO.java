/*
 * Serializable bean for one dynamics post as returned for display: counts of likes and views,
 * content, creation time, id, image URLs as a list, remark, title, type and the post's comments.
 * Each comment is a DoctorDynamicsCommentResultVO, which can point back to a
 * DoctorDynamicsResultVO, so instances may form a graph rather than a tree.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorDynamicsResultVO implements Serializable {

    /**
     * Java serialization walks commentList too; within one stream it writes each shared or
     * back-referenced object once.
     */
    private static final long serialVersionUID = 3113562193689829206L;

    /**
     * 动态点赞数
     */
    private int agreeCount;
    /**
     * 评论列表
     */
    private List<DoctorDynamicsCommentResultVO> commentList;
    /**
     * 内容
     */
    private String content;
    /**
     * 创建日期
     */
    private long createDate;
    /**
     * 动态id
     */
    private String dynamicsId;
    /**
     * 图片
     */
    private List<String> images;
    /**
     * 备注
     */
    private String remark;
    /**
     * 标题
     */
    private String title;
    /**
     * 类型  1：图文；  2：视频
     */
    private Integer type;
    /**
     * 浏览数
     */
    private int viewCount;

    public int getAgreeCount() {
        return agreeCount;
    }

    /**
     * Returns the list itself, not a copy, or null when it was never set.
     */
    public List<DoctorDynamicsCommentResultVO> getCommentList() {
        return commentList;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getDynamicsId() {
        return dynamicsId;
    }

    public List<String> getImages() {
        return images;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public void setCommentList(List<DoctorDynamicsCommentResultVO> commentList) {
        this.commentList = commentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDynamicsId(String dynamicsId) {
        this.dynamicsId = dynamicsId;
    }

    /**
     * images is a List here, unlike the String array in DoctorDynamicsRequestVO, so code moving
     * values between the two must convert them.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Prints commentList last, and each comment's toString prints its doctorDynamics, so a post
     * whose comments point back to it must not be printed this way.
     */
    @Override
    public String toString() {
        return "DoctorDynamicsResultVO{" +
                "agreeCount=" + agreeCount +
                ", dynamicsId='" + dynamicsId + '\'' +
                ", title='" + title + '\'' +
                ", images=" + images +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", viewCount=" + viewCount +
                ", createDate=" + createDate +
                ", remark='" + remark + '\'' +
                ", commentList=" + commentList +
                '}';
    }
}
