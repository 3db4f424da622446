/*
 * Holds three int totals for a home page, each defaulting to 0, and prints them through toString.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class HomePageDataVO implements Serializable {
    private int additionalIncome;
    private int additionalPatient;
    private int totalPatient;

    public int getAdditionalIncome() {
        return additionalIncome;
    }

    public int getAdditionalPatient() {
        return additionalPatient;
    }

    public int getTotalPatient() {
        return totalPatient;
    }

    public void setAdditionalIncome(int additionalIncome) {
        this.additionalIncome = additionalIncome;
    }

    public void setAdditionalPatient(int additionalPatient) {
        this.additionalPatient = additionalPatient;
    }

    public void setTotalPatient(int totalPatient) {
        this.totalPatient = totalPatient;
    }

    @Override
    public String toString() {
        return "HomePageDataVO{" +
                "additionalIncome=" + additionalIncome +
                ", additionalPatient=" + additionalPatient +
                ", totalPatient=" + totalPatient +
                '}';
    }
}
