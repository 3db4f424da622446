/*
 * Parcelable pair of store id and store name, so a store can be passed between Android components.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店实体
 */

public class StoreBean implements Parcelable {

    private String storeId;
    private String storeName;

    public StoreBean() {
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, then name. The Parcel constructor reads them in the same order, and swapping
     * either side would put the name into storeId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
    }

    protected StoreBean(Parcel in) {
        this.storeId = in.readString();
        this.storeName = in.readString();
    }

    /**
     * Android finds this field by name and calls createFromParcel, which uses the protected Parcel
     * constructor to rebuild a StoreBean.
     */
    public static final Parcelable.Creator<StoreBean> CREATOR = new Parcelable.Creator<StoreBean>() {
        @Override
        public StoreBean createFromParcel(Parcel source) {
            return new StoreBean(source);
        }

        @Override
        public StoreBean[] newArray(int size) {
            return new StoreBean[size];
        }
    };
}
