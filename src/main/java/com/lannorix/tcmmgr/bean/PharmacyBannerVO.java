/*
 * Bundles a banner's id, link, cover image, title, tip, icon, remark and customer-service phone
 * with its share and display flags and a medicine-form code and name. It is a Parcelable, so it
 * can move between Android components. writeToParcel and the protected Parcel constructor pair up
 * field by field in one fixed order, and CREATOR is how the framework rebuilds an instance. Most
 * flags are ints that default to 0. type is a nullable Integer and uses the value-based parcel
 * calls that can carry null.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PharmacyBannerVO implements Parcelable {
    private String pbId;
    private String url;
    private String coverImage;
    private String customerServiceTelephone;//客服电话
    /**
     * A two-valued flag whose unset default, 0, is neither 1 nor 2, so readers have to choose how
     * to treat a value that never arrived.
     */
    private int showCustomerService;//是否显示联系客服 1是 2否
    private int showPrescription;//小药方
    private int odrMedicineType;//药材形态：1=粉剂；2=膏方；3=颗粒；4=丸剂；5=中药标准汤剂
    /**
     * Set independently of odrMedicineType; nothing in this class keeps the name in step with the
     * numeric code.
     */
    private String odrMedicineTypeName;//药材形态名称

    private int shareInd;//分享  1是 2否
    private String title;//标题
    private String tip;
    /**
     * A boxed Integer rather than an int, so an absent value stays null instead of becoming 0.
     * getType can therefore return null, and assigning that result to an int throws
     * NullPointerException.
     */
    private Integer type;//1=为分享URL
    private String icon;
    private String remark;
    /**
     * A long that is written to and read from the parcel but does not appear in toString's output.
     */
    private long updateTime;

    /**
     * Leaves every string and type null and every int and updateTime at 0.
     */
    public PharmacyBannerVO() {
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getCustomerServiceTelephone() {
        return customerServiceTelephone;
    }

    public String getIcon() {
        return icon;
    }

    public int getOdrMedicineType() {
        return odrMedicineType;
    }

    public String getOdrMedicineTypeName() {
        return odrMedicineTypeName;
    }

    public String getPbId() {
        return pbId;
    }

    public String getRemark() {
        return remark;
    }

    public int getShareInd() {
        return shareInd;
    }

    public int getShowCustomerService() {
        return showCustomerService;
    }

    public int getShowPrescription() {
        return showPrescription;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCustomerServiceTelephone(String customerServiceTelephone) {
        this.customerServiceTelephone = customerServiceTelephone;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOdrMedicineType(int odrMedicineType) {
        this.odrMedicineType = odrMedicineType;
    }

    public void setOdrMedicineTypeName(String odrMedicineTypeName) {
        this.odrMedicineTypeName = odrMedicineTypeName;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShareInd(int shareInd) {
        this.shareInd = shareInd;
    }

    public void setShowCustomerService(int showCustomerService) {
        this.showCustomerService = showCustomerService;
    }

    public void setShowPrescription(int showPrescription) {
        this.showPrescription = showPrescription;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "PharmacyBannerVO{" +
                "pbId='" + pbId + '\'' +
                ", url='" + url + '\'' +
                ", coverImage='" + coverImage + '\'' +
                ", customerServiceTelephone='" + customerServiceTelephone + '\'' +
                ", showCustomerService=" + showCustomerService +
                ", showPrescription=" + showPrescription +
                ", odrMedicineType=" + odrMedicineType +
                ", odrMedicineTypeName='" + odrMedicineTypeName + '\'' +
                ", shareInd=" + shareInd +
                ", title='" + title + '\'' +
                ", tip='" + tip + '\'' +
                ", type=" + type +
                ", icon='" + icon + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and numbers and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout that the Parcel constructor reads back.
        // All fifteen fields must appear in the same sequence and with the same kinds of calls on
        // both sides.
        dest.writeString(this.pbId);
        dest.writeString(this.url);
        dest.writeString(this.coverImage);
        dest.writeString(this.customerServiceTelephone);
        dest.writeInt(this.showCustomerService);
        dest.writeInt(this.showPrescription);
        dest.writeInt(this.odrMedicineType);
        dest.writeString(this.odrMedicineTypeName);
        dest.writeInt(this.shareInd);
        dest.writeString(this.title);
        dest.writeString(this.tip);
        // writeValue instead of writeInt because it stores a type tag and can encode null;
        // writeInt on a null Integer would throw while unboxing.
        dest.writeValue(this.type);
        dest.writeString(this.icon);
        dest.writeString(this.remark);
        // The final write, so the constructor's final read must also be a long or the stream is
        // misread.
        dest.writeLong(this.updateTime);
    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR. Each read matches the write
     * in the same position, such as readInt for showCustomerService right after the four strings.
     */
    protected PharmacyBannerVO(Parcel in) {
        this.pbId = in.readString();
        this.url = in.readString();
        this.coverImage = in.readString();
        this.customerServiceTelephone = in.readString();
        this.showCustomerService = in.readInt();
        this.showPrescription = in.readInt();
        this.odrMedicineType = in.readInt();
        this.odrMedicineTypeName = in.readString();
        this.shareInd = in.readInt();
        this.title = in.readString();
        this.tip = in.readString();
        // readValue returns Object and takes a class loader, hence the cast. The cast succeeds
        // because writeValue stored either an Integer or null, and null casts without error.
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.icon = in.readString();
        this.remark = in.readString();
        this.updateTime = in.readLong();
    }

    /**
     * The framework finds this field by the name CREATOR when unparceling, so renaming or removing
     * it breaks reading from a Parcel.
     */
    public static final Parcelable.Creator<PharmacyBannerVO> CREATOR = new Parcelable.Creator<PharmacyBannerVO>() {
        @Override
        public PharmacyBannerVO createFromParcel(Parcel source) {
            return new PharmacyBannerVO(source);
        }

        @Override
        public PharmacyBannerVO[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new PharmacyBannerVO[size];
        }
    };
}
