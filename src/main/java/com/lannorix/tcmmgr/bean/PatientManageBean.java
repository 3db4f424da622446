/*
 * Holds one patient's name, phone, age, sex and a count, plus a list of DetailBean records. Each
 * record describes one visit with its store, date, time slot and several free-text clinical
 * fields. Both the outer bean and DetailBean implement Parcelable so the whole structure can cross
 * Android component boundaries. The outer writeToParcel writes its own fields, then hands the list
 * to writeTypedList, which calls each DetailBean's writeToParcel. The Parcel constructor rebuilds
 * the list through DetailBean.CREATOR. In both classes the read and write sequences must stay in
 * step.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description： 患者管理
 */
public class PatientManageBean implements Parcelable {

    private String patientName;
    private String patientPhone;
    private int registerCount;        //分诊次数
    private int patientAge;            //年龄
    private int patientSex;            //性别

    /**
     * May be null. writeTypedList writes a null list as a length marker of -1, and
     * createTypedArrayList turns that marker back into null, so a null list survives a parcel
     * round trip.
     */
    private List<DetailBean> detailList;

    public List<DetailBean> getDetailList() {
        return detailList;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public int getPatientSex() {
        return patientSex;
    }

    public int getRegisterCount() {
        return registerCount;
    }

    public void setDetailList(List<DetailBean> detailList) {
        this.detailList = detailList;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientSex(int patientSex) {
        this.patientSex = patientSex;
    }

    public void setRegisterCount(int registerCount) {
        this.registerCount = registerCount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings and three ints are written in this order, and the Parcel constructor
        // reads them back with the same types. Changing one side without the other misaligns every
        // field after the change.
        dest.writeString(this.patientName);
        dest.writeString(this.patientPhone);
        dest.writeInt(this.registerCount);
        dest.writeInt(this.patientAge);
        dest.writeInt(this.patientSex);
        // Written last, after the five scalar fields. Each element is written through its own
        // writeToParcel, so any change to DetailBean's format also changes this bean's parcel
        // layout.
        dest.writeTypedList(this.detailList);
    }

    /**
     * No-argument constructor for building an instance through the setters. Every field starts at
     * null or 0.
     */
    public PatientManageBean() {
    }

    protected PatientManageBean(Parcel in) {
        this.patientName = in.readString();
        this.patientPhone = in.readString();
        this.registerCount = in.readInt();
        this.patientAge = in.readInt();
        this.patientSex = in.readInt();
        // Rebuilds each element with DetailBean.CREATOR. The list comes back as a new ArrayList of
        // new DetailBean objects, not the instances that were written.
        this.detailList = in.createTypedArrayList(DetailBean.CREATOR);
    }

    /**
     * Entry point Android uses to rebuild PatientManageBean objects, and arrays of them, from a
     * parcel.
     */
    public static final Parcelable.Creator<PatientManageBean> CREATOR = new Parcelable.Creator<PatientManageBean>() {
        @Override
        public PatientManageBean createFromParcel(Parcel source) {
            return new PatientManageBean(source);
        }

        @Override
        public PatientManageBean[] newArray(int size) {
            return new PatientManageBean[size];
        }
    };

    /**
     * One visit record. Its patient name, phone, age and sex are separate fields, parcelled on
     * their own, and are not tied to the outer bean's fields of the same names.
     */
    public static class DetailBean implements Parcelable {
        private String registerOrderId;        //分诊id
        private String patientName;            //姓名
        private String patientPhone;        //电话
        private int patientAge;                //年龄
        private int patientSex;                //性别

        private String storeName;            //门店名
        /**
         * Kept as a string. No date parsing or format check happens in this class.
         */
        private String registerDate;        //就诊日期
        private String dayTypeName;            //接诊时间

        private String patientDescription;    //备注
        private String currentSituation;    //现况
        private String pastSituation;        //既往病史
        private String doctorPalpation;        //触诊
        private String doctorDiagnosis;        //诊断描述

        public String getCurrentSituation() {
            return currentSituation;
        }

        public String getDayTypeName() {
            return dayTypeName;
        }

        public String getDoctorDiagnosis() {
            return doctorDiagnosis;
        }

        public String getDoctorPalpation() {
            return doctorPalpation;
        }

        public String getPastSituation() {
            return pastSituation;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public String getPatientDescription() {
            return patientDescription;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientPhone() {
            return patientPhone;
        }

        public int getPatientSex() {
            return patientSex;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public String getRegisterOrderId() {
            return registerOrderId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setCurrentSituation(String currentSituation) {
            this.currentSituation = currentSituation;
        }

        public void setDayTypeName(String dayTypeName) {
            this.dayTypeName = dayTypeName;
        }

        public void setDoctorDiagnosis(String doctorDiagnosis) {
            this.doctorDiagnosis = doctorDiagnosis;
        }

        public void setDoctorPalpation(String doctorPalpation) {
            this.doctorPalpation = doctorPalpation;
        }

        public void setPastSituation(String pastSituation) {
            this.pastSituation = pastSituation;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }

        public void setPatientDescription(String patientDescription) {
            this.patientDescription = patientDescription;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPatientPhone(String patientPhone) {
            this.patientPhone = patientPhone;
        }

        public void setPatientSex(int patientSex) {
            this.patientSex = patientSex;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public void setRegisterOrderId(String registerOrderId) {
            this.registerOrderId = registerOrderId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The layout is three strings, then two ints, then eight strings. The Parcel
            // constructor below mirrors this order exactly.
            dest.writeString(this.registerOrderId);
            dest.writeString(this.patientName);
            dest.writeString(this.patientPhone);
            // The two ints sit between runs of strings. Writing either one as a string, or moving
            // it, would shift all eight fields that follow.
            dest.writeInt(this.patientAge);
            dest.writeInt(this.patientSex);
            dest.writeString(this.storeName);
            dest.writeString(this.registerDate);
            dest.writeString(this.dayTypeName);
            dest.writeString(this.patientDescription);
            dest.writeString(this.currentSituation);
            dest.writeString(this.pastSituation);
            dest.writeString(this.doctorPalpation);
            dest.writeString(this.doctorDiagnosis);
        }

        public DetailBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote. It is reached through CREATOR, including
         * when the outer bean calls createTypedArrayList.
         */
        protected DetailBean(Parcel in) {
            this.registerOrderId = in.readString();
            this.patientName = in.readString();
            this.patientPhone = in.readString();
            this.patientAge = in.readInt();
            this.patientSex = in.readInt();
            this.storeName = in.readString();
            this.registerDate = in.readString();
            this.dayTypeName = in.readString();
            this.patientDescription = in.readString();
            this.currentSituation = in.readString();
            this.pastSituation = in.readString();
            this.doctorPalpation = in.readString();
            this.doctorDiagnosis = in.readString();
        }

        /**
         * Used by the outer PatientManageBean's Parcel constructor to rebuild each detailList
         * element, and by Android for standalone DetailBean parcels.
         */
        public static final Parcelable.Creator<DetailBean> CREATOR = new Parcelable.Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                // Returns an array of the given size whose slots are all null.
                return new DetailBean[size];
            }
        };
    }
}
