/*
 * Read-only counts of registrations: registered, total and not yet registered.
 */
package com.lannorix.tcmmgr.bean;

public class RegisterNumberBean {

    /**
     * registrationNum : 0
     * registrationTotal : 0
     * unRegistrationNum : 0
     */

    private int registrationNum;//已挂号
    /**
     * No setter or constructor assigns these, so they stay 0 unless something sets them
     * reflectively.
     */
    private int registrationTotal;//总挂号
    private int unRegistrationNum;//未挂号

    public int getRegistrationNum() {
        return registrationNum;
    }

    public int getRegistrationTotal() {
        return registrationTotal;
    }

    public int getUnRegistrationNum() {
        return unRegistrationNum;
    }
}
