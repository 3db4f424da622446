/*
 * Settings for the oddVisite reminder: an on/off flag plus a start time and an end time.
 */
package com.lannorix.tcmmgr.bean;

public class RemindMsgBean {


    /**
     * oddVisiteRemindEndTime : 23:59
     * oddVisiteRemindOpen : 1
     * oddVisiteRemindStartTime : 00:00
     */

    private String oddVisiteRemindEndTime;
    /**
     * The sense is inverted: 1 hides and 0 shows, so an unset field, which is the int default 0,
     * means shown.
     */
    private int oddVisiteRemindOpen;//0:都展示,1:不展示
    /**
     * Times are plain strings such as 00:00 and 23:59 in the sample; nothing here parses or
     * compares them.
     */
    private String oddVisiteRemindStartTime;

    public String getOddVisiteRemindEndTime() {
        return oddVisiteRemindEndTime;
    }

    public int getOddVisiteRemindOpen() {
        return oddVisiteRemindOpen;
    }

    public String getOddVisiteRemindStartTime() {
        return oddVisiteRemindStartTime;
    }

    public void setOddVisiteRemindEndTime(String oddVisiteRemindEndTime) {
        this.oddVisiteRemindEndTime = oddVisiteRemindEndTime;
    }

    public void setOddVisiteRemindOpen(int oddVisiteRemindOpen) {
        this.oddVisiteRemindOpen = oddVisiteRemindOpen;
    }

    public void setOddVisiteRemindStartTime(String oddVisiteRemindStartTime) {
        this.oddVisiteRemindStartTime = oddVisiteRemindStartTime;
    }
}
