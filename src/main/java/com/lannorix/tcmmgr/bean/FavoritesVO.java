/*
 * Holds one favourites entry: its content, title, type code, creation time and play or read count,
 * with plain accessors and a toString that prints every field for logging.
 */
package com.lannorix.tcmmgr.bean;

public class FavoritesVO {

    private String webFavoritesContent;
    private int webFavoritesType;
    private String webFavoritesTitle;
    /**
     * createDate and playOrReadCount are longs, so they can hold values above 2147483647. Both
     * read 0 until their setters run, with no other default.
     */
    private long createDate;
    private long playOrReadCount;

    @Override
    public String toString() {
        return "FavoritesVO{" +
                "webFavoritesContent='" + webFavoritesContent + '\'' +
                ", webFavoritesType=" + webFavoritesType +
                ", webFavoritesTitle='" + webFavoritesTitle + '\'' +
                ", createDate=" + createDate +
                ", playOrReadCount=" + playOrReadCount +
                '}';
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getPlayOrReadCount() {
        return playOrReadCount;
    }

    public String getWebFavoritesContent() {
        return webFavoritesContent;
    }

    public String getWebFavoritesTitle() {
        return webFavoritesTitle;
    }

    public int getWebFavoritesType() {
        return webFavoritesType;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setPlayOrReadCount(long playOrReadCount) {
        this.playOrReadCount = playOrReadCount;
    }

    public void setWebFavoritesContent(String webFavoritesContent) {
        this.webFavoritesContent = webFavoritesContent;
    }

    public void setWebFavoritesTitle(String webFavoritesTitle) {
        this.webFavoritesTitle = webFavoritesTitle;
    }

    public void setWebFavoritesType(int webFavoritesType) {
        this.webFavoritesType = webFavoritesType;
    }
}
