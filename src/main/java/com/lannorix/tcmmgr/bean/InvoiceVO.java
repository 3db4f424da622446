/*
 * Carries an invoice choice: a flag for whether one is wanted and the text to put on it, with a
 * toString that shows both.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class InvoiceVO implements Serializable {
    private boolean isNeed;         //是否开具发票 true：开具发票  false: 不需要发票
    private String invoiceContent;  //开具发票 填写内容

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public boolean isNeed() {
        return isNeed;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    /**
     * The accessor pair isNeed/setNeed gives the JavaBean property name need while the field is
     * named isNeed, so field-based and accessor-based mapping see different names.
     */
    public void setNeed(boolean need) {
        isNeed = need;
    }

    @Override
    public String toString() {
        return "InvoiceVO{" +
                "isNeed=" + isNeed +
                ", invoiceContent='" + invoiceContent + '\'' +
                '}';
    }
}
