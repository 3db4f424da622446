/*
 * Wraps a list of MedicineTypeListResultVO in a single data field, which stays null until setData
 * is called.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class MedicineBigData implements Serializable{
    private List<MedicineTypeListResultVO> data;

    public List<MedicineTypeListResultVO> getData() {
        return data;
    }

    public void setData(List<MedicineTypeListResultVO> data) {
        this.data = data;
    }
}
