/*
 * Holds one workroom list entry with its title, author, cover, content, counts and per-viewer view
 * and agree flags. It is a serializable bean whose accessors store and return values unchanged.
 * The block comment above the fields records a sample item and gives the type codes 0 original and
 * 1 sort; an unset type reads 0.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class WorkroomCategory implements Serializable {



    /**
     * type : 1      0原创  1 排序
     * headlineNewsId : 1
     * title : 24节气之天文学：立秋与处暑，中国人的二十四节气文化
     * author : 小编
     * coverImageUrl :
     * content : ,内容
     * createDate : 0
     * commentCount : 2433
     * viewCount : 2455
     * agreeCount : 49
     * viewChoose : true
     * agreeChoose : true
     * favoriteChoose :
     */

    private int type;
    /**
     * A String even though the sample value is 1, so ids compare as text: "1" and "01" are
     * different ids.
     */
    private String headlineNewsId;
    private String title;
    private String author;
    private String coverImageUrl;
    private String content;
    /**
     * A plain int; the sample shows 0, which is also what an unset object holds, so the two cannot
     * be told apart.
     */
    private int createDate;
    /**
     * Counts are stored as given; nothing here keeps them non-negative or changes agreeCount when
     * agreeChoose is toggled.
     */
    private int commentCount;
    private int viewCount;
    private int agreeCount;
    private boolean viewChoose;
    private boolean agreeChoose;
    /**
     * Declared as Object, so any value type can be stored; callers must check its runtime type
     * before casting, and it is null until set.
     */
    private Object favoriteChoose;

    public int getAgreeCount() {
        return agreeCount;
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

    public int getCreateDate() {
        return createDate;
    }

    public Object getFavoriteChoose() {
        return favoriteChoose;
    }

    public String getHeadlineNewsId() {
        return headlineNewsId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * The boolean flags use the "is" prefix, so bean tools see properties named agreeChoose and
     * viewChoose; both read false until set.
     */
    public boolean isAgreeChoose() {
        return agreeChoose;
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

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public void setFavoriteChoose(Object favoriteChoose) {
        this.favoriteChoose = favoriteChoose;
    }

    public void setHeadlineNewsId(String headlineNewsId) {
        this.headlineNewsId = headlineNewsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewChoose(boolean viewChoose) {
        this.viewChoose = viewChoose;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
