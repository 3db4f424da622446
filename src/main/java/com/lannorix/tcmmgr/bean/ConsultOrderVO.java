/*
 * Carries one consultation order's state as a flat set of integer codes, counts and amounts, long
 * time values and a string id, with one getter and one setter per field and no logic of its own.
 * Values are filled field by field, either by hand or by a bean-style mapper that matches property
 * names, and are read back the same way. Nothing ties one field to another, so keeping the use
 * count, buy count, status and times consistent is up to whoever fills the object.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping any field changes that id, and instances serialized with the old shape then
 * fail to deserialize.
 */
public class ConsultOrderVO implements Serializable {

    /**
     * The only reference-typed field. It stays null until set, and toString then prints it as the
     * text null inside the quotes.
     */
    private String consultationId;
    /**
     * From here on every int field defaults to 0 when never set, so a missing value and an
     * explicit 0 look the same to any reader.
     */
    private int consultationSource;
    private int consultationType;
    private int consultationBuyCount;
    /**
     * This int is a separate field from the long consultationBuyDateTime below. A setter for one
     * never changes the other.
     */
    private int consultationBuyTime;
    private long consultationBuyDateTime;
    private int consultationFee;
    private int consultationStatus;
    private int consultationUseCount;
    private long consultationReceiveDateTime;
    /**
     * Stored as an independent value next to consultationShouldEndDateTime. The class does no
     * comparison or arithmetic between the two, so any check of one against the other is done by
     * the caller.
     */
    private long currentDateTime;
    private long consultationShouldEndDateTime;
    private int consultationOpen;

    public int getConsultationBuyCount() {
        return consultationBuyCount;
    }

    public long getConsultationBuyDateTime() {
        return consultationBuyDateTime;
    }

    public int getConsultationBuyTime() {
        return consultationBuyTime;
    }

    public int getConsultationFee() {
        return consultationFee;
    }

    public String getConsultationId() {
        return consultationId;
    }

    public int getConsultationOpen() {
        return consultationOpen;
    }

    public long getConsultationReceiveDateTime() {
        return consultationReceiveDateTime;
    }

    public long getConsultationShouldEndDateTime() {
        return consultationShouldEndDateTime;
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

    public int getConsultationUseCount() {
        return consultationUseCount;
    }

    public long getCurrentDateTime() {
        return currentDateTime;
    }

    public void setConsultationBuyCount(int consultationBuyCount) {
        this.consultationBuyCount = consultationBuyCount;
    }

    public void setConsultationBuyDateTime(long consultationBuyDateTime) {
        this.consultationBuyDateTime = consultationBuyDateTime;
    }

    public void setConsultationBuyTime(int consultationBuyTime) {
        this.consultationBuyTime = consultationBuyTime;
    }

    public void setConsultationFee(int consultationFee) {
        this.consultationFee = consultationFee;
    }

    public void setConsultationId(String consultationId) {
        this.consultationId = consultationId;
    }

    public void setConsultationOpen(int consultationOpen) {
        this.consultationOpen = consultationOpen;
    }

    public void setConsultationReceiveDateTime(long consultationReceiveDateTime) {
        this.consultationReceiveDateTime = consultationReceiveDateTime;
    }

    public void setConsultationShouldEndDateTime(long consultationShouldEndDateTime) {
        this.consultationShouldEndDateTime = consultationShouldEndDateTime;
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

    public void setConsultationUseCount(int consultationUseCount) {
        this.consultationUseCount = consultationUseCount;
    }

    public void setCurrentDateTime(long currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    /**
     * Builds the debug text by concatenation in declaration order and quotes only the id. A new
     * field must be added here by hand, or it will not appear in logged output.
     */
    @Override
    public String toString() {
        return "ConsultOrderVO{" +
                "consultationId='" + consultationId + '\'' +
                ", consultationSource=" + consultationSource +
                ", consultationType=" + consultationType +
                ", consultationBuyCount=" + consultationBuyCount +
                ", consultationBuyTime=" + consultationBuyTime +
                ", consultationBuyDateTime=" + consultationBuyDateTime +
                ", consultationFee=" + consultationFee +
                ", consultationStatus=" + consultationStatus +
                ", consultationUseCount=" + consultationUseCount +
                ", consultationReceiveDateTime=" + consultationReceiveDateTime +
                ", currentDateTime=" + currentDateTime +
                ", consultationShouldEndDateTime=" + consultationShouldEndDateTime +
                ", consultationOpen=" + consultationOpen +
                '}';
    }
}
