/*
 * Holds one feedback record (patient, doctor, date and prescription strings, four int codes and a
 * nested list of FeedbackList entries) and lets it pass between Android components as a
 * Parcelable. Setters fill the fields. writeToParcel flattens them in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order. The nested
 * list is flattened by each FeedbackList's own writeToParcel and rebuilt with
 * FeedbackList.CREATOR. The Parcel carries no field names, so the two matching sequences are the
 * only contract between writer and reader.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedbackBean implements Parcelable {
    private String feedId;
    private String patientName;
    private String feedDate;
    private String userId;
    private String doctorName;
    private String memberPhone;
    private String returnDate;
    private String doctorId;
    /**
     * The int fields default to 0 when never set, and 0 is what the reader gets back, so an unset
     * value cannot be told apart from an explicit 0.
     */
    private int feedbackStatus;
    private String createDate;
    private String registerDate;
    private String feedSourceId;
    private String orderTypeName;
    private int feedType;
    private String prescriptionId;
    private String prescriptionType;
    private String thMemId;
    private String odrId;
    /**
     * Can be null. writeTypedList records a null list as a length of -1 and createTypedArrayList
     * turns that back into null, while an empty list comes back as an empty ArrayList.
     */
    private List<FeedbackList> feedBackList;
    private int visit;
    private int isNewData;

    public String getCreateDate() {
        return createDate;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public List<FeedbackList> getFeedBackList() {
        return feedBackList;
    }

    public String getFeedDate() {
        return feedDate;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFeedSourceId() {
        return feedSourceId;
    }

    public int getFeedType() {
        return feedType;
    }

    public int getFeedbackStatus() {
        return feedbackStatus;
    }

    public int getIsNewData() {
        return isNewData;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public String getOdrId() {
        return odrId;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public String getPrescriptionType() {
        return prescriptionType;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getThMemId() {
        return thMemId;
    }

    public String getUserId() {
        return userId;
    }

    public int getVisit() {
        return visit;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are seen through
     * getFeedBackList and are written by writeToParcel.
     */
    public void setFeedBackList(List<FeedbackList> feedBackList) {
        this.feedBackList = feedBackList;
    }

    public void setFeedDate(String feedDate) {
        this.feedDate = feedDate;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFeedSourceId(String feedSourceId) {
        this.feedSourceId = feedSourceId;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setFeedbackStatus(int feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setIsNewData(int isNewData) {
        this.isNewData = isNewData;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setOdrId(String odrId) {
        this.odrId = odrId;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionType(String prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setThMemId(String thMemId) {
        this.thMemId = thMemId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    /**
     * Leaves every String and the list null and every int 0, for filling through the setters
     * afterwards.
     */
    public FeedbackBean() {
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors; neither this record nor
        // FeedbackList writes any.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.feedId);
        dest.writeString(this.patientName);
        dest.writeString(this.feedDate);
        dest.writeString(this.userId);
        dest.writeString(this.doctorName);
        dest.writeString(this.memberPhone);
        dest.writeString(this.returnDate);
        dest.writeString(this.doctorId);
        dest.writeInt(this.feedbackStatus);
        dest.writeString(this.createDate);
        dest.writeString(this.registerDate);
        dest.writeString(this.feedSourceId);
        dest.writeString(this.orderTypeName);
        dest.writeInt(this.feedType);
        dest.writeString(this.prescriptionId);
        dest.writeString(this.prescriptionType);
        dest.writeString(this.thMemId);
        dest.writeString(this.odrId);
        // Each element is written by its own writeToParcel, so its four-value layout sits nested
        // inside this record's stream at this position.
        dest.writeTypedList(this.feedBackList);
        dest.writeInt(this.visit);
        dest.writeInt(this.isNewData);
    }

    /**
     * Must read in the exact sequence writeToParcel writes. It is protected, so code outside this
     * package and its subclasses reaches it through CREATOR.createFromParcel.
     */
    protected FeedbackBean(Parcel in) {
        this.feedId = in.readString();
        this.patientName = in.readString();
        this.feedDate = in.readString();
        this.userId = in.readString();
        this.doctorName = in.readString();
        this.memberPhone = in.readString();
        this.returnDate = in.readString();
        this.doctorId = in.readString();
        this.feedbackStatus = in.readInt();
        this.createDate = in.readString();
        this.registerDate = in.readString();
        this.feedSourceId = in.readString();
        this.orderTypeName = in.readString();
        this.feedType = in.readInt();
        this.prescriptionId = in.readString();
        this.prescriptionType = in.readString();
        this.thMemId = in.readString();
        this.odrId = in.readString();
        // Counterpart of writeTypedList above. Returns an ArrayList whatever List type was
        // written, or null when a null list was written.
        this.feedBackList = in.createTypedArrayList(FeedbackList.CREATOR);
        this.visit = in.readInt();
        this.isNewData = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild FeedbackBean objects from a
     * Parcel. newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<FeedbackBean> CREATOR = new Creator<FeedbackBean>() {
        @Override
        public FeedbackBean createFromParcel(Parcel source) {
            return new FeedbackBean(source);
        }

        @Override
        public FeedbackBean[] newArray(int size) {
            return new FeedbackBean[size];
        }
    };

    /**
     * One entry of the feedback list, made of three ints and a String and flattened as int,
     * String, int, int. Its only constructor takes a Parcel and is protected, so outside this
     * package and its subclasses instances come from CREATOR.
     */
    public static class FeedbackList implements Parcelable{
        /**
         * Reads feedOrderType, content, recommendDegree and feelEffect in the order writeToParcel
         * writes them. The fields being declared below this constructor makes no difference in
         * Java.
         */
        protected FeedbackList(Parcel in){
            feedOrderType = in.readInt();
            content = in.readString();
            recommendDegree = in.readInt();
            feelEffect = in.readInt();
        }

        private int feedOrderType;
        private String content;
        private int recommendDegree;
        private int feelEffect;

        public String getContent() {
            return content;
        }

        public int getFeedOrderType() {
            return feedOrderType;
        }

        public int getFeelEffect() {
            return feelEffect;
        }

        public int getRecommendDegree() {
            return recommendDegree;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFeedOrderType(int feedOrderType) {
            this.feedOrderType = feedOrderType;
        }

        public void setFeelEffect(int feelEffect) {
            this.feelEffect = feelEffect;
        }

        public void setRecommendDegree(int recommendDegree) {
            this.recommendDegree = recommendDegree;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.feedOrderType);
            dest.writeString(this.content);
            dest.writeInt(this.recommendDegree);
            dest.writeInt(this.feelEffect);
        }

        /**
         * Used by the outer createTypedArrayList to rebuild each list element.
         */
        public static final Creator<FeedbackList> CREATOR = new Creator<FeedbackList>() {
            @Override
            public FeedbackList createFromParcel(Parcel source) {
                return new FeedbackList(source);
            }

            @Override
            public FeedbackList[] newArray(int size) {
                return new FeedbackList[size];
            }
        };
    }
}
