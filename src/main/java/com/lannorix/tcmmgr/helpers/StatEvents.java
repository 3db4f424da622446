/*
 * Holds event names as string constants, each meant as the eventName argument of reportEvent, next
 * to initEvents, which takes a Context. Both methods have empty bodies, so they read neither
 * argument and return at once for any input. All the values differ from one another. Most are
 * lower-case words joined by underscores, but pharm_bottomCard01 to 04, pharm_sendWX and
 * pharm_orderListPhotoClick mix cases, which matters for any case-sensitive comparison of names.
 */
package com.lannorix.tcmmgr.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 事件统计。这里暂时只是一个空壳子
 */
public class StatEvents {

    /**
     * 当用户点击“个人中心”(me)这4个字时，这里定义相应的相应的事件名称，默认为me_homepage
     */
    public static final String ME_HOMEPAGE = "me_homepage";
    /**
     * 当用户点击某张“处方单”（prescriptions）列表中的了某个处方单的“管理对话”（connectingpatient）时
     */
    public static final String PRESCRIPTIONS_CONNECTINGPATIENT = "prescriptions_connectingpatient";

    /**
     * 当用户点击“个人中心”(me)”中的“邀请(me_invite)”按钮时，这里定义相应的相应的事件名称，默认为me_invite
     */
    public static final String ME_INVITE = "me_invite";
    /**
     * These are constant variables, so every class that uses one compiles the literal into its own
     * code; after changing a value, recompile the callers, or they keep sending the old string.
     */
    public static final String PRESCRIPTIONS_ORDERAGAIN = "prescriptions_orderagain";
    /**
     * 当用户点击“个人中心”(me)”中的“邀请(me_invite)”按钮时，弹出邀请页面上的“立即邀请(me_invitenow)”按钮时
     */
    public static final String ME_INVITENOW = "me_invitenow";

    /**
     * 当用户点击“创建群聊”(group_create)的“群发消息(group_sending)”按钮时，这里定义相应的相应的事件名称，默认为group_sending
     */
    public static final String GROUP_SENDING = "group_sending";
    /**
     * 当用户点击“需要帮助”(pharm_help)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_help
     */
    public static final String PHARM_HELP = "pharm_help";


    /**
     * 当用户点击“快速回复”(fast_replying)的“按钮”时，这里定义相应的相应的事件名称，默认为fast_replying
     */
    public static final String FAST_REPLYING = "fast_replying";
    /**
     * 当用户点击“需要配药“(pharm_photo)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_photo
     */
    public static final String PHARM_PHOTO = "pharm_photo";

    /**
     * The value is the constant name in lower case, a rule most constants here keep. The
     * mixed-case names are the exceptions, for example PHARM_BOTTOM_CARD01, whose value is
     * pharm_bottomCard01.
     */
    public static final String MINGYI_DAILY = "mingyi_daily";


    /**
     * Differs from PHARM_PRESCRIPTIONBUY only by the missing buy suffix. They are separate
     * strings, so code that compares names with equals never treats one as the other.
     */
    public static final String PHARM_PRESCRIPTION = "pharm_prescription";


    /**
     * 当用户点击“添加常用”(new_add_commonly)的“按钮”时，这里定义相应的相应的事件名称，默认为new_add_commonly
     */
    public static final String NEW_ADD_COMMONLY = "new_add_commonly";

    /**
     * pharm_orderListPhotoClick, the value of PHARM_ORDER_LIST_PHOTO_CLICK, does not start with
     * pharm_orders, so a prefix match on pharm_orders finds only this name.
     */
    public static final String PHARM_ORDERS = "pharm_orders";

    /**
     * 当用户点击“反馈”(feedback)的“按钮”时，这里定义相应的相应的事件名称，默认为feedback
     */
    public static final String FEEDBACK = "feedback";

    /**
     * 当用户点击“搜索栏”(pharm_search)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_search
     */
    public static final String PHARM_SEARCH = "pharm_search";

    /**
     * 当用户点击“拍照购药”(pharm_photobuy)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_photobuy
     */
    public static final String PHARM_PHOTOBUY = "pharm_photobuy";

