/*
 * Holds the two strings a comment request carries, the headline news id and the comment text. Both
 * stay null until set, and nothing here checks them.
 */
package com.lannorix.tcmmgr.bean;

public class HeadlineNewsCommentRequestVo {

    private String headlineNewsId;
    private String content;

    public String getContent() {
        return content;
    }

    public String getHeadlineNewsId() {
        return headlineNewsId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadlineNewsId(String headlineNewsId) {
        this.headlineNewsId = headlineNewsId;
    }
}
