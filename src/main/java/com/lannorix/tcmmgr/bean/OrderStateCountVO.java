/*
 * Holds three integer order counts, one per order stage named in the field comments, with plain
 * getters and setters and a toString for logging. A count that is never set stays at the int
 * default of 0.
 */
package com.lannorix.tcmmgr.bean;

/**
 * description： 各订单状态统计数
 */
public class OrderStateCountVO {

    /**
     * 配药
     */
    private int pricedCount;
    /**
     * 制药
     */
    private int medicinalCount;
    /**
     * 发货
     */
    private int sendingCount;

    public int getMedicinalCount() {
        return medicinalCount;
    }

    public int getPricedCount() {
        return pricedCount;
    }

    public int getSendingCount() {
        return sendingCount;
    }

    public void setMedicinalCount(int medicinalCount) {
        this.medicinalCount = medicinalCount;
    }

    public void setPricedCount(int pricedCount) {
        this.pricedCount = pricedCount;
    }

    public void setSendingCount(int sendingCount) {
        this.sendingCount = sendingCount;
    }

    @Override
    public String toString() {
        // Prints all three counts in field order, for example OrderStateCountVO{pricedCount=2,
        // medicinalCount=0, sendingCount=5}.
        return "OrderStateCountVO{" +
                "pricedCount=" + pricedCount +
                ", medicinalCount=" + medicinalCount +
                ", sendingCount=" + sendingCount +
                '}';
    }
}
