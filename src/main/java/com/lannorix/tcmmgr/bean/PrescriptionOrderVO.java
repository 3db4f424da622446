/*
 * Holds the fields of a prescription order and lets it pass between Android components as a
 * Parcelable. Callers fill it through the no-argument constructor and the setters. writeToParcel
 * flattens the fourteen fields into a Parcel in a fixed sequence, and CREATOR rebuilds an instance
 * through the protected Parcel constructor, which must read the same fields in the same sequence.
 * toString prints eleven of the fields and leaves out storeId, packageAmount and eatDay.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrescriptionOrderVO implements Parcelable {

    /**
     * The order in which fields are declared here does not matter for parcelling; only the write
     * sequence and the read sequence below have to agree.
     */
    private String file;
    private String content;
    private String payType;
    private int clinicPrice;
    private int orderSourceType;
    private String prescriptionRemark;
    private String userId;
    private int choicenessEnable;
    private int odrInvoice;
    private String odrInvoiceTitle;
    private int phyId;
    private int packageAmount;
    private String storeId;
    private int eatDay;

    public int getChoicenessEnable() {
        return choicenessEnable;
    }

    public int getClinicPrice() {
        return clinicPrice;
    }

    public String getContent() {
        return content;
    }

    public int getEatDay() {
        return eatDay;
    }

    public String getFile() {
        return file;
    }

    public int getOdrInvoice() {
        return odrInvoice;
    }

    public String getOdrInvoiceTitle() {
        return odrInvoiceTitle;
    }

    public int getOrderSourceType() {
        return orderSourceType;
    }

    public int getPackageAmount() {
        return packageAmount;
    }

    public String getPayType() {
        return payType;
    }

    public int getPhyId() {
        return phyId;
    }

    public String getPrescriptionRemark() {
        return prescriptionRemark;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setChoicenessEnable(int choicenessEnable) {
        this.choicenessEnable = choicenessEnable;
    }

    public void setClinicPrice(int clinicPrice) {
        this.clinicPrice = clinicPrice;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEatDay(int eatDay) {
        this.eatDay = eatDay;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setOdrInvoice(int odrInvoice) {
        this.odrInvoice = odrInvoice;
    }

    public void setOdrInvoiceTitle(String odrInvoiceTitle) {
        this.odrInvoiceTitle = odrInvoiceTitle;
    }

    public void setOrderSourceType(int orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    public void setPackageAmount(int packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPhyId(int phyId) {
        this.phyId = phyId;
    }

    public void setPrescriptionRemark(String prescriptionRemark) {
        this.prescriptionRemark = prescriptionRemark;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PrescriptionOrderVO{" +
                "file='" + file + '\'' +
                ", content='" + content + '\'' +
                ", payType='" + payType + '\'' +
                ", clinicPrice=" + clinicPrice +
                ", orderSourceType=" + orderSourceType +
                ", prescriptionRemark='" + prescriptionRemark + '\'' +
                ", userId='" + userId + '\'' +
                ", choicenessEnable=" + choicenessEnable +
                ", odrInvoice=" + odrInvoice +
                ", odrInvoiceTitle='" + odrInvoiceTitle + '\'' +
                ", phyId=" + phyId +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor, so the Parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings and seven ints. A Parcel carries no field names, so the reader can
     * identify each value only by its position. storeId is written before packageAmount, which is
     * the reverse of their declaration order, and the constructor below follows the same order.
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset strings survive the
        // round trip, while unset ints arrive as 0.
        dest.writeString(this.file);
        dest.writeString(this.content);
        dest.writeString(this.payType);
        dest.writeInt(this.clinicPrice);
        dest.writeInt(this.orderSourceType);
        dest.writeString(this.prescriptionRemark);
        dest.writeString(this.userId);
        dest.writeInt(this.choicenessEnable);
        dest.writeInt(this.odrInvoice);
        dest.writeString(this.odrInvoiceTitle);
        dest.writeInt(this.phyId);
        // To add a field, append a write here and add the matching read at the same position in
        // the Parcel constructor; otherwise every later value is read from the wrong slot.
        dest.writeString(this.storeId);
        dest.writeInt(this.packageAmount);
        dest.writeInt(this.eatDay);
    }

    /**
     * Used by callers that build an order field by field through the setters; all ints start at 0
     * and all strings start as null.
     */
    public PrescriptionOrderVO() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Swapping even two reads, such as
     * storeId and packageAmount, would misalign every read after them.
     */
    protected PrescriptionOrderVO(Parcel in) {
        this.file = in.readString();
        this.content = in.readString();
        this.payType = in.readString();
        this.clinicPrice = in.readInt();
        this.orderSourceType = in.readInt();
        this.prescriptionRemark = in.readString();
        this.userId = in.readString();
        this.choicenessEnable = in.readInt();
        this.odrInvoice = in.readInt();
        this.odrInvoiceTitle = in.readString();
        this.phyId = in.readInt();
        this.storeId = in.readString();
        this.packageAmount = in.readInt();
        this.eatDay = in.readInt();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<PrescriptionOrderVO> CREATOR = new Parcelable.Creator<PrescriptionOrderVO>() {
        @Override
        public PrescriptionOrderVO createFromParcel(Parcel source) {
            return new PrescriptionOrderVO(source);
        }

        // Only allocates an array of the requested length filled with nulls, as the Parcelable
        // contract expects for typed arrays.
        @Override
        public PrescriptionOrderVO[] newArray(int size) {
            return new PrescriptionOrderVO[size];
        }
    };
}
