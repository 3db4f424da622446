/*
 * Per-day registration total for a calendar: a date string and the number of bookings on that day.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class RegisteredCalendarVO implements Serializable {
    // 日期:yyyy-mm-dd
    private String registrationDateStr;

    // 预约总数
    private int registrationNumber;

    /**
     * The accessors and toString use the names date and totalNumber, while the fields keep the
     * names registrationDateStr and registrationNumber.
     */
    public String getDate() {
        return registrationDateStr;
    }

    public int getTotalNumber() {
        return registrationNumber;
    }

    public void setDate(String registrationDateStr) {
        this.registrationDateStr = registrationDateStr;
    }

    public void setTotalNumber(int registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    @Override
    public String toString() {
        return "RegisteredCalendarVO{" +
                "date=" + registrationDateStr +
                ", totalNumber=" + registrationNumber +
                '}';
    }
}
