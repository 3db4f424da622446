/*
 * Carries four money figures in a mutable holder: two int amounts (myMoney, unApproveMoney) and
 * two double amounts ending in Original. Each has a getter and a setter that store and return the
 * value unchanged.
 */
package com.lannorix.tcmmgr.bean;

public class DoctorMoneyVO {

    private int myMoney; // my counselor's salary
    /**
     * The Original figures are double and the others are int; this class never converts or
     * compares them, so each pair must be kept consistent by whoever sets it.
     */
    private double myMoneyOriginal; // The original price of the list price
    private int unApproveMoney; //Consultation unapproved salary
    private double unApproveMoneyOriginal; // List price original price unapproved

    public int getMyMoney() {
        return myMoney;
    }

    public double getMyMoneyOriginal() {
        return myMoneyOriginal;
    }

    public int getUnApproveMoney() {
        return unApproveMoney;
    }

    public double getUnApproveMoneyOriginal() {
        return unApproveMoneyOriginal;
    }

    public void setMyMoney(int myMoney) {
        this.myMoney = myMoney;
    }

    public void setMyMoneyOriginal(double myMoneyOriginal) {
        this.myMoneyOriginal = myMoneyOriginal;
    }

    public void setUnApproveMoney(int unApproveMoney) {
        this.unApproveMoney = unApproveMoney;
    }

    public void setUnApproveMoneyOriginal(double unApproveMoneyOriginal) {
        this.unApproveMoneyOriginal = unApproveMoneyOriginal;
    }

    @Override
    public String toString() {
        // All four fields are primitives that default to 0, so an unset object prints myMoney=0
        // and myMoneyOriginal=0.0.
        return "DoctorMoneyVO{" +
                "myMoney=" + myMoney +
                ", myMoneyOriginal=" + myMoneyOriginal +
                ", unApproveMoney=" + unApproveMoney +
                ", unApproveMoneyOriginal=" + unApproveMoneyOriginal +
                '}';
    }
}
