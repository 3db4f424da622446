/*
 * Holds a payment method code and a result code, both set only through the constructor.
 */
package com.lannorix.tcmmgr.control.activity.pay;

/**
 * 支付结果事件，离开支付页面时通过 EventBus 发出
 */
public class PayResultEvent {
    /**
     * 支付方式，同 PayManager.pay 的 type
     */
    private int payType;
    private int result;

    public PayResultEvent(int payType, int result) {
        this.payType = payType;
        this.result = result;
    }

}
