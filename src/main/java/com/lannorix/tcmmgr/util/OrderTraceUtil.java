/*
 * Asks the express query endpoint for an order's tracking data, sending token-bearing request
 * params plus the order id. It parses the returned JSON object with Gson into OrderTraces and
 * passes that to the caller's callback. The callback is invoked only from onSuccess, so it hears
 * nothing when the request does not succeed.
 */
package com.lannorix.tcmmgr.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lannorix.tcmmgr.bean.OrderTraces;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import callback.JsonObjectCallback;

public class OrderTraceUtil {
    public static void queryOrderTraces(@NonNull final Context context, @NonNull String orderId, @NonNull final OrderTraceUtil.OrderTracesCallback callback) {
        RequestParams params = new TokenRequestParams(context);
        params.put("orderId", orderId);
        ApiRequestHelper.requestJsonObject(context, false, params, ApiUrls.EXPRESS_QUERY_URL, new JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // Parsing happens before the null check, so it runs even when no callback was
                // given.
                OrderTraces orderTraces = GsonUtils.getGson().fromJson(result.toString(), OrderTraces.class);
                if (callback != null) {
                    LogUtil.logDebug(orderTraces.toString());
                    callback.onTracesLoaded(orderTraces);
                }
            }
        });
    }

    /**
     * Callers implement this to receive the parsed traces on success.
     */
    public interface OrderTracesCallback {
        void onTracesLoaded(OrderTraces tracesObj);
    }
}
