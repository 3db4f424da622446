/*
 * Holds one feedback post together with its reply: ids, text, activity and user names, and the
 * post and reply times. It has plain accessors that do no checking, and a toString that prints
 * every field.
 */
package com.lannorix.tcmmgr.bean;

public class FeedBackVo {

    private String actName;
    private String content;
    private String id; //评论id
    /**
     * isReply is kept as a String, not a boolean, so callers compare its text; it is null until
     * set.
     */
    private String isReply;
    /**
     * Both times are longs that default to 0, so a reply time of 0 can simply mean that
     * setReplyDatetime was never called.
     */
    private long postDatetime;
    private String replyContent;
    private long replyDatetime;
    private String userName;

    public String getActName() {
        return actName;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getIsReply() {
        return isReply;
    }

    public long getPostDatetime() {
        return postDatetime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public long getReplyDatetime() {
        return replyDatetime;
    }

    public String getUserName() {
        return userName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsReply(String isReply) {
        this.isReply = isReply;
    }

    public void setPostDatetime(long postDatetime) {
        this.postDatetime = postDatetime;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyDatetime(long replyDatetime) {
        this.replyDatetime = replyDatetime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints id first, then the post fields, then the reply fields, wrapping each String value in
     * single quotes.
     */
    @Override
    public String toString() {
        return "FeedBackVo{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", postDatetime=" + postDatetime +
                ", actName='" + actName + '\'' +
                ", userName='" + userName + '\'' +
                ", isReply='" + isReply + '\'' +
                ", replyContent='" + replyContent + '\'' +
                ", replyDatetime=" + replyDatetime +
                '}';
    }
}
