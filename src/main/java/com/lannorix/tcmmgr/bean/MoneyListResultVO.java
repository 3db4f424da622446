/*
 * Groups a list of money entries under one month string, and orders such groups so that
 * numerically larger months sort first.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class MoneyListResultVO implements Serializable, Comparable<MoneyListResultVO> {

    private static final long serialVersionUID = -8511115089044930892L;

    private List<MoneyListVO> moneyList;
    private String month;

    public List<MoneyListVO> getMoneyList() {
        return moneyList;
    }

    public String getMonth() {
        return month;
    }

    public void setMoneyList(List<MoneyListVO> moneyList) {
        this.moneyList = moneyList;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public String toString() {
        return "MoneyListResultVO{" +
                "moneyList=" + moneyList +
                ", month='" + month + '\'' +
                '}';
    }

    @Override
    public int compareTo(MoneyListResultVO o) {


        // Both months are parsed as integers, so a null or non-numeric month throws
        // NumberFormatException. For "12" against "11" this returns -1, placing 12 first; equal
        // months fall to the else branch and return 1.
        if(Integer.parseInt(this.getMonth())>Integer.parseInt(o.getMonth())){
            return -1;
        }else{
            return 1;
        }
    }
}
