/*
 * Carousel banner item: id, title, background image URL, location type and display position, with
 * plain accessors and a toString that lists all five fields. It is Serializable, so items can be
 * put in a Bundle or written with Java serialization while the fields stay serializable types.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 图片轮播广告
 */
public class RollAdVO implements Serializable {

    /**
     * aibId : 主键id
     * aibTitle : 标题
     * aibBackgroundImageUrl : 链接
     * aibLocationType : 位置类型：1-小程序首页轮播 2-公众号首页轮播 3-机构关注公众号
     * aibLocationPoint : 显示位置顺序
     */

    private int aibId;
    private String aibTitle;
    private String aibBackgroundImageUrl;
    /**
     * Location-type code; the class comment lists 1, 2 and 3, and nothing here checks the range.
     */
    private int aibLocationType;
    /**
     * Described as display order but held as a string, so any plain string sort puts "10" before
     * "2".
     */
    private String aibLocationPoint;

    public String getAibBackgroundImageUrl() {
        return aibBackgroundImageUrl;
    }

    public int getAibId() {
        return aibId;
    }

    public String getAibLocationPoint() {
        return aibLocationPoint;
    }

    public int getAibLocationType() {
        return aibLocationType;
    }

    public String getAibTitle() {
        return aibTitle;
    }

    public void setAibBackgroundImageUrl(String aibBackgroundImageUrl) {
        this.aibBackgroundImageUrl = aibBackgroundImageUrl;
    }

    public void setAibId(int aibId) {
        this.aibId = aibId;
    }

    public void setAibLocationPoint(String aibLocationPoint) {
        this.aibLocationPoint = aibLocationPoint;
    }

    public void setAibLocationType(int aibLocationType) {
        this.aibLocationType = aibLocationType;
    }

    public void setAibTitle(String aibTitle) {
        this.aibTitle = aibTitle;
    }

    @Override
    public String toString() {
        return "RollAdVO{" +
                "aibId=" + aibId +
                ", aibTitle='" + aibTitle + '\'' +
                ", aibBackgroundImageUrl='" + aibBackgroundImageUrl + '\'' +
                ", aibLocationType=" + aibLocationType +
                ", aibLocationPoint='" + aibLocationPoint + '\'' +
                '}';
    }
}
