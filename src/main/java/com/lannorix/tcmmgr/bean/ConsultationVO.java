/*
 * Pairs a consultation id with an integer status, stored and returned unchanged through a getter
 * and setter each. The status reads 0 until set, and the id reads null.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class ConsultationVO implements Serializable {

    private String consultationId;

    private int consultationStatus;

    public String getConsultationId() {
        return consultationId;
    }

    public int getConsultationStatus() {
        return consultationStatus;
    }

    public void setConsultationId(String consultationId) {
        this.consultationId = consultationId;
    }

    public void setConsultationStatus(int consultationStatus) {
        this.consultationStatus = consultationStatus;
    }

    /**
     * Quotes the id in the output, so a null id prints as 'null' between quotes.
     */
    @Override
    public String toString() {
        return "ConsultationVO{" +
                "consultationId='" + consultationId + '\'' +
                ", consultationStatus=" + consultationStatus +
                '}';
    }
}
