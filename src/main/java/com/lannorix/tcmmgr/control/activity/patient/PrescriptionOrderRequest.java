/*
 * Sends two doctor-side order requests through ApiRequestHelper, built on TokenRequestParams, and
 * reports the outcome through small caller-supplied callback interfaces. updateOrderStatus posts
 * an order id and a target status. submitPrescriptionOrder copies the fields of a
 * PrescriptionOrderVO into request parameters and hands the raw response string back to the
 * caller. Neither method keeps state.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.content.Context;

import androidx.annotation.NonNull;

import callback.ErrorCallback;
import callback.JsonStringCallback;
import callback.RequestCallback;

import com.lannorix.tcmmgr.bean.PrescriptionOrderVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PrescriptionOrderRequest {

    /**
     * Caller-side outcome hooks for updateOrderStatus; a null callback is allowed and simply
     * skipped.
     */
    public interface StatusCallback {
        void onSuccess();
        void onError();
    }

    /**
     * 更新订单状态
     */
    public static void updateOrderStatus(Context context, String orderId, String tarStatus, StatusCallback callback) {
        RequestParams params = new TokenRequestParams(context);
        params.put("orderId", orderId);
        params.put("tarStatus", tarStatus);
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(context, true, params, ApiUrls.DOCTOR_UPDATE_ORDER_STATUS_URL, new RequestCallback() {
            @Override
            public void onFailure() {
                if (callback != null) callback.onSuccess();
            }
            @Override
            public void onSuccess(JSONObject object) throws JSONException {
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                // Request errors reach the caller's onError; if no callback was given, nothing is
                // reported.
                if (callback != null) callback.onError();
            }
        });
    }

    public interface SubmitCallback {
        void onFailure();
        void onSuccess(String result);
    }

    public static final int STATUS_CODE_98 = 98;

    public static final int STATUS_CODE_99 = 99;

    /** 提交处方订单*/
    public static void submitPrescriptionOrder(@NonNull final Context context,
                                               @NonNull PrescriptionOrderVO orderVO, @NonNull final SubmitCallback callback) {
        LogUtil.logDebug(orderVO.toString());
        RequestParams params = new TokenRequestParams(context);
        params.put("file", orderVO.getFile());
        params.put("content", orderVO.getContent());
        params.put("payType", orderVO.getPayType());
        params.put("orderSourceType", orderVO.getOrderSourceType());
        params.put("clinicPrice", orderVO.getClinicPrice());
        params.put("choicenessEnable", orderVO.getChoicenessEnable());
        params.put("prescriptionRemark", orderVO.getPrescriptionRemark());
        // userId is sent only when non-empty, so the key is left out rather than sent blank; every
        // other field is put unconditionally.
        if (StringUtils.isNotEmpty(orderVO.getUserId())) {
            params.put("userId", orderVO.getUserId());
        }
        params.put("odrInvoice", orderVO.getOdrInvoice());
        params.put("odrInvoiceTitle", orderVO.getOdrInvoiceTitle());
        params.put("phyId", orderVO.getPhyId());
        params.put("storeId", orderVO.getStoreId());
        params.put("packageAmount", orderVO.getPackageAmount());
        params.put("eatDay", orderVO.getEatDay());

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(context, true, params, ApiUrls.DOCTOR_ORDER_CREATE_URL, new JsonStringCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {

            }

            @Override
            public void onSuccess(String s) throws JSONException {
                // An empty response string reaches neither onSuccess nor onFailure, so in that
                // case the caller receives no callback at all.
                if (StringUtils.isNotEmpty(s)) {
                    callback.onSuccess(s);
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                // Request errors surface as onFailure with no detail about the cause.
                callback.onFailure();
            }
        });
    }

}
