/*
 * Stores and reads small values in one private SharedPreferences file, looking that file up again
 * on every call. Each write goes through an editor committed with apply, so the value is visible
 * in memory at once and reaches disk later. Objects are saved as Gson JSON strings by putObject
 * and read back lazily through getObservable, which reads them with getString. buildCacheKey
 * derives per-doctor keys from the user, phone, business type, click id and app version.
 * buildElectronOrderKey and removeDoctorCache build on it, so the plain entry and its
 * electron-order entry are addressed together.
 */
package com.lannorix.tcmmgr.helpers.cache;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import greendao.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CacheUtils {

    /**
     * Every method opens this same file in private mode, so all keys share one namespace and clear
     * wipes every one of them.
     */
    public static final String PREFS_NAME = "cache";

    public static String ELECTRON_ORDER_INFO_KEY = "electronOrderInfo";

    public static String MICRO_PLAY_KEY = "microPlay";

    public static String NETWORK_STATUS_KEY = "networkStatus";
    public static String SERVER_TIME_KEY = "serverTime";

    public static String DOCTOR_ASSISTANT_USER_INFO_KEY = "doctorAssistantUserInfo";
    public static String ADS_INFO_KEY = "cache_key_ads_info";
    public static String ADS_INFO_SINGLE_KEY = "cache_key_ads_info_single";


    public static void putInt(@NonNull Context context, @NonNull String key, @NonNull int value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static void putLong(@NonNull Context context, @NonNull String key, @NonNull long value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    /**
     * Creates a new Gson per call and stores the JSON as an ordinary string, so getString on this
     * key returns the raw JSON text.
     */
    public static void putObject(@NonNull Context context, @NonNull String key, @NonNull Object value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Gson gson = new Gson();
            String json = gson.toJson(value);
            editor.putString(key, json);
            editor.apply();
        }
    }

    public static void putString(@NonNull Context context, @NonNull String key, @NonNull String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Removes every entry in the file, including doctor caches and ads entries, not just those
     * written by one caller.
     */
    public static void clear(@NonNull Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.apply();
        }
    }

    /**
     * The contains check means an absent key creates no editor and changes nothing.
     */
    public static void remove(@NonNull Context context, @NonNull String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs == null) {
            return;
        }
        if (prefs.contains(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * The arguments must match those used when storing, including running under the same app
     * version, because any difference yields other keys and nothing is removed.
     */
    public static void removeDoctorCache(Context context, UserInfo userInfo, String mobileNo, int businessType, String clickId) {
        String cacheKey = buildCacheKey(userInfo, mobileNo, businessType, clickId, context);
        CacheUtils.remove(context, cacheKey);
        String electronOrderKey = buildElectronOrderKey(userInfo, mobileNo, businessType, clickId, context);
        CacheUtils.remove(context, electronOrderKey);
    }

    /**
     * Appends electronOrderInfo after the version name, so this key differs from the plain key
     * built from the same arguments.
     */
    public static String buildElectronOrderKey(UserInfo userInfo, String mobileNo, int businessType, String clickId, Context context) {
        String electronOrderKey = buildCacheKey(userInfo, mobileNo, businessType, clickId, context);
        electronOrderKey = electronOrderKey + ELECTRON_ORDER_INFO_KEY;
        return electronOrderKey;
    }


    /**
     * Returns -1 both for a missing key and for a stored -1, so callers cannot tell the two apart.
     */
    public static int getInt(@NonNull Context context, @NonNull String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs == null) {
            return -1;
        }
        if (prefs.contains(key)) {
            return prefs.getInt(key, -1);
        }
        return -1;
    }

    public static long getLong(@NonNull Context context, @NonNull String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs == null) {
            return -1;
        }
        if (prefs.contains(key)) {
            return prefs.getLong(key, -1);
        }
        return -1;

    }


    /**
     * userInfo and cickId must not be null, since methods are called on both. Example: doctor id
     * D1, empty mobileNo, businessType 501 and any other click id give D1502 followed by the
     * version name.
     */
    public static String buildCacheKey(UserInfo userInfo, String mobileNo, int businessType, String cickId, Context context) {
        String key = userInfo.getDoctorId();
        if (StringUtils.isNotEmpty(mobileNo)) {
            key += mobileNo;
        }
        // 相关业务类型共用同一个缓存键
        if (businessType == 2 || businessType == 201) {
            businessType = 202;
        }
        // 5 and 501 fold into 502 in the same way, so each group shares one entry.
        if (businessType == 5 || businessType == 501) {
            businessType = 502;
        }
        key += businessType;
        // Only this exact click id becomes part of the key, so all other click ids with the same
        // other arguments share an entry.
        if (cickId.equals("button_inquiry_manage_done_detail")) {
            key += cickId;
        }
        // Because the version name ends the key, entries written under another app version are not
        // found.
        key += CommonUtils.getVersionName(context);
        return key;
    }

    /**
     * Reading and parsing happen only at subscribe time. A parsed object is emitted with onNext,
     * while a missing key or JSON that parses to null completes the stream without an item.
     */
    public static <T> Observable<T> getObservable(@NonNull Context context, @NonNull String key, Class<T> classOfT) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                String json = getString(context, key);
                // A missing key yields an empty string here, which skips parsing and leads to the
                // empty completion.
                T t = StringUtils.isEmpty(json) ? null : new Gson().fromJson(json, classOfT);
                if (t != null) {
                    e.onNext(t);
                } else {
                    e.onComplete();
                }
            }
        });
    }

    /**
     * A missing key gives an empty string rather than null; null is returned only when no
     * preferences object is obtained.
     */
    public static String getString(@NonNull Context context, @NonNull String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs == null) {
            return null;
        }
        if (prefs.contains(key)) {
            return prefs.getString(key, "");
        }
        return "";
    }
}
