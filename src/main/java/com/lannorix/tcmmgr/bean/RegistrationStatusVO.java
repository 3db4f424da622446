/*
 * Pairs a registration status code with its display label, built through the two-argument
 * constructor.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class RegistrationStatusVO implements Serializable {
    /**
     * No no-argument constructor is declared, so code creating instances must supply both values;
     * the setters can still change either one later.
     */
    public RegistrationStatusVO(int status, String statusLabel) {
        this.status = status;
        this.statusLabel = statusLabel;
    }

    private int status;
    private String statusLabel;

    public int getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    @Override
    public String toString() {
        return "RegistrationStatusVO{" +
                "status=" + status +
                ", statusLabel='" + statusLabel + '\'' +
                '}';
    }
}
