/*
 * Caches ad entries as JSON through CacheUtils: the full list under one key and the single shown
 * ad under another. A per-ad show count is kept in PrefsHelper, keyed by ad id. saveApsList merges
 * a fresh list with the cached one position by position, resetting the count of any ad whose
 * content changed and carrying over the skip flag when it did not. getFirstValidAps and
 * hasValidAps filter by the ad's time window through DateUtils. shouldShowAps reads the count that
 * recordApsShown increments.
 */
package com.lannorix.tcmmgr.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.data.PrefsHelper;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.bean.ApsVO;
import com.lannorix.tcmmgr.helpers.cache.CacheUtils;
import com.lannorix.tcmmgr.model.request.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class ApsUtil {
    /**
     * 获取缓存的多个广告
     */
    public static List<ApsVO> getApsList(@NonNull  Context context) {
        // Returns null when nothing is cached or the cached string is empty. The TypeToken lets
        // Gson build a List of ApsVO rather than generic maps.
        String json = CacheUtils.getString(context, CacheUtils.ADS_INFO_KEY);
        if (!TextUtils.isEmpty(json)) {
            Type listType = new TypeToken<List<ApsVO>>() {
            }.getType();

            return GsonUtils.getGson().fromJson(json, listType);
        }

        return null;
    }

    /**
     * 获取缓存的单个广告
     */
    public static ApsVO getCachedAps(@NonNull Context context) {
        // Despite the annotation, a null context is handled here and yields null.
        if (context == null) {
            return null;
        }

        String cachedApsStr = CacheUtils.getString(context, CacheUtils.ADS_INFO_SINGLE_KEY);
        if (!TextUtils.isEmpty(cachedApsStr)) {
            return GsonUtils.getGson().fromJson(cachedApsStr, ApsVO.class);
        }

        return null;
    }

    /**
     * 按广告列表顺序取第一条有效且未点击跳过的广告
     */
    public static ApsVO getFirstValidAps(Context context, List<ApsVO> apsList) {
        // Picks entries in list order: the first whose start and end window contains the current
        // time and whose clickSkip is false. Returns null for a null or empty list, or when
        // nothing matches.
        if (apsList != null && apsList.isEmpty() == false) {
            for (int i = 0; i < apsList.size(); i++) {
                ApsVO apsVO = apsList.get(i);

                // 在有效时间范围内的广告显示时间
                if (DateUtils.isCurrentTimeInRange(context, apsVO.getApsStart(), apsVO.getApsEnd())
                        && apsVO.isClickSkip() == false) {
                    return apsVO;
                }
            }
        }

        return null;
    }

    /**
     * 判断列表中是否有有效广告
     */
    public static boolean hasValidAps(Context context, List<ApsVO> apsList) {
        if (apsList != null && apsList.isEmpty() == false) {
            for (int i = 0; i < apsList.size(); i++) {
                ApsVO apsVO = apsList.get(i);

                // 在有效时间范围内的广告显示时间
                if (DateUtils.isCurrentTimeInRange(context, apsVO.getApsStart(), apsVO.getApsEnd())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 根据广告频率和已展示次数判断
     */
    public static boolean shouldShowAps(@NonNull Context context, @NonNull ApsVO apsVO) {
        if (apsVO == null) {
            return false;
        }

        // Frequency 1 gives false. Frequency 2 gives true once the stored count is at least 1.
        // Frequency 3 gives true once the count reaches 3. Any other frequency gives false. For
        // example, with frequency 3 and two recorded shows, the count is 2 and the result is
        // false; after a third recordApsShown it is true.
        if (apsVO.getApsFrequency() == 1) {
            return false;
        }

        if (apsVO.getApsFrequency() == 2) {
            return PrefsHelper.getDefaultInt(context, apsVO.getApsId()) >= 1;
        }

        return apsVO.getApsFrequency() == 3 && PrefsHelper.getDefaultInt(context, apsVO.getApsId()) >= 3;
    }

    /**
     * 保存广告列表
     */
    public static void saveApsList(@NonNull Context context, List<ApsVO> newList) {
        // A null or empty new list clears the cached list entirely.
        if (newList != null && newList.isEmpty() == false) {
            List<ApsVO> oldList = getApsList(context);
            if (oldList != null && oldList.isEmpty() == false) {
                // Old and new entries are paired by index up to the shorter length, and ids are
                // compared only at the same position. For example, with old [A,B] and new [A,C,D],
                // index 0 compares A with A. Index 1 has different ids (C vs B), so nothing is
                // done. D is saved exactly as received.
                if (newList.size() >= oldList.size()) {
                    for (int i = 0; i < oldList.size(); i++) {
                        ApsVO newVO = newList.get(i);
                        ApsVO oldVO = oldList.get(i);
                        if (newVO.getApsId().equals(oldVO.getApsId())) {
                            boolean same = newVO.compareObject(oldVO);
                            if (!same) {
                                // The content changed, so the show count for this id goes back to
                                // 0 and the frequency rules start over.
                                PrefsHelper.setDefaultInt(context, oldVO.getApsId(), 0);
                            } else {// 保持原有的isClickSkip值
                                // The unchanged ad keeps the skip choice the user already made.
                                newVO.setClickSkip(oldVO.isClickSkip());
                                newList.set(i, newVO);
                            }
                        }
                    }
                } else {
                    // The same pairing applies when the new list is shorter; old entries beyond
                    // its size are dropped from the cache.
                    for (int i = 0; i < newList.size(); i++) {
                        ApsVO newVO = newList.get(i);
                        ApsVO oldVO = oldList.get(i);
                        if (newVO.getApsId().equals(oldVO.getApsId())) {
                            boolean same = newVO.compareObject(oldVO);
                            if (!same) {
                                PrefsHelper.setDefaultInt(context, oldVO.getApsId(), 0);
                            } else {
                                newVO.setClickSkip(oldVO.isClickSkip());
                                newList.set(i, newVO);
                            }
                        }
                    }
                }

                // The merged new list replaces the cached one; new entries with no paired old
                // entry are stored as they came.
                CacheUtils.putString(context, CacheUtils.ADS_INFO_KEY, GsonUtils.getGson().toJson(newList));
            } else {
                CacheUtils.putString(context, CacheUtils.ADS_INFO_KEY, GsonUtils.getGson().toJson(newList));
            }
        } else {
            CacheUtils.remove(context, CacheUtils.ADS_INFO_KEY);
        }
    }

    /**
     * 缓存展示的广告数据
     */
    public static void saveAps(@NonNull Context context, ApsVO newAps) {
        // A null context or ad is ignored. The stored object is the one getCachedAps reads back.
        if (context != null && newAps != null) {
            CacheUtils.putObject(context, CacheUtils.ADS_INFO_SINGLE_KEY, newAps);
        }
    }

    /**
     * 记录广告已展示
     */
    public static void recordApsShown(@NonNull Context context, ApsVO apsVO) {
        if (context != null && apsVO != null) {
            // Read-then-write increment of the count that shouldShowAps compares against 1 or 3.
            int times = PrefsHelper.getDefaultInt(context, apsVO.getApsId());
            PrefsHelper.setDefaultInt(context, apsVO.getApsId(), ++times);// 此广告记录的展示次数+1
        }
    }
}
