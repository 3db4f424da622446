/*
 * Records who wrote a reply: the name to show and a type code meant to be compared with the two
 * constants declared here.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class DynamicReplyVO implements Serializable {

    public static final int REPLY_TYPE_PATIENT = 1;//Reply from a patient
    public static final int REPLY_TYPE_DOCTOR  = 2;//Reply from a doctor

    private String replyName;
    /**
     * Defaults to 0, which matches neither REPLY_TYPE_PATIENT nor REPLY_TYPE_DOCTOR, so an unset
     * reply belongs to no known type; setReplyType accepts any int.
     */
    private int    replyType;

    public String getReplyName() {
        return replyName;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    @Override
    public String toString() {
        return "DynamicReplyVO{" +
                "replyType=" + replyType +
                ", replyName='" + replyName + '\'' +
                '}';
    }
}
