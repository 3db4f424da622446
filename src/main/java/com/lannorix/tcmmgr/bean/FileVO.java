/*
 * Holds one file's URL string and a long createDate, which stays 0 until set. It is Serializable
 * so the FileVO lists inside FileResultVO can be serialized.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class FileVO implements Serializable {

    private static final long serialVersionUID = -3537484735022700339L;

    private long createDate;

    private String fileUrl;

    public long getCreateDate() {
        return createDate;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
