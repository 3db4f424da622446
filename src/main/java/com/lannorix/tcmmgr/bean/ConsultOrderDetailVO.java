/*
 * Holds the details of one consultation order: id, patient name, age, sex and relation to the
 * user, a description with image URLs, and consultation and purchase figures. Most fields are
 * primitive ints or a long, so an unset value reads 0 and cannot be told apart from an explicit 0.
 * Only consultationId, patientName, describe and imageUrl can be null. The accessors neither check
 * nor convert, and toString prints all fifteen fields in declaration order.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class ConsultOrderDetailVO implements Serializable {
    private String consultationId;
    private String patientName;
    /**
     * Age is held as two separate ints, years and months; nothing here checks their range or
     * carries months over into years.
     */
    private int patientAgeYear;
    private int patientAgeMonth;
    private int patientSex;
    private int userPatientRelation;
    private String describe;
    /**
     * A list of URL strings stored by reference, so changes a caller makes to the list passed to
     * setImageUrl show through getImageUrl.
     */
    private List<String> imageUrl;
    private int consultationFree;
    private int consultationSource;
    private int consultationStatus;
    private int consultationType;
    /**
     * Primitive long, so an unset purchase time reads 0 rather than null.
     */
    private long buyDateTime;
    private int buyConut;
    private int buyTime;

    public int getBuyConut() {
        return buyConut;
    }

    public long getBuyDateTime() {
        return buyDateTime;
    }

    public int getBuyTime() {
        return buyTime;
    }

    public int getConsultationFree() {
        return consultationFree;
    }

    public String getConsultationId() {
        return consultationId;
    }

    public int getConsultationSource() {
        return consultationSource;
    }

    public int getConsultationStatus() {
        return consultationStatus;
    }

    public int getConsultationType() {
        return consultationType;
    }

    public String getDescribe() {
        return describe;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public int getPatientAgeMonth() {
        return patientAgeMonth;
    }

    public int getPatientAgeYear() {
        return patientAgeYear;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getPatientSex() {
        return patientSex;
    }

    public int getUserPatientRelation() {
        return userPatientRelation;
    }

    public void setBuyConut(int buyConut) {
        this.buyConut = buyConut;
    }

    public void setBuyDateTime(long buyDateTime) {
        this.buyDateTime = buyDateTime;
    }

    public void setBuyTime(int buyTime) {
        this.buyTime = buyTime;
    }

    public void setConsultationFree(int consultationFree) {
        this.consultationFree = consultationFree;
    }

    public void setConsultationId(String consultationId) {
        this.consultationId = consultationId;
    }

    public void setConsultationSource(int consultationSource) {
        this.consultationSource = consultationSource;
    }

    public void setConsultationStatus(int consultationStatus) {
        this.consultationStatus = consultationStatus;
    }

    public void setConsultationType(int consultationType) {
        this.consultationType = consultationType;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Stores the list reference itself with no copy; passing null makes toString print
     * "imageUrl=null".
     */
    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPatientAgeMonth(int patientAgeMonth) {
        this.patientAgeMonth = patientAgeMonth;
    }

    public void setPatientAgeYear(int patientAgeYear) {
        this.patientAgeYear = patientAgeYear;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(int patientSex) {
        this.patientSex = patientSex;
    }

    public void setUserPatientRelation(int userPatientRelation) {
        this.userPatientRelation = userPatientRelation;
    }

    @Override
    public String toString() {
        // Strings are quoted and numbers are not; the URL list prints through its own toString, so
        // two entries appear as [first, second] in the output.
        return "ConsultOrderDetailVO{" +
                "consultationId='" + consultationId + '\'' +
                ", patientName='" + patientName + '\'' +
                ", patientAgeYear=" + patientAgeYear +
                ", patientAgeMonth=" + patientAgeMonth +
                ", patientSex=" + patientSex +
                ", userPatientRelation=" + userPatientRelation +
                ", describe='" + describe + '\'' +
                ", imageUrl=" + imageUrl +
                ", consultationFree=" + consultationFree +
                ", consultationSource=" + consultationSource +
                ", consultationStatus=" + consultationStatus +
                ", consultationType=" + consultationType +
                ", buyDateTime=" + buyDateTime +
                ", buyConut=" + buyConut +
                ", buyTime=" + buyTime +
                '}';
    }
}
