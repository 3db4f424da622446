/*
 * Describes a priced entry together with the payment methods offered for it, as a Serializable
 * bean. It holds a top-level price and type plus a list of PaymentTypeListBean, each naming one
 * method by a numeric code with a name and description. The TYPE_PAY_WAY_* constants are the codes
 * the paymentType field comment points to. They are not contiguous (1, 5, then 7 to 10), so code
 * that maps them must not assume a dense range.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 支付的方式
 */
public class PayTypeListVO implements Serializable {
    public static final int TYPE_PAY_WAY_WEIXIN = 1;//微信
    public static final int TYPE_PAY_WAY_ALIPAY = 5;//支付宝
    public static final int TYPE_PAY_WAY_HULU = 7;//葫芦支付
    public static final int TYPE_PAY_WAY_CMB = 8;//招商银行
    public static final int TYPE_PAY_WAY_WX_QRCODE = 9;//微信扫码
    public static final int TYPE_PAY_WAY_ALI_QRCODE = 10;//支付宝扫码

    /**
     * Exposed through getId and setId rather than accessors named after the field, so bean tools
     * that derive property names from accessors see it as id.
     */
    private String primaryId;
    /**
     * 价格
     */
    private int price;
    /**
     * 类型
     */
    private int type;
    /**
     * 支付方式列表
     */
    private List<PaymentTypeListBean> paymentTypeList;

    public String getId() {
        return primaryId;
    }

    /**
     * Returns the stored list itself: a caller that changes it changes this object, and it is null
     * if never set.
     */
    public List<PaymentTypeListBean> getPaymentTypeList() {
        return paymentTypeList;
    }

    public int getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public void setId(String primaryId) {
        this.primaryId = primaryId;
    }

    public void setPaymentTypeList(List<PaymentTypeListBean> paymentTypeList) {
        this.paymentTypeList = paymentTypeList;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested, so instances are created and serialized without an outer PayTypeListVO and
     * hold no reference to one.
     */
    public static class PaymentTypeListBean implements Serializable {
        /**
         * 支付描述
         */
        private String content;
        /**
         * 支付方式，见 TYPE_PAY_WAY_*
         */
        private int paymentType;
        /**
         * 支付类型名称
         */
        private String paymentTypeString;

        public String getContent() {
            return content;
        }

        /**
         * Returns whatever code was set, with no check against the TYPE_PAY_WAY_* values; an unset
         * entry reads 0, which matches none of them.
         */
        public int getPaymentType() {
            return paymentType;
        }

        public String getPaymentTypeString() {
            return paymentTypeString;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public void setPaymentTypeString(String paymentTypeString) {
            this.paymentTypeString = paymentTypeString;
        }

    }
}