    /**
     * 当用户点击“选择处方单”(pharm_chooserecipe)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_chooserecipe
     */
    public static final String PHARM_CHOOSERECIPE = "pharm_chooserecipe";

    /**
     * 当用户点击“保存处方”(pharm_saverecipe)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_saverecipe
     */
    public static final String PHARM_SAVERECIPE = "pharm_saverecipe";

    /**
     * One of many names beginning with pharm_. Nothing here stops two constants from sharing a
     * value, so check a new name against the existing values before adding it.
     */
    public static final String PHARM_REMINDER = "pharm_reminder";


    /**
     * 当用户点击“方子预览”(pharm_preview)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_preview
     */
    public static final String PHARM_PREVIEW = "pharm_preview";

    /**
     * 当用户点击“预览购买”(pharm_previewbuy)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_previewbuy
     */
    public static final String PHARM_PREVIEWBUY = "pharm_previewbuy";


    /**
     * 当用户点击“处方购买”(pharm_prescriptionbuy)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_prescriptionbuy
     */
    public static final String PHARM_PRESCRIPTIONBUY = "pharm_prescriptionbuy";

    /**
     * 当用户点击“提交订单”(pharm_submitorder)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_submitorder
     */
    public static final String PHARM_SUBMITORDER = "pharm_submitorder";
    /**
     * 当用户点击“联系患者”(pharm_connectpatient)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_connectpatient
     */
    public static final String PHARM_CONNECTPATIENT = "pharm_connectpatient";
    /**
     * 当用户点击“我的处方”(pharm_recipe)的“按钮”时，这里定义相应的相应的事件名称，默认为pharm_recipe
     */
    public static final String PHARM_RECIPE = "pharm_recipe";
    /**
     * Unlike most names here, it has no underscore prefix such as pharm_ or prescribing_; STUDIO,
     * CASE, ME and HOME are also single words.
     */
    public static final String CREATERECIPE = "createrecipe";

    /**
     * 当用户点击“调价”(pharm_priced)时
     */
    public static final String PHARM_PRICED = "pharm_priced";
    /**
     * 当用户点击“订单方子”(pharm_formula)时
     */
    public static final String PHARM_FORMULA = "pharm_formula";
    /**
     * 当用户点击“填写物流”(pharm_shipped)时
     */
    public static final String PHARM_SHIPPED = "pharm_shipped";

// 配药页面底部card
    /**
     * 底部card-新建方子
     */
    public static final String PHARM_BOTTOM_CARD01 = "pharm_bottomCard01";
    /**
     * 底部card-我的处方
     */
    public static final String PHARM_BOTTOM_CARD02 = "pharm_bottomCard02";
    /**
     * 底部card-创建患者新入处方
     */
    public static final String PHARM_BOTTOM_CARD03 = "pharm_bottomCard03";
    /**
     * 底部card-消息通知
     */
    public static final String PHARM_BOTTOM_CARD04 = "pharm_bottomCard04";
    


    /**
     * 当用户点击“微课首页”(weike)页面图标时
     */
    public static final String WEIKE_ICON = "weike_icon";
    /**
     * 当用户点击“用户端发送微信”(pharm_sendWX)时
     */
    public static final String PHARM_SEND_WX = "pharm_sendWX";
    // 问诊单
    /**
     * 当用户点击“问诊单”(his_homepage)的“问诊单“时
     */
    public static final String HIS_HOMEPAGE = "his_homepage";

    /**
     * 当用户点击“配药订单列表拍照上传”(pharm_orderListPhotoClick)的“按钮”时
     */
    public static final String PHARM_ORDER_LIST_PHOTO_CLICK = "pharm_orderListPhotoClick";

