/*
 * Holds one item of a mixed news result: string ids, title, cover URL, author and content, a long
 * createTime, and int type codes and counts. It is a plain serializable bean, filled and read
 * through setters and getters, with no logic of its own.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a member changes it, and earlier serialized forms then fail to deserialize.
 */
public class HeadlineNewsMixResultVO implements Serializable {

    private String sourceId;
    private String title;
    private String coverImageUrl;
    private long createTime;
    private int sourceType;
    private int commentCount;
    private int hnsType;
    private String author;
    /**
     * The counts and type codes are primitive ints, so a value never set reads as 0, the same as a
     * real 0.
     */
    private int actionCount;
    private String content;

    public int getActionCount() {
        return actionCount;
    }

    public String getAuthor() {
        return author;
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

    public long getCreateTime() {
        return createTime;
    }

    public int getHnsType() {
        return hnsType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHnsType(int hnsType) {
        this.hnsType = hnsType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
