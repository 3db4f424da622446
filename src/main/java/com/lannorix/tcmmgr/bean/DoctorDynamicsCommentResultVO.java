/*
 * Serializable bean for one comment or activity item in a doctor's dynamics feed, carrying the
 * author's name and avatar, the content, a type code, a creation time, a position, the related
 * DoctorDynamicsResultVO and the reply it answers. DoctorDynamicsResultVO in turn holds a list of
 * these comments, so the two classes nest inside each other.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 医生动态列表评论实体
 */
public class DoctorDynamicsCommentResultVO implements Serializable {

    /**
     * Serializing an instance also serializes doctorDynamics and replyInfo when they are non-null,
     * so DynamicReplyVO must be Serializable or writeObject throws NotSerializableException.
     */
    private static final long serialVersionUID = -7237246806178841502L;

    /**
     * 评论id
     */
    private String commentId;
    /**
     * 评论内容
     */
    private String content;
    /**
     * 姓名
     */
    private String name;
    /**
     * 头像
     */
    private String avatarUrl;
    /**
     * 1: 点赞 2:评论回复 3: 知识编辑或者我赞过的内容 4: 档案新增或者我赞过的内容  5：到访  6：其他
     */
    private Integer type;
    /**
     * 创建时间
     */
    private long createDate;
    /**
     * 位置
     */
    private int position;
    /**
     * 医生动态详细信息
     */
    private DoctorDynamicsResultVO doctorDynamics;
    /**
     * 返回被回复的动态Id
     */
    private String refId;
    /**
     * 被回复评论实体
     */
    private DynamicReplyVO replyInfo;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    /**
     * createDate and position are primitives and read 0 when never set, unlike the nullable
     * Integer type.
     */
    public long getCreateDate() {
        return createDate;
    }

    public DoctorDynamicsResultVO getDoctorDynamics() {
        return doctorDynamics;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getRefId() {
        return refId;
    }

    public DynamicReplyVO getReplyInfo() {
        return replyInfo;
    }

    public Integer getType() {
        return type;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDoctorDynamics(DoctorDynamicsResultVO doctorDynamics) {
        this.doctorDynamics = doctorDynamics;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setReplyInfo(DynamicReplyVO replyInfo) {
        this.replyInfo = replyInfo;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Prints doctorDynamics through its own toString, which prints its commentList; call this only
     * when no comment sits inside the commentList of its own doctorDynamics, or the two toString
     * methods keep calling each other.
     */
    @Override
    public String toString() {
        return "DoctorDynamicsCommentResultVO{" +
                "commentId='" + commentId + '\'' +
                ", content='" + content + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", type=" + type +
                ", createDate=" + createDate +
                ", position=" + position +
                ", doctorDynamics=" + doctorDynamics +
                ", refId='" + refId + '\'' +
                ", replyInfo=" + replyInfo +
                '}';
    }
}
