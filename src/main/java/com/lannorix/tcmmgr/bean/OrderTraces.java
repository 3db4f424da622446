/*
 * Carries one shipment tracking result: a numeric state, a reason string, three identifier strings
 * and a list of Traces entries. Each entry holds a time, remark, station and accept time, all as
 * strings. Nothing here parses, sorts or validates values. Data goes in and out only through the
 * plain accessors, and toString nests each entry's own toString through the list's toString.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

/**
 * description： 快递信息
 */
public class OrderTraces {

    /**
     * Numeric code whose meaning comes from whoever fills this object. It reads as 0 when never
     * set.
     */
    private int state;
    private String reason;
    private String ebusinessID;
    private String shipperCode;
    private String logisticCode;
    /**
     * Null until setTraces is called. getTraces hands back this same list reference, so a caller
     * that edits the returned list edits this object's list.
     */
    private List<Traces> traces;

    public String getEbusinessID() {
        return ebusinessID;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public String getReason() {
        return reason;
    }

    public String getShipperCode() {
        return shipperCode;
    }

    public int getState() {
        return state;
    }

    public List<Traces> getTraces() {
        return traces;
    }

    public void setEbusinessID(String ebusinessID) {
        this.ebusinessID = ebusinessID;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTraces(List<Traces> traces) {
        this.traces = traces;
    }

    @Override
    public String toString() {
        // A null list prints as traces=null. Otherwise the list's toString prints each Traces
        // entry in list order.
        return "OrderTraces{" +
                "state=" + state +
                ", reason='" + reason + '\'' +
                ", ebusinessID='" + ebusinessID + '\'' +
                ", shipperCode='" + shipperCode + '\'' +
                ", logisticCode='" + logisticCode + '\'' +
                ", traces=" + traces +
                '}';
    }

    /**
     * One tracking entry. Both time fields are raw strings, so any ordering or date formatting is
     * left to the caller.
     */
    public static class Traces {
        private String time;
        private String remark;
        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getTime() {
            return time;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "Traces{" +
                    "time='" + time + '\'' +
                    ", remark='" + remark + '\'' +
                    ", acceptStation='" + acceptStation + '\'' +
                    ", acceptTime='" + acceptTime + '\'' +
                    '}';
        }
    }
}
