/*
 * Selectable list item for a public account whose identity rests only on weixinAuthorizerAppId.
 * The single constructor requires that id, and equals and hashCode both derive from it. As a
 * result, collection lookups such as contains, indexOf or HashSet membership match items by app id
 * alone, ignoring name, image, role, component id and the isChosen flag.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class PublicAccountItemVO implements Serializable {
    private int weixinComponentAuthorizationId;
    private String weixinComponentAuthorizationName;
    private String weixinComponentAuthorizationImage;
    private int doctorRole = 0;
    private String weixinAuthorizerAppId;
    /**
     * Selection state; it is left out of equals and hashCode, so toggling it never changes how the
     * item is found in a collection.
     */
    private boolean isChosen = false;//是否被选中

    public PublicAccountItemVO(String weixinAuthorizerAppId) {
        this.weixinAuthorizerAppId = weixinAuthorizerAppId;
    }

    /**
     * Two items are equal when their app ids are equal or both are null. For example, two items
     * built with "wx1" but given different names compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PublicAccountItemVO)) {
            return false;
        } else {
            PublicAccountItemVO other = (PublicAccountItemVO) o;
            return this.getWeixinAuthorizerAppId() != null ? this.getWeixinAuthorizerAppId().equals(other.getWeixinAuthorizerAppId()) : other.getWeixinAuthorizerAppId() == null;
        }
    }

    public int getDoctorRole() {
        return doctorRole;
    }

    public String getWeixinAuthorizerAppId() {
        return weixinAuthorizerAppId;
    }

    public int getWeixinComponentAuthorizationId() {
        return weixinComponentAuthorizationId;
    }

    public String getWeixinComponentAuthorizationImage() {
        return weixinComponentAuthorizationImage;
    }

    public String getWeixinComponentAuthorizationName() {
        return weixinComponentAuthorizationName;
    }

    /**
     * Consistent with equals: a null app id maps to 0, otherwise the app id's own hash is used, so
     * equal items always share a hash.
     */
    @Override
    public int hashCode() {
        return this.getWeixinAuthorizerAppId() != null ? this.getWeixinAuthorizerAppId().hashCode() : 0;
    }

    public boolean isChosen() {
        return isChosen;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }

    public void setDoctorRole(int doctorRole) {
        this.doctorRole = doctorRole;
    }

    /**
     * Changing the app id changes both equals and hashCode. Remove the item from any hash-based
     * set or map before calling this, and add it back afterwards.
     */
    public void setWeixinAuthorizerAppId(String weixinAuthorizerAppId) {
        this.weixinAuthorizerAppId = weixinAuthorizerAppId;
    }

    public void setWeixinComponentAuthorizationId(int weixinComponentAuthorizationId) {
        this.weixinComponentAuthorizationId = weixinComponentAuthorizationId;
    }

    public void setWeixinComponentAuthorizationImage(String weixinComponentAuthorizationImage) {
        this.weixinComponentAuthorizationImage = weixinComponentAuthorizationImage;
    }

    public void setWeixinComponentAuthorizationName(String weixinComponentAuthorizationName) {
        this.weixinComponentAuthorizationName = weixinComponentAuthorizationName;
    }

    @Override
    public String toString() {
        return "PublicAccountItemVO{" +
                "weixinComponentAuthorizationId=" + weixinComponentAuthorizationId +
                ", weixinComponentAuthorizationName='" + weixinComponentAuthorizationName + '\'' +
                ", weixinComponentAuthorizationImage='" + weixinComponentAuthorizationImage + '\'' +
                ", doctorRole=" + doctorRole +
                ", weixinAuthorizerAppId='" + weixinAuthorizerAppId + '\'' +
                ", isChosen=" + isChosen +
                '}';
    }
}
