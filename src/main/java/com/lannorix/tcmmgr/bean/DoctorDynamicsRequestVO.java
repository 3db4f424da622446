/*
 * Request bean for publishing a dynamics post: title, content, a type code, an image array, a
 * notice flag, a remark and a string of mentioned app ids. Accessors store and return values as
 * given, and toString prints every field with the images spelled out.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.Arrays;

public class DoctorDynamicsRequestVO implements Serializable {

    private static final long serialVersionUID = -6948724049412124328L;

    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 1：图文  ；  2：视频
     */
    private Integer type;
    /**
     * 图片
     */
    private String[] images;
    /**
     * 1:要提醒;0: 不需要提醒
     */
    private Integer notice;
    /**
     * 备注
     */
    private String remark;
    /**
     * @某人
     */
    private String appIds;

    public String getAppIds() {
        return appIds;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored array itself, so a caller who changes its elements changes this request
     * too.
     */
    public String[] getImages() {
        return images;
    }

    public Integer getNotice() {
        return notice;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setAppIds(String appIds) {
        this.appIds = appIds;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's array reference without copying it, so later edits by the caller show
     * through.
     */
    public void setImages(String[] images) {
        this.images = images;
    }

    public void setNotice(Integer notice) {
        this.notice = notice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Arrays.toString prints the image entries, for example [a, b], or null when images is null;
     * plain concatenation would print only the array's type and hash.
     */
    @Override
    public String toString() {
        return "DoctorDynamicsRequestVO{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", images=" + Arrays.toString(images) +
                ", notice=" + notice +
                ", remark='" + remark + '\'' +
                ", appIds='" + appIds + '\'' +
                '}';
    }
}
