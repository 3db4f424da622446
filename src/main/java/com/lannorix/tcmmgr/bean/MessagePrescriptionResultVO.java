/*
 * Returns the outcome of creating a prescription message: the message id, the prescription image
 * URL, its status, a creation time and the theme id. Its only constructor sets all five values,
 * and the setters can change any of them afterwards.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class MessagePrescriptionResultVO implements Serializable {
    private static final long serialVersionUID = 3120702400322580259L;

    private Integer messageId;
    private String  imageUrl;//电子处方图片
    private Integer status;//处方单状态
    private long createDate;

    private Integer themeId;

    /**
     * Declaring this constructor removes Java's implicit no-argument one. Code that builds
     * instances without arguments, such as reflective binders, cannot create this class.
     */
    public MessagePrescriptionResultVO(Integer messageId, String imageUrl, Integer status, long createDate, Integer themeId) {
        this.messageId = messageId;
        this.imageUrl = imageUrl;
        this.status = status;
        this.createDate = createDate;
        this.themeId = themeId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setThemeId(Integer themeId) {
        this.themeId = themeId;
    }

}
