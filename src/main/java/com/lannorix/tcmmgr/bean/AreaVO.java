/*
 * Holds one area as three strings and passes it between Android components through Parcelable. It
 * can also be built from a greendao AreaExpress row. writeToParcel and the Parcel constructor must
 * handle id, name and parent id in that same order, and CREATOR hands each incoming Parcel to that
 * constructor.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import greendao.AreaExpress;

public class AreaVO implements Parcelable {
    public String areaId;
    public String areaName;
    public String areaParentId;

    public AreaVO() {
    }

    public AreaVO(String areaId, String areaName, String areaParentId) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.areaParentId = areaParentId;
    }

    public AreaVO(AreaExpress areaExpress) {
        // The AreaExpress id is turned into text, and that row's getAreaId value becomes the
        // parent id, so the express entry sits under that area.
        areaId = String.valueOf(areaExpress.getAreaExpressId());
        areaName = areaExpress.getAreaExpressName();
        areaParentId = areaExpress.getAreaId();
    }

    @Override
    public String toString() {
        return "Area{" +
                "areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", areaParentId='" + areaParentId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.areaParentId);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; a new field must go at the
     * same position in both methods.
     */
    protected AreaVO(Parcel in) {
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.areaParentId = in.readString();
    }

    public static final Parcelable.Creator<AreaVO> CREATOR = new Parcelable.Creator<AreaVO>() {
        @Override
        public AreaVO createFromParcel(Parcel source) {
            return new AreaVO(source);
        }

        @Override
        public AreaVO[] newArray(int size) {
            return new AreaVO[size];
        }
    };
}
