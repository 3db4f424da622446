/*
 * Holds one headline news article: id, title, cover URL, content, a long createDate, an Integer
 * type, agree, view and comment counts, and the three boolean flags agreeChoose, viewChoose and
 * favoriteChoose. Setters fill it, getters read it, and toString renders every field for logging.
 * Nothing links the flags to the counts; setting agreeChoose leaves agreeCount unchanged.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class HeadlineNewsResultVO implements Serializable {

    /**
     * Fixed, so serialized copies stay readable after compatible changes to the class instead of
     * the JVM deriving a new id from the class shape.
     */
    private static final long serialVersionUID = -6210362965033982717L;

    private String headlineNewsId;

    private String title;

    private String coverImageUrl;

    private long createDate;

    /**
     * An Integer rather than an int, so it is null when no type was set, and unboxing getType()
     * into an int then throws NullPointerException. The counts and flags default to 0 and false
     * instead.
     */
    private Integer type;

    private String content;

    private int agreeCount;

    private int viewCount;

    private boolean agreeChoose;

    private boolean viewChoose;

    private int commentCount;

    private boolean favoriteChoose;

    public int getAgreeCount() {
        return agreeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getHeadlineNewsId() {
        return headlineNewsId;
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

    public boolean isAgreeChoose() {
        return agreeChoose;
    }

    public boolean isFavoriteChoose() {
        return favoriteChoose;
    }

    public boolean isViewChoose() {
        return viewChoose;
    }

    public void setAgreeChoose(boolean agreeChoose) {
        this.agreeChoose = agreeChoose;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setFavoriteChoose(boolean favoriteChoose) {
        this.favoriteChoose = favoriteChoose;
    }

    public void setHeadlineNewsId(String headlineNewsId) {
        this.headlineNewsId = headlineNewsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setViewChoose(boolean viewChoose) {
        this.viewChoose = viewChoose;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public String toString() {
        return "HeadlineNewsResultVO{" +
                "headlineNewsId='" + headlineNewsId + '\'' +
                ", title='" + title + '\'' +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", createDate=" + createDate +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", agreeCount=" + agreeCount +
                ", viewCount=" + viewCount +
                ", agreeChoose=" + agreeChoose +
                ", viewChoose=" + viewChoose +
                ", commentCount=" + commentCount +
                ", favoriteChoose=" + favoriteChoose +
                '}';
    }
}
