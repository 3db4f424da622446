/*
 * Describes one courier option and lets it pass between Android components as a Parcelable.
 * writeToParcel writes two strings, three ints, one string and then six ints. The Parcel
 * constructor used by CREATOR and readFromParcel both read them back in exactly that order. Parcel
 * values carry no field names, so the write order and both read sequences must be changed
 * together, or values land in the wrong fields.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressVO implements Parcelable {

    /**
     * Declaration order differs from parcel order: expCost and expStartCost are written right
     * after expDescription, lessCost and moreCost follow, and pceId comes last.
     */
    private String expId;
    private String expName;
    private int expSupportDecoct;
    private int expSupportCod;
    private int  expSupportPayInStore;
    private String  expDescription;
    private int pceId;
    private int lessCost;
    private int moreCost;
    private int isShansong;
    private int expStartCost;
    private int  expCost;

    public int getExpCost() {
        return expCost;
    }

    public String getExpDescription() {
        return expDescription;
    }

    public String getExpId() {
        return expId;
    }

    public String getExpName() {
        return expName;
    }

    public int getExpStartCost() {
        return expStartCost;
    }

    public int getExpSupportCod() {
        return expSupportCod;
    }

    public int getExpSupportDecoct() {
        return expSupportDecoct;
    }

    public int getExpSupportPayInStore() {
        return expSupportPayInStore;
    }

    public int getIsShansong() {
        return isShansong;
    }

    public int getLessCost() {
        return lessCost;
    }

    public int getMoreCost() {
        return moreCost;
    }

    public int getPceId() {
        return pceId;
    }

    /**
     * Refills an existing instance using the same sequence as the Parcel constructor, overwriting
     * all twelve fields. The parcel must be positioned at the start of data produced by
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        expId = source.readString();
        expName = source.readString();
        expSupportDecoct = source.readInt();
        expSupportCod = source.readInt();
        expSupportPayInStore = source.readInt();
        expDescription = source.readString();
        expCost = source.readInt();
        expStartCost = source.readInt();
        lessCost = source.readInt();
        moreCost = source.readInt();
        isShansong = source.readInt();
        pceId = source.readInt();
    }

    public void setExpCost(int expCost) {
        this.expCost = expCost;
    }

    public void setExpDescription(String expDescription) {
        this.expDescription = expDescription;
    }

    public void setExpId(String expId) {
        this.expId = expId;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public void setExpStartCost(int expStartCost) {
        this.expStartCost = expStartCost;
    }

    public void setExpSupportCod(int expSupportCod) {
        this.expSupportCod = expSupportCod;
    }

    public void setExpSupportDecoct(int expSupportDecoct) {
        this.expSupportDecoct = expSupportDecoct;
    }

    public void setExpSupportPayInStore(int expSupportPayInStore) {
        this.expSupportPayInStore = expSupportPayInStore;
    }

    public void setIsShansong(int isShansong) {
        this.isShansong = isShansong;
    }

    public void setLessCost(int lessCost) {
        this.lessCost = lessCost;
    }

    public void setMoreCost(int moreCost) {
        this.moreCost = moreCost;
    }

    public void setPceId(int pceId) {
        this.pceId = pceId;
    }




    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted, so the output is the same for every flag value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.expId);
        dest.writeString(this.expName);
        dest.writeInt(this.expSupportDecoct);
        dest.writeInt(this.expSupportCod);
        dest.writeInt(this.expSupportPayInStore);
        dest.writeString(this.expDescription);
        dest.writeInt(this.expCost);
        dest.writeInt(this.expStartCost);
        dest.writeInt(this.lessCost);
        dest.writeInt(this.moreCost);
        dest.writeInt(this.isShansong);
        dest.writeInt(this.pceId);
    }

    /**
     * Starts with every int at 0 and every String at null; fields are then filled through the
     * setters.
     */
    public ExpressVO() {
    }

    protected ExpressVO(Parcel in) {
        this.expId = in.readString();
        this.expName = in.readString();
        this.expSupportDecoct = in.readInt();
        this.expSupportCod = in.readInt();
        this.expSupportPayInStore = in.readInt();
        this.expDescription = in.readString();
        this.expCost = in.readInt();
        this.expStartCost = in.readInt();
        this.lessCost = in.readInt();
        this.moreCost = in.readInt();
        this.isShansong = in.readInt();
        this.pceId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. Creator resolves to
     * Parcelable.Creator because the class implements Parcelable, and newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<ExpressVO> CREATOR = new Creator<ExpressVO>() {
        @Override
        public ExpressVO createFromParcel(Parcel source) {
            return new ExpressVO(source);
        }
        @Override
        public ExpressVO[] newArray(int size) {
            return new ExpressVO[size];
        }
    };
}