    // 微课
    /**
     * 当用户点击“微课列表”(weike_list)的“按钮”时
     */
    public static final String WEIKE_LIST = "weike_list";
    /**
     * 当用户点击“微课-处方单列表”(prescribing_recipelist)的“按钮”时
     */
    public static final String PRESCRIBING_RECIPELIST = "prescribing_recipelist";
    /**
     * 当用户点击“微课点赞”(weike_comment)的“按钮”时
     */
    public static final String WEIKE_COMMENT = "weike_comment";
    /**
     * 当用户点击“处方笺”(prescribing_recipe)的“按钮”时
     */
    public static final String PRESCRIBING_RECIPE = "prescribing_recipe";
    /**
     * 当用户点击“E处方”(e_prescription)的“按钮”时
     */
    public static final String E_PRESCRIPTION = "e_prescription";
    /**
     * 当用户点击“开药方子列表”(prescribing_formulalist)的“按钮”时
     */
    public static final String PRESCRIBING_FORMULALIST = "prescribing_formulalist";
    /**
     * 当用户点击“处方照片“(photo_prescription)的“按钮”时
     */
    public static final String PHOTO_PRESCRIPTION = "photo_prescription";
    /**
     * 当用户点击“开处方方子”(prescribing_formula)的“按钮”时
     */
    public static final String PRESCRIBING_FORMULA = "prescribing_formula";
// 首页
    /**
     * 当用户点击“预约联系”(order_foru)的“按钮”时
     */
    public static final String ORDER_FORU = "order_foru";
    /**
     * 当用户点击“写字楼”(studio)的“按钮”时
     */
    public static final String STUDIO = "studio";
    /**
     * 当用户点击“问诊单”(wenzhendan)的“按钮”时
     */
    public static final String WENZHENDAN = "wenzhendan";
    /**
     * 当用户点击“病例”(case)的“按钮”时
     */
    public static final String CASE = "case";
    /**
     * 当用户点击“医馆”(home_pharmacy)的“按钮”时
     */
    public static final String HOME_PHARMACY = "home_pharmacy";

    /**
     * 当用户点击“我的”(me)的“按钮”时
     */
    public static final String ME = "me";
    /**
     * 当用户点击“负责二维码”(home_qr_code)的“按钮”时
     */
    public static final String HOME_QR_CODE = "home_qr_code";

    /**
     * 当用户点击“首页”(home)的“按钮”时
     */
    public static final String HOME = "home";
    /**
     * 当用户点击“Banner”(home_banner)的“按钮”时
     */
    public static final String HOME_BANNER = "home_banner";
    /**
     * 当用户点击“福利”(home_benefit)的“按钮”时
     */
    public static final String HOME_BENEFIT = "home_benefit";
    /**
     * 当用户点击“健康小管家”(home_health)的“按钮”时
     */
    public static final String HOME_HEALTH = "home_health";
    /**
     * 当用户点击“佣金升级”(home_money)的“按钮”时
     */
    public static final String HOME_MONEY = "home_money";
    /**
     * 当用户点击“邀请锦囊”(home_pennant)的“按钮”时
     */
    public static final String HOME_PENNANT = "home_pennant";
    /**
     * 当用户点击“分类图标”(home_article_classifiers)的“按钮”时
     */
    public static final String HOME_ARTICLE_CLASSIFIERS = "home_article_classifiers";
    /**
     * 当用户点击“头像”(home_avatar)的“按钮”时
     */
    public static final String HOME_AVATAR = "home_avatar";


    /**
     * 当用户点击“分类图标”(weike_classifiers)的“按钮”时
     */
    public static final String WEIKE_CLASSIFIERS = "weike_classifiers";
    /**
     * 当用户点击“邀请我的大分队”(home_invite_xiaoan)的“按钮”时
     */
    public static final String HOME_INVITE_XIAOAN = "home_invite_xiaoan";

