/*
 * Holds one saved article or web page: the same title, content and type as the request form plus
 * an id and a creation time. It is a mutable holder with plain getters and setters and a toString
 * that prints all five fields.
 */
package com.lannorix.tcmmgr.bean;

public class DoctorWebFavoritesVO {

    /**
     * Primitive long, so an unset value reads 0 rather than null; nothing here fixes or converts
     * its unit.
     */
    private long    createDate; //Establishment time
    private String  webFavoritesContent; // Article/web page content
    /**
     * Boxed Integer id that is null until set; the request form has no id field at all.
     */
    private Integer webFavoritesId; // Article/web page id
    private String  webFavoritesTitle; // Article/web page name
    private Integer webFavoritesType; // Article type: 0: None 1: Teaching comparison 2: Experience sharing 3: Disease introduction 4: High-quality documents

    public long getCreateDate() {
        return createDate;
    }

    public String getWebFavoritesContent() {
        return webFavoritesContent;
    }

    public Integer getWebFavoritesId() {
        return webFavoritesId;
    }

    public String getWebFavoritesTitle() {
        return webFavoritesTitle;
    }

    public Integer getWebFavoritesType() {
        return webFavoritesType;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setWebFavoritesContent(String webFavoritesContent) {
        this.webFavoritesContent = webFavoritesContent;
    }

    public void setWebFavoritesId(Integer webFavoritesId) {
        this.webFavoritesId = webFavoritesId;
    }

    public void setWebFavoritesTitle(String webFavoritesTitle) {
        this.webFavoritesTitle = webFavoritesTitle;
    }

    public void setWebFavoritesType(Integer webFavoritesType) {
        this.webFavoritesType = webFavoritesType;
    }

    @Override
    public String toString() {
        // Prints createDate, id and type before the two text fields. The content is printed in
        // full, so a long article body makes a long string.
        return "DoctorWebFavoritesVO{" +
                "createDate=" + createDate +
                ", webFavoritesId=" + webFavoritesId +
                ", webFavoritesType=" + webFavoritesType +
                ", webFavoritesContent='" + webFavoritesContent + '\'' +
                ", webFavoritesTitle='" + webFavoritesTitle + '\'' +
                '}';
    }
}
