/*
 * Request bean for posting a comment on a dynamics entry: the dynamics id, the comment text and a
 * comment id, each a plain string set and read through accessors with no checks, so any of them
 * may be null.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class DoctorDynamicsCommentRequestVO implements Serializable {


    private static final long serialVersionUID = 5211765067544499785L;

    /**
     * 动态回复id
     */
    private String commentId;
    /**
     * 评论内容
     */
    private String content;
    /**
     * 动态id
     */
    private String dynamicsId;

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getDynamicsId() {
        return dynamicsId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicsId(String dynamicsId) {
        this.dynamicsId = dynamicsId;
    }
}
