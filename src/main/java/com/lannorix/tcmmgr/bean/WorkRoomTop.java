/*
 * Holds two int scores, point and realyPoint, behind plain getters and setters; both read 0 until
 * set.
 */
package com.lannorix.tcmmgr.bean;

/**
 * Des: 作品室脉动排序
 */
public class WorkRoomTop {

    private int point;
    private int realyPoint;

    public int getPoint() {
        return point;
    }

    public int getRealyPoint() {
        return realyPoint;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRealyPoint(int realyPoint) {
        this.realyPoint = realyPoint;
    }
}
