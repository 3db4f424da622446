/*
 * Turns numeric prescription purchase, payment and type codes into display labels, price strings
 * and color resource ids. getPurchaseStatusText and getPaymentStatusText each choose a branch by
 * which of their two status codes is 0. The labels they return are the values that
 * getColorForStatus and getPaymentColor compare against. getFreeLabel feeds getPaymentStatusText,
 * where a price of exactly 0 can turn a status into FREE_LABEL.
 */
package prescription.status;

import android.content.Context;
import android.text.TextUtils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.CommonUtils;

public class PrescriptionStatus {


    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    /**
     * 0 means that status is absent; both text methods branch on which of their two arguments
     * equal it.
     */
    public static final int STATUS_0 = 0;

    public static final int PAY_1 = 1;
    public static final int PAY_2 = 2;
    public static final int PAY_3 = 3;
    public static final int PAY_4 = 4;
    public static final int PAY_5 = 5;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;

    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 =5;



    /**
     * The color methods compare against these exact constants, so a status string only gets a
     * non-red color if it is one of them.
     */
    public static final String UNPAID_LABEL = "(未支付)";
    public static final String PAID_LABEL = "(已支付)";
    public static final String FREE_LABEL = "(免费)";
    public static final String NOT_PURCHASED_LABEL = "(未购药)";
    public static final String PURCHASING_LABEL = "(购药中)";
    public static final String PURCHASED_LABEL = "(已购药 )";

    /**
     * status must not be null, because equals is called on it; every label other than the two
     * checked here, including NOT_PURCHASED_LABEL and "", falls through to red.
     */
    public static int getColorForStatus(String status) {
        if (status.equals(PURCHASING_LABEL))
            return R.color.msg_read_bg;
        if (status.equals(PURCHASED_LABEL))
            return R.color.presp_record_status_green;

        return R.color.presp_record_status_red;
    }

    public static String getPurchaseStatusText(int purchaseStatus, int specStatus) {
        // Only specStatus is set: 1 to 7, 10 and 11 mean purchasing, 9 and 99 mean not purchased,
        // 8 means purchased, and any other code gives "".
        if (purchaseStatus == PrescriptionStatus.STATUS_0 && specStatus != PrescriptionStatus.STATUS_0) {
            if (specStatus == 1 || specStatus == 2 || specStatus == 3 || specStatus == 4 || specStatus == 5 ||
                    specStatus == 6 || specStatus == 7 || specStatus == 10 || specStatus == 11)
                return PURCHASING_LABEL;
            else if (specStatus == 9 || specStatus == 99)
                return NOT_PURCHASED_LABEL;
            else if (specStatus == 8)
                return PURCHASED_LABEL;
            else
                return "";
        } else if (purchaseStatus != PrescriptionStatus.STATUS_0 && specStatus == PrescriptionStatus.STATUS_0) {
            // Only purchaseStatus is set: 3 is purchased, and 1, 2, 4 and 5 are not purchased.
            if (purchaseStatus == 1 || purchaseStatus == 2 || purchaseStatus == 4 || purchaseStatus == 5)
                return NOT_PURCHASED_LABEL;
            else if (purchaseStatus == 3)
                return PURCHASED_LABEL;
            else
                return "";
        } else if (purchaseStatus != PrescriptionStatus.STATUS_0 && specStatus != PrescriptionStatus.STATUS_0) {
            // Both are set: purchaseStatus decides first, and only purchaseStatus 2 consults
            // specStatus, so (2, 8) returns "" because 8 is in neither specStatus list here.
            if (purchaseStatus == 1 || purchaseStatus == 4 || purchaseStatus == 5)
                return NOT_PURCHASED_LABEL;
            else if (purchaseStatus == 3)
                return PURCHASED_LABEL;
            else if (purchaseStatus == 2 && (specStatus == 9 || specStatus == 99))
                return NOT_PURCHASED_LABEL;
            else if (purchaseStatus == 2 && (specStatus == 1 || specStatus == 2 || specStatus == 3 || specStatus == 4 || specStatus == 5 ||
                    specStatus == 6 || specStatus == 7 || specStatus == 10 || specStatus == 11))
                return PURCHASING_LABEL;
            else
                return "";
        } else {
            return "";
        }
    }

