/*
 * Carries a message a client asks to send: its category, text content, images, theme id and user
 * id. All five pass through setters and getters unchanged.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * @类名:MessageRequestVO
 * @描述:消息操作Vo
 *
 */
public class MessageRequestVO implements Serializable {
    private static final long serialVersionUID = -892652436203662401L;

    private Integer    category; //消息类别
    private String     content; //消息内容
    /**
     * The array is held by reference, and the getter hands back that same array, so callers can
     * alter its elements in place. It is null until setImages is called.
     */
    private String[]   images;  //图片
    private Integer    themeId; //消息主题id
    private String     userId;  //用户id

    public Integer getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String[] getImages() {
        return images;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setThemeId(Integer themeId) {
        this.themeId = themeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
