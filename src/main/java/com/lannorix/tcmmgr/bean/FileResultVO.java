/*
 * Groups files under one month string as a serializable holder whose FileVO list is stored and
 * returned as the same reference, without copying.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class FileResultVO implements Serializable {

    private static final long serialVersionUID = 337682779716756235L;

    private String month;

    private List<FileVO> fileList;

    public List<FileVO> getFileList() {
        return fileList;
    }

    public String getMonth() {
        return month;
    }

    public void setFileList(List<FileVO> fileList) {
        this.fileList = fileList;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
