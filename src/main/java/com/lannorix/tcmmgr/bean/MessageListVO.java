/*
 * Holds one entry of a message list: the sender's id, name, avatar and remark, the message text,
 * images, type and status, its theme, a count, and a flag telling whether the whole chat history
 * has been loaded. Each setter stores its argument as given and each getter returns it; nothing is
 * validated or derived. It is Serializable, so an instance can be written out whole, its images
 * list included, provided that list's implementation is itself serializable.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @类名:MessageListVO
 * @描述:Message列表详情
 *
 */
public class MessageListVO implements Serializable {
    /**
     * A fixed id keeps serialized copies readable after the class is recompiled, as long as field
     * changes stay compatible. Changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = -7970988660058534593L;
    /**
     * countNum is the only primitive numeric field and reads 0 when unset. The other numbers are
     * Integer and read null.
     */
    private int        countNum;
    private Integer    createDatetime;
    private List<String> images;
    private String     msgContent;
    private Integer    msgId;
    private String     msgSenderAvatar;
    private String     msgSenderId;
    private String     msgSenderName;
    private String     msgSenderRemark;
    private Integer    msgStatus;
    private Integer    msgType;
    private Integer    themeId;
    /**
     * Starts false explicitly, the same as the default, and changes only through setIsLoadAll.
     */
    private boolean isLoadAll = false;//是否已经加载完所有聊天信息

    public int getCountNum() {
        return countNum;
    }

    public Integer getCreateDatetime() {
        return createDatetime;
    }

    public List<String> getImages() {
        return images;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public Integer getMsgId() {
        return msgId;
    }

    public String getMsgSenderAvatar() {
        return msgSenderAvatar;
    }

    public String getMsgSenderId() {
        return msgSenderId;
    }

    public String getMsgSenderName() {
        return msgSenderName;
    }

    public String getMsgSenderRemark() {
        return msgSenderRemark;
    }

    public Integer getMsgStatus() {
        return msgStatus;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public boolean isLoadAll() {
        return isLoadAll;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public void setCreateDatetime(Integer createDatetime) {
        this.createDatetime = createDatetime;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * The getter uses the boolean is-prefix form while this setter keeps Is in its name. Bean
     * tools that pair accessors by property name therefore see the getter as loadAll and this
     * setter as isLoadAll.
     */
    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(Integer msgId) {
        this.msgId = msgId;
    }

    public void setMsgSenderAvatar(String msgSenderAvatar) {
        this.msgSenderAvatar = msgSenderAvatar;
    }

    public void setMsgSenderId(String msgSenderId) {
        this.msgSenderId = msgSenderId;
    }

    public void setMsgSenderName(String msgSenderName) {
        this.msgSenderName = msgSenderName;
    }

    public void setMsgSenderRemark(String msgSenderRemark) {
        this.msgSenderRemark = msgSenderRemark;
    }

    public void setMsgStatus(Integer msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public void setThemeId(Integer themeId) {
        this.themeId = themeId;
    }

    @Override
    public String toString() {
        // Fields print in an order unlike the declaration order, ending with images and isLoadAll.
        // Null values show as null.
        return "MessageListVO{" +
                "countNum=" + countNum +
                ", msgId=" + msgId +
                ", msgSenderId='" + msgSenderId + '\'' +
                ", msgSenderName='" + msgSenderName + '\'' +
                ", msgSenderAvatar='" + msgSenderAvatar + '\'' +
                ", msgSenderRemark='" + msgSenderRemark + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", msgType=" + msgType +
                ", msgStatus=" + msgStatus +
                ", createDatetime=" + createDatetime +
                ", themeId=" + themeId +
                ", images=" + images +
                ", isLoadAll=" + isLoadAll +
                '}';
    }
}
