/*
 * Fetches the course cover list and hands it to a caller-supplied callback. ApiRequestHelper
 * delivers the raw JSON array from the course-list endpoint. Gson turns that array into
 * CourseCoverVO objects, and request errors become a bare onFailure call with no detail. A null
 * callback is allowed, and the result is then simply dropped.
 */
package com.lannorix.tcmmgr.control.activity.microcourse;

import android.content.Context;

import callback.ErrorCallback;
import callback.JsonArrayCallback;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.bean.CourseCoverVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;

import java.util.List;

import org.json.JSONArray;

public class CourseCoverRequest {

    public interface CourseCoverCallback {
        void onSuccess(List<CourseCoverVO> list);

        void onFailure();
    }

    public static void fetchCourseCovers(Context context, RequestParams params, final CourseCoverCallback callback) {
        ApiRequestHelper.requestJsonArray(context, false, params, ApiUrls.COURSE_GET_LIST_URL, new
                JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        // The anonymous TypeToken subclass gives Gson the full List<CourseCoverVO>
                        // type. With only the erased List, Gson would build generic maps instead
                        // of CourseCoverVO objects.
                        List<CourseCoverVO> list = GsonUtils.getGson().fromJson(jsonArray.toString(), new
                                TypeToken<List<CourseCoverVO>>() {
                                }.getType());
                        if (null != callback) {
                            callback.onSuccess(list);
                        }
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        if (null != callback) {
                            callback.onFailure();
                        }
                    }
                });
    }
}
