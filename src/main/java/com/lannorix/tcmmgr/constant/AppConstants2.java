package com.lannorix.tcmmgr.constant;

/**
 * 首页功能红点的缓存键和事件名
 * <p>
 * Each KEY_ names the red point of one function tile (DynamicsFuncHelper) and is the key its
 * count is kept under (HomeFuncPrefs). Where a screen keeps the count under another name, that
 * name is the same key, so clearing it clears the tile's point.
 */
public class AppConstants2 {

    public static final String KEY_PHARMACY = "key_pharmacy";
    public static final String KEY_MICRO_COURSE = "key_micro_course";
    public static final String KEY_CAPITAL = "key_capital";
    public static final String KEY_INQUIRY = "key_inquiry";
    public static final String KEY_DYNAMIC = "key_dynamic";
    public static final String KEY_TREATMENT_HALL = "key_treatment_hall";
    public static final String KEY_DIAGNOSE = "key_diagnose";
    public static final String KEY_HONOR_WALL = "key_honor_wall";
    public static final String KEY_FEEDBACK = "key_feedback";

    /** New appointments; shown on the visiting-schedule tile. */
    public static final String KEY_APPOINT_MANAGE = KEY_DIAGNOSE;
    /** New money records (CapitalManagerActivity). */
    public static final String CAPITAL_CACHE_KEY = KEY_CAPITAL;
    /** New banners received (HonorWallActivity). */
    public static final String KEY_NEW_BANNER_COUNT = KEY_HONOR_WALL;
    /** New photo prescriptions of the pharmacy (TakePictureHisActivity). */
    public static final String CACHED_VALUE_KEY = KEY_PHARMACY;

    /** EventBus NamedEntry names. */
    public static final String MICRO_COURSE_FROM = "from_micro_course";
    public static final String FROM_NEW_ORDER = "from_new_order";
}
