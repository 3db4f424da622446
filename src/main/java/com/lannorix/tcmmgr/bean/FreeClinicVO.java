/*
 * Carries seven strings for a clinic entry (content, subjects, date detail, address and three
 * doctor fields) and passes them between Android components as a Parcelable. An empty instance
 * comes from the public constructor and is filled by setters. writeToParcel flattens the seven
 * strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order. toString lists every field for logging.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeClinicVO implements Parcelable {
    private String content;
    private String subjects;
    private String dateDetail;
    private String address;
    private String drId;
    private String drName;
    private String drQrcodeUrl;

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getDateDetail() {
        return dateDetail;
    }

    public String getDrId() {
        return drId;
    }

    public String getDrName() {
        return drName;
    }

    public String getDrQrcodeUrl() {
        return drQrcodeUrl;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateDetail(String dateDetail) {
        this.dateDetail = dateDetail;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    public void setDrQrcodeUrl(String drQrcodeUrl) {
        this.drQrcodeUrl = drQrcodeUrl;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    @Override
    public String toString() {
        return "FreeClinicVO{" +
                "content='" + content + '\'' +
                ", subjects='" + subjects + '\'' +
                ", dateDetail='" + dateDetail + '\'' +
                ", address='" + address + '\'' +
                ", drId='" + drId + '\'' +
                ", drName='" + drName + '\'' +
                ", drQrcodeUrl='" + drQrcodeUrl + '\'' +
                '}';
    }

    public FreeClinicVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.subjects);
        dest.writeString(this.dateDetail);
        dest.writeString(this.address);
        dest.writeString(this.drId);
        dest.writeString(this.drName);
        dest.writeString(this.drQrcodeUrl);
    }

    /**
     * Protected, so code outside the package and its subclasses gets instances through CREATOR.
     * Strings written as null are read back as null.
     */
    protected FreeClinicVO(Parcel in) {
        this.content = in.readString();
        this.subjects = in.readString();
        this.dateDetail = in.readString();
        this.address = in.readString();
        this.drId = in.readString();
        this.drName = in.readString();
        this.drQrcodeUrl = in.readString();
    }

    /**
     * Android looks this field up by name to unparcel FreeClinicVO objects. newArray returns an
     * array of the given size with every slot null.
     */
    public static final Parcelable.Creator<FreeClinicVO> CREATOR = new Parcelable.Creator<FreeClinicVO>() {
        @Override
        public FreeClinicVO createFromParcel(Parcel source) {
            return new FreeClinicVO(source);
        }

        @Override
        public FreeClinicVO[] newArray(int size) {
            return new FreeClinicVO[size];
        }
    };
}
