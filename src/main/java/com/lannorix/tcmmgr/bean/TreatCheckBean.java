/*
 * Carries one int status field, oddInviteStatus, which reads 0 until it is set.
 */
package com.lannorix.tcmmgr.bean;

public class TreatCheckBean {
    private int oddInviteStatus;

   public int getOddInviteStatus() {
        return oddInviteStatus;
    }

    public void setOddInviteStatus(int oddInviteStatus) {
        this.oddInviteStatus = oddInviteStatus;
    }
}
