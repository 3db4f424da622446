/*
 * Holds one message result: an Integer message id, content text, an Integer status, a long
 * creation date and an Integer themeId. The only constructor takes all five values, so there is no
 * no-arg way to build one, and the setters can still change each field afterwards.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class MessageEPrescriptionResultVO implements Serializable {

    private static final long serialVersionUID = 3120702400322580259L;

    private Integer messageId;
    private String content;
    private Integer status;
    private long createDate;
    private Integer themeId;

    /**
     * The wrapper parameters accept null, but createDate is a primitive and must be given as a
     * number.
     */
    public MessageEPrescriptionResultVO(Integer messageId, String content, Integer status, long createDate, Integer themeId) {
        // Calls the no-arg constructor of Object, which Java would insert anyway if this line were
        // removed.
        super();
        this.messageId = messageId;
        this.content = content;
        this.status = status;
        this.createDate = createDate;
        this.themeId = themeId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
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
