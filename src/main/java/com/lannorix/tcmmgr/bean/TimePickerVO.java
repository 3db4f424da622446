/*
 * Holds an int array and a map from Integer keys to int arrays, both passed in together through
 * the constructor.
 */
package com.lannorix.tcmmgr.bean;

import java.util.Map;

public class TimePickerVO {

    private int[] hourArray;
    private Map<Integer, int[]> map;

    /**
     * Keeps the references it is given; the getters return the same array and map, so a later edit
     * by any holder is seen by all.
     */
    public TimePickerVO(int[] hourArray, Map<Integer, int[]> map) {
        this.hourArray = hourArray;
        this.map = map;
    }

    public int[] getHourArray() {
        return hourArray;
    }

    public Map<Integer, int[]> getMap() {
        return map;
    }

    public void setHourArray(int[] hourArray) {
        this.hourArray = hourArray;
    }

    public void setMap(Map<Integer, int[]> map) {
        this.map = map;
    }
}
