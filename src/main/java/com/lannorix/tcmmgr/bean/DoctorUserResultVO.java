/*
 * Holds one patient entry, such as a request to be added by a doctor, and lets Android pass it
 * between components by implementing Parcelable. writeToParcel flattens the nine fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two sequences must always change together. Outside parcelling it is a plain
 * getter and setter holder.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorUserResultVO implements Parcelable {
    private String  avatarUrl; //Avatar address
    private long    createDate; //Establishment time
    private String  userRemark;//nickname
    private String  content; // User added to request data, including patient name
    /**
     * isAgree has no explicit initial value and starts false, the same as isRemark. The boolean
     * setters are named setIsAgree and setIsRemark, while the getters are isAgree and isRemark.
     */
    private boolean isAgree;
    private boolean isRemark = false;
    private Integer status; // Intelligent diagnosis return status information
    private String  userId; // patient ID
    private String  userName; //Patient name

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public boolean isRemark() {
        return isRemark;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setIsAgree(boolean agree) {
        isAgree = agree;
    }

    public void setIsRemark(boolean remark) {
        isRemark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    @Override
    public String toString() {
        return "DoctorUserResultVO{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", createDate=" + createDate +
                ", content='" + content + '\'' +
                ", userRemark='" + userRemark + '\'' +
                ", status=" + status +
                ", isAgree=" + isAgree +
                ", isRemark=" + isRemark +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object that would
        // need a flag.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. Each call must match a read in the Parcel
        // constructor in both position and type, or later fields shift and pick up wrong values.
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeLong(this.createDate);
        dest.writeString(this.content);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.userRemark);
        // status is written with writeValue rather than writeInt so that a null Integer survives
        // the round trip; writeValue also records the value's type.
        dest.writeValue(this.status);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and the constructor
        // turns any nonzero byte back into true.
        dest.writeByte((byte) (isAgree ? 1 : 0));
        dest.writeByte((byte) (isRemark ? 1 : 0));
    }

    /**
     * Empty constructor for building an instance in code and filling it through the setters.
     */
    public DoctorUserResultVO() {
    }

    protected DoctorUserResultVO(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.createDate = in.readLong();
        this.content = in.readString();
        this.avatarUrl = in.readString();
        this.userRemark = in.readString();
        // readValue needs a class loader to rebuild the value; an Integer written in the status
        // slot comes back as an Integer, and a null comes back as null.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isAgree = in.readByte() != 0;
        this.isRemark = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects from a Parcel;
     * newArray returns a typed array of the requested size whose entries are all null.
     */
    public static final Parcelable.Creator<DoctorUserResultVO> CREATOR = new Parcelable.Creator<DoctorUserResultVO>() {
        @Override
        public DoctorUserResultVO createFromParcel(Parcel source) {
            return new DoctorUserResultVO(source);
        }

        @Override
        public DoctorUserResultVO[] newArray(int size) {
            return new DoctorUserResultVO[size];
        }
    };
}