    // 小安资讯
    /**
     * 当用户点击“配药速递”(studio_pharm)的“配药速递”时
     */
    public static final String STUDIO_PHARM = "studio_pharm";
    /**
     * 当用户点击“配药速递”(studio_pharm)的“收藏”时
     */
    public static final String COLLECT = "collect";
    /**
     * 当用户点击“我的患者”(studio_patients)的“我的患者”时
     */
    public static final String STUDIO_PATIENTS = "studio_patients";
    /**
     * 当用户点击“分类按钮”(more_classifiers)的“分类按钮”时
     */
    public static final String MORE_CLASSIFIERS = "more_classifiers";
    /**
     * 当用户点击“问诊单”(studio_interrogation)的“问诊单”时
     */
    public static final String STUDIO_INTERROGATION = "studio_interrogation";
    /**
     * 当用户点击“文章分享”(weike_share)的“文章分享”时
     */
    public static final String WEIKE_SHARE = "weike_share";
    /**
     * 当用户点击“诊疗大厅”(studio_treatmenthall)的“诊疗大厅”时
     */
    public static final String STUDIO_TREATMENTHALL = "studio_treatmenthall";
    /**
     * 当用户点击“问诊单列表-选择”(weike_choose)的“问诊单列表-选择”时
     */
    public static final String WEIKE_CHOOSE = "weike_choose";

    // 首页-配药提醒
    /**
     * 当用户点击“首页-配药提醒”(studio_prescriptions)的“配药提醒”时
     */
    public static final String STUDIO_PRESCRIPTIONS = "studio_prescriptions";
// 我的收藏
    /**
     * 当用户点击“首页-我的收藏”(my_collection)的“我的收藏”时
     */
    public static final String MY_COLLECTION = "my_collection";
// 新增患者
    /**
     * 当用户点击“新增患者”(patient_add)的“新增患者”时
     */
    public static final String PATIENT_ADD = "patient_add";
// 选择问诊单
    /**
     * 当用户点击“选择问诊单-确认”(studio_interrogation_filled)的“确认”时
     */
    public static final String STUDIO_INTERROGATION_FILLED = "studio_interrogation_filled";
// 选择处方单
    /**
     * 当用户点击“选择处方单-确认”(studio_interrogation_prescription)的“确认”时
     */
    public static final String STUDIO_INTERROGATION_PRESCRIPTION = "studio_interrogation_prescription";

// 创建病例
    /**
     * 当用户点击“创建病例”(patient_add_case)的“创建病例”时
     */
    public static final String PATIENT_ADD_CASE = "patient_add_case";
    /**
     * 当用户点击“关联病例”(patient_relate_case)时
     */
    public static final String PATIENT_RELATE_CASE = "patient_relate_case";
// 选择病例
    /**
     * 当用户点击“选择病例-确认”(studio_interrogation_case)的“确认”时
     */
    public static final String STUDIO_INTERROGATION_CASE = "studio_interrogation_case";

// 选择微信
    /**
     * 当用户点击“选择微信-确认”(studio_interrogation_weixin)的“确认”时
     */
    public static final String STUDIO_INTERROGATION_WEIXIN = "studio_interrogation_weixin";

    // 图片上传
    /**
     * 当用户点击“病例-图片上传”(case_photo)的“图片上传”时
     */
    public static final String CASE_PHOTO = "case_photo";
    /**
     * 当用户点击“处方单”(prescriptions)的“处方单”时
     */
    public static final String PRESCRIPTIONS = "prescriptions";
    /**
     * 当用户点击“病例-分享”(case_share)的“病例分享”时
     */
    public static final String CASE_SHARE = "case_share";


    /**
     * 当用户401卡片点击“处方单”(prescriptions)的“微信关联提醒”时
     */
    public static final String PRESCRIPTIONS_PATIENT_CONNECT = "prescriptions_patient_connect";

    /**
     * 当用户点击“病例”(case)的“创建病例”时
     */
    public static final String CASE_ADD = "case_add";
    /**
     * Shares the prescriptions_ prefix with PRESCRIPTIONS_ORDERAGAIN,
     * PRESCRIPTIONS_CONNECTINGPATIENT and PRESCRIPTIONS_PATIENT_CONNECT, so these names sort
     * together.
     */
    public static final String PRESCRIPTIONS_ORDERCHECKING = "prescriptions_orderchecking";


    /**
     * Its body is empty, so it can be called before or after reportEvent, or not at all, with the
     * same result: no call order is required.
     */
    public static void initEvents(@NonNull final Context context) {
    }

    public static void reportEvent(@NonNull final Context context, @NonNull final String eventName) {
    }
}