    /**
     * specStatus 1 or 10 returns the fixed pricing text whatever the price; for a null price, 9 or
     * 99 shows "--" and any other code shows ¥0.00; a non-null price goes through
     * CommonUtils.centsToYuan with a ¥ prefix.
     */
    public static String formatPrice(int specStatus, Integer price) {
        if (specStatus == 1 || specStatus == 10) {
            return "正在划价";
        } else if (specStatus == 9 || specStatus == 99) {
            return price == null ? "--" : "¥" + CommonUtils.centsToYuan(price);
        } else {
            return price != null ? "¥" + CommonUtils.centsToYuan(price) : "¥0.00";
        }
    }


    /**
     * status must not be null; only FREE_LABEL and PAID_LABEL are green.
     */
    public static int getPaymentColor(String status) {
        if (status.equals(FREE_LABEL) || status.equals(PAID_LABEL))
            return R.color.presp_record_status_green;

        return R.color.presp_record_status_red;
    }


    public static String getPaymentStatusText(int paymentStatus, int specPaymentStatus, Integer price) {
        if (paymentStatus == PrescriptionStatus.STATUS_0 && specPaymentStatus != PrescriptionStatus.STATUS_0) {
            // Only specPaymentStatus is set: 1 and 10 return "" before anything else, then a price
            // of 0 wins, so (0, 8, 0) gives FREE_LABEL; after that 8 is paid and 9 or 99 unpaid.
            if (specPaymentStatus == 1 || specPaymentStatus == 10)
                return "";
            else if (specPaymentStatus == 1 || specPaymentStatus == 10 || !TextUtils.isEmpty(PrescriptionStatus.getFreeLabel(price)))
                return FREE_LABEL;
            else if (specPaymentStatus == 8)
                return PAID_LABEL;
            else if (specPaymentStatus == 9 || specPaymentStatus == 99)
                return UNPAID_LABEL;
            else
                return "";
        } else if (paymentStatus != PrescriptionStatus.STATUS_0 && specPaymentStatus == PrescriptionStatus.STATUS_0) {
            // paymentStatus 1 returns UNPAID_LABEL even for a zero price, because the free check
            // comes second; after that a price of 0 gives FREE_LABEL, 2 or 3 paid, and 4 or 5
            // unpaid.
            if (paymentStatus == 1)
                return UNPAID_LABEL;
            else if (paymentStatus == 1 || !TextUtils.isEmpty(PrescriptionStatus.getFreeLabel(price)))
                return FREE_LABEL;
            else if (paymentStatus == 2 || paymentStatus == 3)
                return PAID_LABEL;
            else if (paymentStatus == 4 || paymentStatus == 5)
                return UNPAID_LABEL;
            else
                return "";
        } else if (paymentStatus != PrescriptionStatus.STATUS_0 && specPaymentStatus != PrescriptionStatus.STATUS_0) {
            // Same rules as the branch above; once paymentStatus is non-zero, specPaymentStatus is
            // not consulted, so (2, 9, 500) gives PAID_LABEL.
            if (paymentStatus == 1)
                return UNPAID_LABEL;
            else if (paymentStatus == 1 || !TextUtils.isEmpty(PrescriptionStatus.getFreeLabel(price)))
                return FREE_LABEL;
            else if (paymentStatus == 2 || paymentStatus == 3)
                return PAID_LABEL;
            else if (paymentStatus == 4 || paymentStatus == 5)
                return UNPAID_LABEL;
            else
                return "";
        } else {
            return "";
        }
    }


    /**
     * Returns null for a null context or an unlisted type; types 0, 1, 5 and 10 share one string,
     * 2 and 3 another, and 4 and 11 a third.
     */
    public static String getPrescriptionTypeLabel(Context context, int prescriptionType) {
        if (context != null) {
            if (prescriptionType == 0 || prescriptionType == 1) {
                return context.getResources().getString(R.string.prescription_type_sky);
            } else if (prescriptionType == 2 || prescriptionType == 3) {
                return context.getResources().getString(R.string.prescription_type_patient_upload);
            } else if (prescriptionType == 4) {
                return context.getResources().getString(R.string.prescription_type_advice);
            } else if (prescriptionType == 5 || prescriptionType == 10) {
                return context.getResources().getString(R.string.prescription_type_sky);
            } else if (prescriptionType == 11) {
                return context.getResources().getString(R.string.prescription_type_advice);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The null check comes first, so price is only unboxed when present; null or any non-zero
     * price gives "", which getPaymentStatusText tests with TextUtils.isEmpty.
     */
    public static String getFreeLabel(Integer price) {
        return price != null && price == 0 ? FREE_LABEL : "";
    }
}
