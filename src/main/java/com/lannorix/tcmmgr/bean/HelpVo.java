package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 帮助条目
 */
public class HelpVo implements Serializable {

    private String url;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
