/*
 * Serializable record of one quick message: its own id, the id of its category, its text and an
 * int type code, exchanged through getters and setters only. The int fields read 0 until set, and
 * the class gives no meaning to any type value.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 快捷消息
 */

public class ShotcutMessageVO implements Serializable {
    /** 分类ID */
    private int categoryId;
    /** 内容 */
    private String content;
    /** 消息ID */
    private int messageId;
    /** 消息类型 */
    private int type;

    public int getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getType() {
        return type;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
