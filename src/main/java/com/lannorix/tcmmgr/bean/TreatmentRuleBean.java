/*
 * Holds one rule entry: a name, a link url and two int flags, redShow and status. The class gives
 * no meaning to the flag values; both read 0 until set, and the link is returned exactly as
 * stored, null included.
 */
package com.lannorix.tcmmgr.bean;

/**
 * 回复规则vo
 */

public class TreatmentRuleBean {
    private String linkUrl;
    private String name;
    private int redShow;
    private int status;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public int getRedShow() {
        return redShow;
    }

    public int getStatus() {
        return status;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedShow(int redShow) {
        this.redShow = redShow;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
