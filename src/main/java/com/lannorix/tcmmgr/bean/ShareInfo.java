/*
 * Parcelable bundle of what a share action needs: title texts, content, url, image, an id, a
 * destination and two int type codes. Android rebuilds it from a Parcel through CREATOR, which
 * calls the Parcel constructor. That constructor has to read the fields in the exact order
 * writeToParcel writes them: one int, then seven strings, then one int.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享信息实体
 */

public class ShareInfo implements Parcelable {
    private int shareType;
    private String shareTitle;
    private String title;
    private String content;
    private String url;
    private String shareImg;
    private String cId;
    private String destination;
    private int imgTextType;

    public ShareInfo() {
    }

    public String getContent() {
        return content;
    }

    public String getDestination() {
        return destination;
    }

    public int getImgTextType() {
        return imgTextType;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    /**
     * Deprecated but still carried: shareType is still written to and read from the Parcel and
     * printed by toString, so removing it means changing both parcel methods together.
     */
    @Deprecated
    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getcId() {
        return cId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setImgTextType(int imgTextType) {
        this.imgTextType = imgTextType;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    @Deprecated
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    @Override
    public String toString() {
        return "ShareInfo{" +
                "shareType=" + shareType +
                ", shareTitle='" + shareTitle + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", shareImg='" + shareImg + '\'' +
                ", cId='" + cId + '\'' +
                ", destination='" + destination + '\'' +
                ", imgTextType=" + imgTextType +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only thing this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the parcel layout. Adding, dropping or moving a field here without the
     * same change in the Parcel constructor shifts every later read, so values land in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shareType);
        dest.writeString(this.shareTitle);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.shareImg);
        dest.writeString(this.cId);
        dest.writeString(this.destination);
        dest.writeInt(this.imgTextType);
    }

    /**
     * Reads back in the sequence writeToParcel uses; a null string written there comes back as
     * null.
     */
    protected ShareInfo(Parcel in) {
        this.shareType = in.readInt();
        this.shareTitle = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.shareImg = in.readString();
        this.cId = in.readString();
        this.destination = in.readString();
        this.imgTextType = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparceling; newArray only allocates an
     * empty typed array of the given size.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
