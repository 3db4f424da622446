/*
 * Serializable wrapper that ties a menu structure (a PublicMenuList) to an app id, plus an Integer
 * wmuId. The only constructor takes the app id, so wmuId and menu start as null until their
 * setters run.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 公众号菜单
 */
public class PublicMenu implements Serializable {

    private Integer wmuId;
    private String appId;
    private PublicMenuList menu;

    /**
     * This is the only constructor, so callers must supply appId up front, even if it is null.
     */
    public PublicMenu(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public PublicMenuList getMenu() {
        return menu;
    }

    public Integer getWmuId() {
        return wmuId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }


    public void setMenu(PublicMenuList menu) {
        this.menu = menu;
    }

    public void setWmuId(Integer wmuId) {
        this.wmuId = wmuId;
    }

    @Override
    public String toString() {
        return "PublicMenu{" +
                "wmuId=" + wmuId +
                ", appId='" + appId + '\'' +
                ", menu=" + menu +
                '}';
    }
}
