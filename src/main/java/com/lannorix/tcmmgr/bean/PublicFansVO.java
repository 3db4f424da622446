/*
 * Serializable record of one follower of a public account, holding the follower's id, name and
 * avatar and the follow time as a primitive long. Nothing is computed, and toString prints all
 * four fields.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 获取的用户id，名字，头像，与关注时间
 */
public class PublicFansVO implements Serializable {
    private String userId;
    private String userName;
    private String userAvatar;
    /**
     * Because this is a primitive long, an unset time is 0 rather than null, and toString prints
     * the raw number rather than a formatted date.
     */
    private long createDatetime;//关注公众号时间（时间戳）

    public long getCreateDatetime() {
        return createDatetime;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "PublicFansVO{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", createDatetime=" + createDatetime +
                '}';
    }
}
