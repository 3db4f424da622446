/*
 * Carries the title, content and type code of an article or web page to be saved, in a mutable
 * holder whose setters and getters store and return each value unchanged.
 */
package com.lannorix.tcmmgr.bean;

public class DoctorWebFavoritesRequestVO {

    private String  webFavoritesContent; //Article/web page content
    /**
     * Boxed Integer, so the type can be left null as distinct from 0; codes outside 0 to 4 are not
     * rejected.
     */
    private Integer webFavoritesType; //Article type: 0: None 1: Teaching comparison 2: Experience sharing 3: Disease introduction 4: High-quality documents
    private String  webFavoritesTitle; // Article/web page name

    public String getWebFavoritesContent() {
        return webFavoritesContent;
    }

    public String getWebFavoritesTitle() {
        return webFavoritesTitle;
    }

    public Integer getWebFavoritesType() {
        return webFavoritesType;
    }

    public void setWebFavoritesContent(String webFavoritesContent) {
        this.webFavoritesContent = webFavoritesContent;
    }

    public void setWebFavoritesTitle(String webFavoritesTitle) {
        this.webFavoritesTitle = webFavoritesTitle;
    }

    public void setWebFavoritesType(Integer webFavoritesType) {
        this.webFavoritesType = webFavoritesType;
    }

    @Override
    public String toString() {
        // Prints content, type and title; a null type prints as webFavoritesType=null, and a null
        // String prints as 'null' inside quotes.
        return "DoctorWebFavoritesRequestVO{" +
                "webFavoritesContent='" + webFavoritesContent + '\'' +
                ", webFavoritesType=" + webFavoritesType +
                ", webFavoritesTitle='" + webFavoritesTitle + '\'' +
                '}';
    }
}
