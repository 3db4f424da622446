/*
 * Holds one editable address entry, an id and a name plus two int codes, weekType and dayType, as
 * a Serializable bean with getters, setters and a toString that prints all four fields.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class DiagnoseAddressEditVO implements Serializable {

    private String addId;
    private String addName;
    /**
     * Both int codes default to 0 when never set, so a stored 0 cannot be told apart from an unset
     * value.
     */
    private int weekType;
    private int dayType;

    public String getAddId() {
        return addId;
    }

    public String getAddName() {
        return addName;
    }

    public int getDayType() {
        return dayType;
    }

    public int getWeekType() {
        return weekType;
    }

    public void setAddId(String addId) {
        this.addId = addId;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public void setWeekType(int weekType) {
        this.weekType = weekType;
    }

    @Override
    public String toString() {
        return "DiagnoseAddressEditVO{" +
                "addId='" + addId + '\'' +
                ", addName='" + addName + '\'' +
                ", weekType=" + weekType +
                ", dayType=" + dayType +
                '}';
    }
}
