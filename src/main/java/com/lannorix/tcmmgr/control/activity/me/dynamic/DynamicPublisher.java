/*
 * Sends a DoctorDynamicsRequestVO to the save endpoint and reports the result. publish serialises
 * the whole request object into one JSON string parameter. On success it parses the saved dynamic,
 * posts it on the default EventBus, shows a toast and finishes the calling activity. On error it
 * only calls the caller's listener, which both callers use to re-enable their send button.
 */
package com.lannorix.tcmmgr.control.activity.me.dynamic;

import com.lannorix.tcmmgr.bean.DoctorDynamicsRequestVO;
import com.lannorix.tcmmgr.bean.DoctorDynamicsResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.util.UrlUtil;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ErrorCallback;
import callback.JsonObjectCallback;
import de.greenrobot.event.EventBus;

/**
 * 保存一条患教动态（PublishDynamicActivity 与 PasteLinkPreviewActivity 共用）：
 * 成功后以 DynamicEvent 把新动态插到 DynamicActivity 列表顶部并关闭页面。
 */
class DynamicPublisher {

    interface OnFailListener {
        void onFail();
    }

    /**
     * failListener is called without a null check, so callers must pass one.
     */
    static void publish(final BaseActivity activity, DoctorDynamicsRequestVO requestVO, final OnFailListener failListener) {
        RequestParams params = new RequestParams();
        params.put("dynamicsRequestVO", GsonUtils.getGson().toJson(requestVO));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(activity, true, params,
                UrlUtil.formatUrl(activity, ApiUrls.SAVE_DOCTOR_DYNAMICS_URL), new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        // The response object itself is taken as the saved dynamic; a
                        // JSONException thrown while handling it is declared and not caught here.
                        DoctorDynamicsResultVO vo = GsonUtils.getGson().fromJson(response.toString(), DoctorDynamicsResultVO.class);
                        EventBus.getDefault().post(new DynamicActivity.DynamicEvent(vo));
                        activity.showToast("发布成功");
                        activity.finish();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        failListener.onFail();
                    }
                });
    }
}
