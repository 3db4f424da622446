/*
 * Returns the id and creation time of a saved message. Both are Integer and stay null until set;
 * there is no constructor logic and no checking.
 */
package com.lannorix.tcmmgr.bean;

public class MessageResultVO {
    private Integer createDate;
    private Integer messageId;

    public Integer getCreateDate() {
        return createDate;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public void setCreateDate(Integer createDate) {
        this.createDate = createDate;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }
}
