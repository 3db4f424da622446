/*
 * Describes one function entry as a Serializable holder of eleven properties, each with a plain
 * getter and setter. They are four int ids, a name and a description, a target Class, an int
 * redPoint with its pointPath and clear flag, and an onEventFlag string. No method reads one
 * property to set another, so keeping them consistent is up to the code that fills the object.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class DynamicsFuncBean implements Serializable {


    /**
     * funcId, resId, secondResId and oneResId are primitive ints, so each reads 0 when it has not
     * been set.
     */
    private int funcId;

    public int getFuncId() {
        return funcId;
    }

    public void setFuncId(int funcId) {
        this.funcId = funcId;
    }


    private int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }


    private int secondResId;

    public int getSecondResId() {
        return secondResId;
    }

    public void setSecondResId(int secondResId) {
        this.secondResId = secondResId;
    }

    private int oneResId;

    public int getOneResId() {
        return oneResId;
    }

    public void setOneResId(int oneResId) {
        this.oneResId = oneResId;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Jump class
     **/
    private Class cls;

    /**
     * Raw Class type, so any class can be stored and no generic check applies; callers must cast
     * or inspect the returned value themselves.
     */
    public Class getCls() {
        return cls;
    }

    public void setCls(Class cls) {
        this.cls = cls;
    }


    private int redPoint;

    public int getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }


    private String pointPath;

    public String getPointPath() {
        return pointPath;
    }

    public void setPointPath(String pointPath) {
        this.pointPath = pointPath;
    }


    private boolean isClearPoint;

    /**
     * The getter isClearPoint and the setter setClearPoint follow the JavaBean boolean pattern,
     * which exposes a property named clearPoint rather than isClearPoint.
     */
    public boolean isClearPoint() {
        return isClearPoint;
    }

    public void setClearPoint(boolean clearPoint) {
        isClearPoint = clearPoint;
    }


    private String onEventFlag;

    public String getOnEventFlag() {
        return onEventFlag;
    }

    public void setOnEventFlag(String onEventFlag) {
        this.onEventFlag = onEventFlag;
    }

    @Override
    public String toString() {
        // cls is printed through Class.toString as the word class followed by the full class name,
        // or as null when unset; the String fields are quoted, so an unset name prints as
        // name='null'.
        return "DynamicsFuncBean{" +
                "funcId=" + funcId +
                ", resId=" + resId +
                ", secondResId=" + secondResId +
                ", oneResId=" + oneResId +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", cls=" + cls +
                ", redPoint=" + redPoint +
                ", pointPath='" + pointPath + '\'' +
                ", isClearPoint=" + isClearPoint +
                ", onEventFlag='" + onEventFlag + '\'' +
                '}';
    }
}
