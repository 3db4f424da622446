/*
 * Holds two int counts, unReplyNumber and unLookNumber, together with the doctor id they belong
 * to. Both counts read 0 until set, so an unset bean cannot be told apart from one whose counts
 * really are zero.
 */
package com.lannorix.tcmmgr.bean;

public class TreatQuestCountBean {
    private int unReplyNumber;

    private int unLookNumber;

    private String doctorId;

    public void setUnReplyNumber(int unReplyNumber) {
        this.unReplyNumber = unReplyNumber;
    }

    public int getUnReplyNumber() {
        return unReplyNumber;
    }

    public void setUnLookNumber(int unLookNumber) {
        this.unLookNumber = unLookNumber;
    }

    public int getUnLookNumber() {
        return unLookNumber;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorId() {
        return doctorId;
    }
}
