/*
 * Holds the HTTP endpoint addresses the app calls, as string constants. Almost every endpoint is
 * built once, when the class is first initialized, by appending a fixed path to API_HOST. API_HOST
 * and WEB_HOST both come from a single UrlUtil.getDefaultDeviceUrl() call each. Some entries are
 * format templates: the ones with token=%s&appTime=%s take the token first and the app time second
 * through String.format. The *_PATH literals carry no host at all. The two helper methods resolve
 * a root from a Context on every call and append a path to it, so they can follow a root that
 * changes at runtime, which the precomputed constants cannot.
 */
package com.lannorix.tcmmgr.constant;

import android.content.Context;

import com.lannorix.tcmmgr.util.UrlUtil;

/**
 * Java initializes static fields in the order they appear, so API_HOST and WEB_HOST must stay
 * above every constant that concatenates them. Naming a static field by its simple name in an
 * initializer above its declaration is an illegal forward reference and will not compile. API_HOST
 * comes from a method call, so it is not a compile-time constant and neither is any URL built from
 * it. Reading such a URL from another class triggers initialization of this class and reads the
 * value at runtime. Pure literals such as CMB_PRE_PAY_URL or the *_PATH strings are compile-time
 * constants that the compiler inlines into the classes that read them.
 */
public class ApiUrls {


    // 服务器主机
    public static final String API_HOST = UrlUtil.getDefaultDeviceUrl();
    // web主机
    public static final String WEB_HOST = UrlUtil.getDefaultDeviceUrl();
    // 招商银行网银预支付地址
    public static final String CMB_PRE_PAY_URL = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?PrePayEUserP?";

    /**
     * Resolves the root through UrlUtil.getShareServerRootUrl(context) on each call and appends
     * path with no separator. The caller must therefore pass a path that starts with a slash, as
     * the *_PATH constants here do. For example, a root of "r" and WEB_USE_GUIDE_PATH give
     * "r/web/get-use-guide". For a path template such as WEB_ACTIVITY_DETAIL_PATH, the
     * placeholders can be filled with String.format before or after this call, since the root is
     * only a prefix. Unlike the endpoint fields, the result reflects whatever root the context
     * yields at call time rather than the value captured at class load.
     */
    public static  String prependServerUrl(String path, Context context) {
        return UrlUtil.getShareServerRootUrl(context) + path;
    }

    /**
     * Returns the same result as prependServerUrl for the same arguments, because both bodies
     * append path to UrlUtil.getShareServerRootUrl(context). The two can be swapped without
     * changing any URL, so changing one body alone would make callers of the two methods build
     * different addresses for the same path.
     */
    public static String prependBaseUrl(String path, Context context) {
        return UrlUtil.getShareServerRootUrl(context) + path;
    }

    // 获取服务器当前时间接口
    public static final String SERVER_TIME_URL = API_HOST + "/auth/get-server-time";
    // 登录接口
    public static final String LOGIN_URL = API_HOST + "/auth/login";
    // 清除第三方账号绑定
    public static final String UNBIND_THIRD_ACCOUNT_URL = API_HOST + "/common/unbinding-third-account";
    // 第三方注册接口
    public static final String THIRD_REGISTER_URL = API_HOST + "/auth/third-register";
    // 获取摘要盐
    public static final String DIGEST_SALT_URL = API_HOST + "/auth/get-digest-salt";
    // 申请设备号
    public static final String DEVICE_INFO_URL = API_HOST + "/common/device-info";
    // 注册
    public static final String REGISTER_URL = API_HOST + "/auth/register";
    // 发送验证码
    public static final String SEND_SMS_URL = API_HOST + "/auth/send-sms";
    // 发送语音验证码
    public static final String SEND_VOICE_URL = API_HOST + "/auth/send-voice";
    // 找回密码
    public static final String FIND_PASSWORD_URL = API_HOST + "/auth/find-password";
    // 修改密码
    public static final String CHANGE_PASSWORD_URL = API_HOST + "/common/change-password";
    // 修改电话号码
    public static final String DOCTOR_UPDATE_PHONE_URL = API_HOST + "/common/doctor-update-phone";
    // 验证密码
    public static final String CHECK_PASSWORD_URL = API_HOST + "/common/check-password";
    // 添加电子处方
    public static final String SAVE_ELECTRONIC_PRESCRIPTION_URL = API_HOST +"/common/save-message-electronic-prescription?token=%s&appTime=%s";
    // 获取处方
    public static final String GET_PRESCRIPTION_URL = API_HOST + "/common/get-prescription";
    // 获取图片订单
    public static final String GET_PICTURE_ORDER_URL = API_HOST + "/common/get-picture-order";
    // 获取用户信息
    public static final String GET_USER_INFO_URL = API_HOST + "/common/get-user-info/v1";
    // 绑定就诊人
    public static final String REBIND_MEDICAL_RECORD_URL = API_HOST + "/common/rebind-medical-record";
    // 根据用户获取处方笺信息
    public static final String GET_USER_PRESCRIPTION_LIST_URL = API_HOST + "/common/get-user-prescription-list/v1";
    // 获取用户和群组列表
    public static final String GET_USER_LIST_URL = API_HOST + "/common/get-user-list/v1";
    // 备注
    public static final String SAVE_USER_REMARK_URL = API_HOST + "/common/save-user-remark";
    // 创建取药订单
    public static final String DOCTOR_ORDER_CREATE_URL = API_HOST + "/common/doctor-order-create";
    // 获取医生订单列表
    public static final String DOCTOR_ORDER_LIST_URL = API_HOST + "/common/doctor-order-list/v1";
    // 获取取药订单详情
    public static final String DOCTOR_ORDER_DETAIL_URL = API_HOST + "/common/doctor-order-detail";
    // 关联处方
    public static final String RELEVANT_PRESCRIPTION_URL = API_HOST + "/common/relevant-prescription";
    // 关联电子处方
    public static final String RELEVANT_E_PRESCRIPTION_URL = API_HOST + "/common/relevant-e-prescription";
    // 获取首页轮播
    public static final String GET_BANNER_LIST_URL = API_HOST + "/common/get-banner-list";
    // 获取群组成员列表
    public static final String GET_USER_PATIENT_LIST_URL = API_HOST + "/common/get-user-patient-list";
    // 删除群组成员
    public static final String DELETE_USER_URL = API_HOST + "/common/delete-user";
    // 搜索用户
    public static final String SEARCH_USER_LIST_URL = API_HOST + "/common/search-user-list/v1";
    // 处理群组邀请

    public static final String AGREE_USER_ADD_URL = API_HOST + "/common/agree-user-add";
    // 获取余额
    public static final String GET_DOCTOR_MONEY_URL = API_HOST + "/common/get-doctor-money";
    // 医生认证信息
    public static final String DOCTOR_APPROVE_URL = API_HOST + "/common/doctor-approve";
    // 获取银行信息
    public static final String GET_DOCTOR_BANK_INFO_URL = API_HOST + "/common/get-doctor-bank-info";
    // 获取银行列表
    public static final String GET_DOCTOR_BANK_LIST_URL = API_HOST + "/common/get-doctor-bank-list";
    // 添加提现信息
    public static final String DOCTOR_MONEY_CREATE_URL = API_HOST + "/common/doctor-money-create";
    // 获取收支列表
    public static final String GET_DOCTOR_MONEY_OUT_IN_URL = API_HOST + "/common/get-doctor-money-out-in-v1";
    // 按月获取收支列表
    public static final String GET_DOCTOR_MONEY_OUT_IN_BY_MONTH_URL = API_HOST + "/common/get-doctor-money-out-in-by-month";
    // 获取钱包信息
    public static final String GET_DOCTOR_MONEY_INFO_URL = API_HOST + "/common/get-doctor-money-info";
    // 获取通知列表
    public static final String GET_DOCTOR_NOTICE_LIST_URL = API_HOST + "/common/get-doctor-notice-list";
    // 添加通知
    public static final String CREATE_DOCTOR_NOTICE_URL = API_HOST + "/common/create-doctor-notice";
    // 删除通知
    public static final String DELETE_DOCTOR_NOTICE_URL = API_HOST + "/common/delete-doctor-notice";
    // 添加医生地址
    public static final String DOCTOR_ADDRESS_CREATE_URL = API_HOST + "/common/doctor-address-create";
    // 获取医生地址
    public static final String GET_DOCTOR_ADDRESS_LIST_URL = API_HOST + "/common/get-doctor-address-list";
    // 获取出诊时间表
    public static final String GET_DOCTOR_VISIT_TIME_ITEM_URL = API_HOST + "/common/get-doctor-visit-time-item";
    // 添加出诊时间
    public static final String DOCTOR_VISIT_TIME_ADD_URL = API_HOST + "/common/doctor-visit-time-add";
    // 删除医生地址
    public static final String DOCTOR_ADDRESS_DELETE_URL = API_HOST + "/common/doctor-address-delete";
    // 获取医生个人信息
    public static final String GET_DOCTOR_INFO_URL = API_HOST + "/common/get-doctor-info";
    // 修改医生个人信息
    public static final String DOCTOR_UPDATE_URL = API_HOST + "/common/doctor-update/v1";
    // 获取诊断列表
    public static final String GET_DOCTOR_DISEASE_URL = API_HOST + "/common/get-doctor-disease/v1";
    // 获取邀请医生界面信息
    public static final String WEB_DOCTOR_SHARE_INFO_URL = WEB_HOST + "/web/get-doctor-share-info";
    // web端使用指南
    public static final String WEB_USE_GUIDE_PATH = "/web/get-use-guide";

    // 注销登录
    public static final String LOGOUT_URL = API_HOST + "/common/logout";
    // 删除医生账号
    public static final String DOCTOR_DELETE_URL =  API_HOST + "/common/doctor/delete";
    // 文件上传
    public static String UPLOAD_URL =  API_HOST + "/common/upload";

    // 意见反馈
    public static final String FEEDBACK_ADD_URL =  API_HOST + "/common/feedback/add";
    // 意见反馈h5地址
    public static final String WEB_FEEDBACK_URL =  API_HOST + "/web/feedback?doctorId=%s";
    // 意见反馈历史记录
    public static final String FEEDBACK_LIST_URL =  API_HOST + "/common/feedback/list";

    // 获取就诊人列表
    public static final String GET_MEDICAL_RECORD_LIST_URL = API_HOST + "/common/get-medical-record-list";
    /**
     * Built like its neighbours, by appending a fixed path to API_HOST once at class
     * initialization. It has no format placeholders, so it can be used as it stands without
     * String.format. If getDefaultDeviceUrl() had returned null, Java string concatenation would
     * produce "null/common/get-app-constant-list" rather than throwing. The same holds for every
     * other field built from API_HOST or WEB_HOST.
     */
    public static final String GET_APP_CONSTANT_LIST_URL = API_HOST + "/common/get-app-constant-list";
    // 检查数据是否需要更新
    public static final String CHECK_DATA_VERSION_URL = API_HOST + "/common/check-data-version";
    // 删除就诊人
    public static final String DELETE_MEDICAL_RECORD_URL = API_HOST + "/common/delete-medical-record";
    // web端分享就诊人
    public static final String WEB_SHARE_MEDICAL_RECORD_PATH = "/web/share-medical-record?groupId=%s&code=%s";

    // 保存医生诊断
    public static final String DOCTOR_DISEASE_TOKEN_URL = API_HOST + "/common/doctor-disease/v1?token=%s&appTime=%s";
    // web端微信医生详情
    public static final String WEB_WEIXIN_DOCTOR_DETAIL_PATH = "/web/get-weixin-doctor-detail?token=%s&doctorId=%S";

    // 获取活动列表
    public static final String GET_ACTIVITY_LIST_URL = API_HOST + "/common/get-activity-list";
    // web端活动详情
    public static final String WEB_ACTIVITY_DETAIL_PATH = "/web/get-activity-detail?activityId=%s&token=%s";
    // 医生注册
    public static final String WEB_DOCTOR_REGISTER_URL = WEB_HOST + "/web/get-doctor-register";

    // 创建会话
    public static final String CREATE_MESSAGE_URL = API_HOST + "/common/create-message?token=%s&appTime=%s";
    // 删除会话
    public static final String DELETE_MESSAGE_URL = API_HOST + "/common/delete-message";
    // 会话列表
    public static final String GET_MESSAGE_URL = API_HOST + "/common/get-message/v1";
    // 清除未读消息
    public static final String CLEAR_DOCTOR_MESSAGE_UNREAD_URL = API_HOST + "/common/clear-doctor-message-unread";
    // 标记主题
    public static final String MARK_THEME_URL = API_HOST + "/common/mark-theme/v1";

    // 获取动态列表
    public static final String GET_DOCTOR_DYNAMICS_LIST_URL = API_HOST + "/common/get-doctor-dynamics-list";
    // 获取常用处方
    public static final String GET_COMMONLY_PRESCRIPTION_URL = API_HOST + "/common/get-commonly-prescription";
    // 保存常用处方
    public static final String SAVE_COMMONLY_PRESCRIPTION_URL = API_HOST + "/common/save-commonly-prescription?token=%s&appTime=%s";
    // 删除常用处方
    public static final String DELETE_COMMONLY_PRESCRIPTION_URL = API_HOST + "/common/del-commonly-prescription";

    // 提交处方
    public static final String SUBMIT_PRESCRIPTION_URL = API_HOST + "/common/submit-prescription?token=%s&appTime=%s";
    // 提交电子处方
    public static final String SUBMIT_E_PRESCRIPTION_ORDER_URL = API_HOST + "/common/submit-e-prescription-order?token=%s&appTime=%s";

    // 获取排班列表
    public static final String GET_DOCTOR_SCHEDULING_URL = API_HOST + "/common/get-doctor-scheduling";
    // 获取微信支付签名
    public static final String GET_PAYMENT_WEIXIN_SIGN_URL = API_HOST + "/common/get-payment-weixin-sign";
    // 获取支付宝支付签名
    public static final String GET_PAYMENT_ALIPAY_SIGN_URL = API_HOST + "/common/get-payment-alipay-sign";

    // 招商银行支付参数
    public static final String PAY_CMB_PARAM_URL = API_HOST + "/common/pay-cmb-parm/v1";
    // 获取系统常用中草药
    public static final String GET_SELF_OWNED_MEDICINE_ZIP_URL = API_HOST + "/common/get-self-owned-medicine/zip";

    // 复方方库
    public static final String GET_PRESCRIPTION_LIBRARY_URL = API_HOST + "/common/get-prescription-library";

    // 获取动态详情
    public static final String GET_DOCTOR_DYNAMICS_INFO_URL = API_HOST + "/common/get-doctor-dynamics-info";
    // web端动态详情
    public static final String WEB_DOCTOR_DYNAMICS_INFO_PATH = "/web/get-doctor-dynamics-info";

    // 保存动态评论
    public static final String SAVE_DOCTOR_DYNAMICS_COMMENT_URL = API_HOST + "/common/save-doctor-dynamics-comment?token=%s&appTime=%s";
    // 患者教育列表
    public static final String GET_PATIENT_EDUCATION_LIST_URL = API_HOST + "/common/get-patient-education-list";
    // web端患者教育
    public static final String WEB_PATIENT_EDUCATION_INFO_PATH = "/web/get-patient-education-info?patientEducationId=%s";


    // 保存动态
    public static final String SAVE_DOCTOR_DYNAMICS_URL = API_HOST + "/common/save-doctor-dynamics?token=%s&appTime=%s";
    // 删除动态
    public static final String DELETE_DOCTOR_DYNAMICS_URL = API_HOST + "/common/delete-doctor-dynamics";


    // 获取预约分组设置
    public static final String GET_BOOKING_GROUP_INFO_URL = API_HOST + "/common/get-booking-group-info";
    // 按类型获取医生地址
    public static final String GET_DOCTOR_ADDRESS_LIST_BY_TYPE_URL = API_HOST + "/common/get-doctor-address-list-bytype";
    // 保存预约设置
    public static final String SAVE_BOOKING_GROUP_INFO_URL = API_HOST + "/common/save-booking-group-info?token=%s&appTime=%s";
    // 获取预约详情
    public static final String GET_BOOKING_DETAIL_INFO_URL = API_HOST + "/common/get-booking-detail-info";
    // 取消预约
    public static final String DELETE_BOOKING_DETAIL_INFO_URL = API_HOST + "/common/del-booking-detail-info?token=%s&appTime=%s";
    // 恢复预约
    public static final String UNDELETE_BOOKING_DETAIL_INFO_URL = API_HOST + "/common/un-del-booking-detail-info?token=%s&appTime=%s";
    // 删除当前预约
    public static final String DELETE_BOOKING_GROUP_INFO_URL = API_HOST + "/common/del-booking-group-info";
    // 查看预约排期
    public static final String GET_BOOKING_SCHEDULE_INFO_URL = API_HOST + "/common/get-booking-schedule-info";
    // 查看预约列表
    public static final String GET_BOOKING_USER_LIST_URL = API_HOST + "/common/get-booking-user-list";
    // 查看预约用户详情
    public static final String GET_BOOKING_USER_DETAIL_INFO_URL = API_HOST + "/common/get-booking-user-detail-info";
    // 获取一级主题列表
    public static final String GET_THEME_LIST_ONE_URL = API_HOST + "/common/get-theme-list-one";
    // 获取动态评论列表
    public static final String GET_DOCTOR_DYNAMICS_COMMENT_LIST_URL = API_HOST + "/common/get-doctor-dynamics-comment-list";
    // 清空会话
    public static final String DELETE_ALL_MESSAGE_URL = API_HOST + "/common/delete-all-message";


    // 删除电子处方
    public static final String DELETE_PICTURE_ELECTRONIC_PRESCRIPTION_URL = API_HOST + "/common/delete-picture-electronic-prescription?token=%s&appTime=%s";

    // 保存会话中的处方笺
    public static final String SAVE_MESSAGE_PRESCRIPTION_URL = API_HOST + "/common/save-message-prescription?token=%s&appTime=%s";

    // 会话中的处方笺列表
    public static final String GET_MESSAGE_PRESCRIPTION_LIST_URL = API_HOST + "/common/get-message-prescription-list";

    // 删除处方笺
    public static final String DELETE_MESSAGE_PRESCRIPTION_URL = API_HOST + "/common/delete-message-prescription";

    // 查看处方笺信息
    public static final String GET_MESSAGE_PRESCRIPTION_INFO_URL = API_HOST + "/common/get-message-prescription-info";

    // 获取所有推荐数量
    public static final String GET_ALL_DOCTORS_COUNT_RECOMMENDED_URL = API_HOST + "/common/get-all-doctors-count-recommended";
    // 获取所有推荐
    public static final String GET_ALL_DOCTORS_RECOMMENDED_URL = API_HOST + "/common/get-all-doctors-recommended";
    // 获取医生钱包统计
    public static final String GET_DOCTOR_MONEY_GROUP_URL = API_HOST + "/common/get-doctor-money-group";

    // 获取健康资讯分类标签
    public static final String GET_HEADLINE_NEWS_CATEGORY_LIST_URL = API_HOST + "/common/get-headline-news-category-list";
    // 获取健康资讯
    public static final String GET_HEADLINE_NEWS_LIST_URL = API_HOST + "/common/get-headline-news-list";
    // 获取图文课程列表
    public static final String COURSE_GET_MIX_LIST_URL = API_HOST + "/common/course/get-mix-list";
    // web端健康资讯详情
    public static final String WEB_HEADLINE_NEWS_INFO_PATH = "/web/get-headline-news-info?headlineNewsId=%s";
    // 获取健康资讯文章详情
    public static final String GET_HEADLINE_NEWS_INFO_URL = API_HOST + "/common/get-headline-news-info";
    // 是否收藏
    public static final String GET_DOCTOR_WEB_FAVORITES_STATUS_URL = API_HOST + "/common/get-doctor-web-favorites-status";
    // 健康资讯文章评论列表
    public static final String GET_HEADLINE_NEWS_COMMENT_LIST_URL = API_HOST + "/common/get-headline-news-comment-list";
    // 发表健康资讯文章评论
    public static final String SAVE_HEADLINE_NEWS_COMMENT_URL = API_HOST + "/common/save-headline-news-comment?token=%s&appTime=%s";
    // 按状态获取订单列表
    public static final String DOCTOR_ORDER_LIST_STATUS_URL = API_HOST + "/common/doctor-order-list/status";
    // 清除某状态订单的未读条数
    public static final String CLEAR_ORDER_BY_STATUS_URL = API_HOST + "/common/clear-order-by-status";
    // 获取各状态订单的总条数和未读条数
    public static final String DOCTOR_ORDER_STATUS_COUNT_URL = API_HOST + "/common/doctor-order-status-count";
    // 请求诊所信息
    public static final String DOCTOR_GET_CLINIQUE_INFO_URL = API_HOST + "/common/doctor-get-clinique-info";
    // 获取课程列表
    public static final String COURSE_GET_LIST_URL = API_HOST + "/common/course/get-list";
    // web端课程详情
    public static final String WEB_COURSE_DETAIL_PATH = "/web/course-get-detail?courseId=%s";
    // web端专辑详情
    public static final String WEB_COURSE_ALBUM_INFO_PATH = "/web/get-course-album-info?albumId=%s";
    // 获取专辑信息
    public static final String GET_COURSE_ALBUM_INFO_URL = API_HOST + "/common/get-course-album-info";
    // 课程点赞
    public static final String COURSE_LIKE_URL = API_HOST + "/common/course/like";
    // 同意/不同意心得
    public static final String AGREE_COURSE_EXPERIENCE_URL = API_HOST + "/common/agree-course-experience";
    // 添加心得
    public static final String CREATE_COURSE_EXPERIENCE_URL = API_HOST + "/common/create-course-experience?token=%s&appTime=%s";
    // 回复心得
    public static final String CREATE_COURSE_EXPERIENCE_COMMENT_URL = API_HOST + "/common/create-course-experience-comment?token=%s&appTime=%s";
    // 获取小分类
    public static final String COURSE_SMALL_CATEGORIES_URL = API_HOST + "/common/course/small-categories";
    // 获取课程分类标签
    public static final String COURSE_CATEGORIES_URL = API_HOST + "/common/course/categories";
    // 课程分享
    public static final String COURSE_SHARE_URL = API_HOST + "/common/course/share";
    // 获取医生已收藏列表
    public static final String GET_DOCTOR_WEB_FAVORITES_LIST_URL = API_HOST + "/common/get-doctor-web-favorites-list";

    // 保存或取消收藏
    public static final String SAVE_DOCTOR_WEB_FAVORITES_URL = API_HOST + "/common/save-doctor-web-favorites?token=%s&appTime=%s";

// 获取诊所患者历史信息
    public static final String GET_DOCTOR_ASSISTANT_USER_INFO_URL = API_HOST + "/common/get-doctor-assistant-user-info";

// 更改订单状态
    public static final String DOCTOR_UPDATE_ORDER_STATUS_URL = API_HOST + "/common/doctor-update-order-status";

// 特殊药品判断
    public static final String CHECK_SPECIAL_MEDICINE_URL = API_HOST + "/common/check-special-medicine?token=%s&appTime=%s";

// 处方及超重判断
    public static final String CHECK_PRESCRIPTION_AND_OVERWEIGHT_URL = API_HOST + "/common/check-prescription-and-overweight?token=%s&appTime=%s";

// 获取各区物流信息
    public static final String GET_AREA_EXPRESS_LIST_URL = API_HOST + "/common/get-area-express-list";

// 获取电子处方订单
    public static final String GET_E_PRESCRIPTION_ORDER_URL = API_HOST + "/common/get-e-prescription-order";

// web端出诊信息
    public static final String WEB_DOCTOR_VISIT_INFO_PATH = "/web/get-doctor-visit-info";

// 获取课程或者专辑的信息
    public static final String COURSE_GET_INFO_URL = API_HOST + "/common/course/get-info";

// 检测版本
public static final String CHECK_APP_VERSION_URL = API_HOST + "/auth/check-app-version";

// 获取问诊模板列表
public static final String GET_INTERROGATION_TEMPLATE_LIST_URL = API_HOST + "/common/get-interrogation-template-list";

// 获取问诊模板详情
public static final String GET_INTERROGATION_TEMPLATE_DETAIL_URL = API_HOST + "/common/get-interrogation-template-detail";

// 添加问诊模板
public static final String CREATE_INTERROGATION_TEMPLATE_URL = API_HOST + "/common/create-interrogation-template?token=%s&appTime=%s";

// 编辑问诊模板
public static final String UPDATE_INTERROGATION_TEMPLATE_URL = API_HOST + "/common/update-interrogation-template?token=%s&appTime=%s";

// 删除问诊模板
public static final String DELETE_INTERROGATION_TEMPLATE_URL = API_HOST + "/common/delete-interrogation-template?token=%s&appTime=%s";

// 发送问诊
public static final String SEND_INTERROGATION_URL = API_HOST + "/common/send-interrogation?token=%s&appTime=%s";

// 获取问诊列表
public static final String GET_INTERROGATION_LIST_URL = API_HOST + "/common/get-interrogation-list";

// 删除问诊
public static final String DELETE_INTERROGATION_URL = API_HOST + "/common/delete-interrogation?token=%s&appTime=%s";

// 获取问诊详情
public static final String GET_INTERROGATION_DETAIL_URL = API_HOST + "/common/get-interrogation-detail";

// 获取账号绑定信息
public static final String GET_ACCOUNT_BINDING_INFO_URL = API_HOST + "/common/get-account-binding-info";

// 分享问诊
public static final String SHARE_INTERROGATION_URL = API_HOST + "/common/share-interrogation?token=%s&appTime=%s";

// 物流查询
public static final String EXPRESS_QUERY_URL = API_HOST + "/common/express-query";

// 获取订单支付状态
public static final String ORDER_PAY_STATUS_URL = API_HOST + "/common/order-pay-status";

// 获取招商银行支付结果
public static final String PAYMENT_CMB_RESULT_URL = API_HOST + "/common/payment-cmb-result";

// 获取支付方式
public static final String GET_PAYMENT_TYPE_LIST_URL = API_HOST + "/common/get-payment-type-list";
// 创建就诊人
    public static final String CREATE_MEDICAL_RECORD_URL = API_HOST + "/common/create-medical-record?token=%s&appTime=%s";

// 更新就诊人
    public static final String UPDATE_MEDICAL_RECORD_URL = API_HOST + "/common/update-medical-record?token=%s&appTime=%s";

// 删除就诊人
    public static final String DELETE_MEDICAL_RECORD_ALT_URL = API_HOST + "/common/delete-medical-record";

// 获取就诊人信息
    public static final String GET_MEDICAL_RECORD_INFO_URL = API_HOST + "/common/get-medical-record-info";

// 保存说明
    public static final String UPDATE_EXPLAIN_URL = API_HOST + "/web/update-explain";

// 获取帮助列表
    public static final String GET_HELP_LIST_URL = API_HOST + "/common/get-help-list";

// 获取费用列表
    public static final String GET_FEE_LIST_URL = API_HOST + "/common/get-fee-list";

// 获取快递费用
    public static final String EXPRESS_COST_URL = API_HOST + "/common/express-cost";

// 获取最新消息通知
    public static final String GET_FRESH_NOTICE_URL = API_HOST + "/common/get-fresh-notice";
// 获取药房banner列表
    public static final String PHARMACY_BANNER_LIST_URL = API_HOST + "/common/pharmacyBanner/list";

// 获取活动推送
    public static final String GET_ACTIVITY_PROPELLING_URL = API_HOST + "/common/get-activity-propelling";
// 获取分享信息
    public static final String GET_SHARE_INFO_URL = API_HOST + "/common/get-share-info";
// 经典方获取列表
    public static final String CLASSICAL_PRESCRIPTION_GET_LIST_URL = API_HOST + "/common/classicalPrescription/getList";
// 经典方获取信息
    public static final String CLASSICAL_PRESCRIPTION_GET_URL = API_HOST + "/common/classicalPrescription/getClassicalPrescription";

// 获取常用处方列表（分页）
    public static final String GET_COMMONLY_PRESCRIPTION_PAGE_URL = API_HOST + "/common/get-commonly-prescription-page";
// 根据id查询常用处方
    public static final String GET_COMMONLY_PRESCRIPTION_BY_ID_URL = API_HOST + "/common/get-commonly-prescriptionById";

// 方剂库查询
    public static final String CLASSICAL_PRESCRIPTION_SEARCH_URL = API_HOST + "/common/classicalPrescription/prescriptionSearch";
// 使用说明列表
    public static final String USE_HELP_GET_LIST_URL = API_HOST + "/common/useHelp/getList";
// 合并相同的处方
    public static final String PRESCRIPTION_MERGE_URL = API_HOST + "/common/prescriptionMerge?token=%s&appTime=%s";
// web端分享处方
    public static final String WEB_SHARE_PRESCRIPTION_PATH = "/web/sharePrescriptionmingyi?prescriptionId=%s&isAdd=%s";
// 获取医材
    public static final String GET_MEDICINE_MATERIAL_URL = API_HOST + "/common/get-medicine-material";
// 义诊详情
    public static final String FREE_CLINIC_DETAIL_URL = API_HOST + "/common/freeClinic/detail";
// 义诊保存
    public static final String FREE_CLINIC_SAVE_URL = API_HOST + "/common/freeClinic/save?token=%s&appTime=%s";
// 义诊是否可以再次报名
    public static final String FREE_CLINIC_AUTO_INCREMENT_URL = API_HOST + "/common/freeClinic/autoIncrement";
// 取消订单
    public static final String DOCTOR_ORDER_CANCEL_COMMENT_URL = API_HOST + "/common/doctor-order-cancel-comment";
// 获取未读消息数
    public static final String GET_MESSAGE_UNREAD_COUNT_URL = API_HOST + "/common/get-message-unread-count";
// 微信服务地址
    public static final String WEIXIN_SERVICE_URL = API_HOST + "/common/weixin-service/url";
// 获取医生最新资金
    public static final String GET_DOCTOR_LAST_MONEY_URL = API_HOST + "/common/get-doctor-last-money";
// 医生支付
    public static final String DOCTOR_GOURD_PAY_URL = API_HOST + "/common/doctor-gourd-pay/v1";
// 获取验证码
    public static final String CAPTCHA_URL = API_HOST + "/common/captcha";
// 流程处理
    public static final String THEIR_PROCESS_URL = API_HOST + "/common/theirProcess";
// 获取老订单
    public static final String GET_DIFF_ORDER_URL = API_HOST + "/common/get/diffOrder";
// 地址列表
    public static final String GET_ADDRESS_LIST_URL = API_HOST + "/common/get-address-list";
// 获取患者列表
    public static final String GET_PATIENT_LIST_URL = API_HOST + "/common/get-patient-list";
// 获取自动备注列表
    public static final String GET_AUTO_REMARK_URL = API_HOST + "/common/get-auto-remark";
// 获取自动医嘱列表
    public static final String GET_AUTO_ADVICE_URL = API_HOST + "/common/get-auto-advice";
// 获取地区物流
    public static final String GET_EXPRESS_BY_AREA_URL = API_HOST + "/common/getExpressByArea";
// 获取支付方式
    public static final String GET_PAY_WAY_URL = API_HOST + "/common/get-pay-way";
// 获取图片电子处方列表
    public static final String GET_PICTURE_ELECTRONIC_PRESCRIPTION_LIST_URL = API_HOST + "/common/get-picture-electronic-prescription-list";

// 获取历史处方
public static final String GET_HISTORY_PRESCRIPTION_URL = API_HOST + "/common/hospital/get-history-prescription";

/**
 * 获取快捷回复分类列表
 */
public static final String GET_QUICK_REPLY_CATEGORY_LIST_URL = API_HOST + "/common/get-quick-reply-category-list";

/**
 * 添加快捷回复分类
 */
public static final String SAVE_QUICK_REPLY_CATEGORY_URL = API_HOST + "/common/save-quick-reply-category";

/**
 * 修改快捷回复分类
 */
public static final String UPDATE_QUICK_REPLY_CATEGORY_URL = API_HOST + "/common/update-quick-reply-category";

/**
 * 删除快捷分类
 */
public static final String DELETE_QUICK_REPLY_CATEGORY_URL = API_HOST + "/common/delete-quick-reply-category";

/**
 * 获取快捷回复消息列表
 */
public static final String GET_QUICK_REPLY_MESSAGE_LIST_URL = API_HOST + "/common/get-quick-reply-message-list";

/**
 * 添加快捷回复消息
 */
public static final String SAVE_QUICK_REPLY_MESSAGE_URL = API_HOST + "/common/save-quick-reply-message";

/**
 * 修改快捷回复消息
 */
public static final String UPDATE_QUICK_REPLY_MESSAGE_URL = API_HOST + "/common/update-quick-reply-message";

/**
 * 删除快捷回复消息
 */
public static final String DELETE_QUICK_REPLY_MESSAGE_URL = API_HOST + "/common/delete-quick-reply-message";

/**
 * 获取群发历史消息列表
 */
public static final String GET_BATCH_MESSAGE_HISTORY_URL = API_HOST + "/common/get-batch-message-history";

/**
 * 删除群发消息
 */
public static final String DELETE_BATCH_MESSAGE_URL = API_HOST + "/common/delete-batch-message";

/**
 * 创建群发
 */
public static final String CREATE_BATCH_MESSAGE_URL = API_HOST + "/common/create-batch-message?token=%s&appTime=%s";

/**
 * 获取处方类型
 */
public static final String GET_PRESCRIPTION_TYPE_URL = API_HOST + "/common/get-prescription-type";
/**
 * 药房推荐
 */
public static final String GET_PHARMACY_RECOMMEND_URL = API_HOST + "/common/get-pharmacy-recommend";

/**
 * 获取服药反馈
 */
public static final String GET_MESSAGE_DOSE_FEEDBACK_URL = API_HOST + "/common/get-message-dose-feedback";

/**
 * 获取当前广告
 */
public static final String GET_CURRENT_AD_URL = API_HOST + "/common/get-current_ad";

/**
 * 屏蔽患者
 */
public static final String SHIELD_USER_URL = API_HOST + "/common/shield-user?token=%s&appTime=%s";
/**
 * 提交投诉信息
 */
public static final String SUBMIT_COMPLAIN_URL = API_HOST + "/common/submit-complain?token=%s&appTime=%s";

/**
 * 启动统计
 */
public static final String COUNT_START_URL = API_HOST + "/common/count-start";

/**
 * 添加价格提示
 */
public static final String WEB_ADD_PRICE_TIP_URL = API_HOST + "/web/add-price-tip";

/**
 * 功能参数列表
 */
public static final String FUNCTION_CONTROL_LIST_URL = API_HOST + "/common/function-control/list";

// 三方门店预约成功数
public static final String THIRD_STORE_BOOK_SUCCESS_NUMBER_URL = API_HOST + "/common/third/doctorVisit/get-store-bookSuccess-number";

// 三方挂号数量列表
public static final String THIRD_LIST_REGISTRATION_NUMBER_URL = API_HOST + "/common/third/doctorVisit/list-registrationNumber";

// 三方挂号列表
public static final String THIRD_LIST_REGISTRATION_URL = API_HOST + "/common/third/doctorVisit/list-registration";

// 三方挂号详情
public static final String THIRD_DETAIL_REGISTRATION_URL = API_HOST + "/common/third/doctorVisit/detail-registration";

// 三方门店列表
public static final String THIRD_LIST_STORE_URL = API_HOST + "/common/third/doctorVisit/list-store";

// 获取门店挂号
public static final String THIRD_GET_STORE_REGISTRATION_URL = API_HOST + "/common/third/doctorVisit/get-store-registration";

/**
 * 获取药房列表
 */
public static final String GET_PHARMACY_LIST_URL = API_HOST + "/common/get-pharmacy-list";
// 获取支付门店
public static final String GET_PAY_STORES_URL = API_HOST + "/common/get-pay-stores";

    // 获取app首页
    public static final String GET_HOME_PAGE_URL = API_HOST + "/common/get-home-page";

/**
 * 问诊列表
 */
public static final String DOCTOR_CONSULTATION_RECORD_LIST_URL = API_HOST + "/common/doctor-consultation-record-list";

/**
 * 问诊支付记录详情
 */
public static final String GET_CONSULT_PAY_RECORD_DETAIL = "GET_CONSULT_PAY_RECORD_DETAIL";

/**
 * 问诊详情
 */
public static final String DOCTOR_CONSULTATION_DESCRIBE_URL = API_HOST + "/common/doctor-consultation-describe";

/**
 * 查看可设置免费问诊的就诊人列表
 */
public static final String DOCTOR_CONSULTATION_FREE_USER_LIST_URL = API_HOST + "/common/doctor-consultation-free-user-list";

/**
 * 问诊开关信息
 */
public static final String DOCTOR_CONSULTATION_INFO_URL = API_HOST + "/common/doctor-consultation-info";

/**
 * 修改问诊信息
 */
public static final String DOCTOR_CONSULTATION_EDIT_URL = API_HOST + "/common/doctor-consultation-edit";

/**
 * 问诊开关
 */
public static final String DOCTOR_CONSULTATION_SWITCH_URL = API_HOST + "/common/doctor-consultation-switch";

/**
 * 设置用户问诊免费
 */
public static final String DOCTOR_CONSULTATION_SWITCH_USER_FREE_URL = API_HOST + "/common/doctor-consultation-switch-user-free";

/**
 * 赠送体验次数
 */
public static final String DOCTOR_CONSULTATION_GIVE_URL = API_HOST + "/common/doctor-consultation-give";

/**
 * 接单或忽略
 */
public static final String DOCTOR_CONSULTATION_UPDATE_STATUS_URL = API_HOST + "/common/doctor-consultation-update-status";

/**
 * 结束问诊
 */
public static final String DOCTOR_CONSULTATION_FINISH_URL = API_HOST + "/common/doctor-consultation-finish";

/**
 * 首页banner列表
 */
public static final String LIST_INDEX_BANNER_URL = API_HOST + "/common/list-index-banner";

/**
 * 首页头部信息
 */
public static final String GET_INDEX_HEAD_INFO_URL = API_HOST + "/common/get-index-head-info";

/**
 * 设置问诊模板
 */
public static final String SET_CONSULTATION_TEMPLATE_URL = API_HOST + "/common/doctor/set-consultation-template";

/**
 * 微信粉丝列表
 */
public static final String WECHAT_FANS_LIST_URL = API_HOST + "/common/wechat/fans-list";

/**
 * 微信公众号列表
 */
public static final String WECHAT_PUBLIC_LIST_URL = API_HOST + "/common/wechat-public-list";

/**
 * 公众号医生列表
 */
public static final String WECHAT_PUBLIC_DOCTOR_LIST_URL = API_HOST + "/common/wechat/public-doctor-list";

/**
 * 微信菜单链接列表
 */
public static final String LIST_WEIXIN_MENU_URLS_URL = API_HOST + "/common/list-weixin-menu-url";

/**
 * 获取微信菜单
 */
public static final String GET_WEIXIN_MENU_URL = API_HOST + "/common/get-weixin-menu";

/**
 * 创建或更新微信菜单
 */
public static final String CREATE_OR_UPDATE_WEIXIN_MENU_URL = API_HOST + "/common/create-or-update-weixin-menu?token=%s&appTime=%s";

/**
 * 公众号授权地址
 */
public static final String WECHAT_PUBLIC_AUTHORIZATION_URL = API_HOST + "/common/wechat-public-authorization-url";

/**
 * 公众号信息
 */
public static final String WECHAT_PUBLIC_INFO_URL = API_HOST + "/common/wechat-public-info";

/**
 * 更新公众号医生角色
 */
public static final String WECHAT_UPDATE_DOCTOR_ROLE_URL = API_HOST + "/common/wechat/update-doctor-role";

/**
 * 更新公众号医生显示
 */
public static final String WECHAT_UPDATE_DOCTOR_SHOW_URL = API_HOST + "/common/wechat/updata-doctor-show";

/**
 * 更新公众号医生状态
 */
public static final String WECHAT_UPDATE_DOCTOR_STATUS_URL = API_HOST + "/common/wechat/updata-doctor-status";

/**
 * 切换微信邀请医生
 */
public static final String TOGGLE_WEIXIN_INVITE_DOCTOR_URL = API_HOST + "/common/toggle-weixin-invite-doctor";

/**
 * 解绑微信
 */
public static final String UNBIND_WEIXIN_URL = API_HOST + "/common/unbind-weixin";

/**
 * 医生二维码
 */
public static final String WECHAT_DOCTOR_QRCODE_URL = API_HOST + "/common/wechat/doctor-qrcode";

/**
 * 邀请医生
 */
public static final String WECHAT_INVITATION_DOCTOR_URL = API_HOST + "/common/wechat/invitation-doctor";

/**
 * 按类型获取字典列表
 */
public static final String DICTIONARY_LIST_BY_TYPE_URL = API_HOST + "/common/dictionary-list-by-type";

/**
 * web端医生邀请患者
 */
public static final String WEB_WECHAT_INVITATION_PATIENT_URL = WEB_HOST + "/web/wechat/doctor/invitation-patient?appId=%s";

/**
 * web端教学页
 */
public static final String WEB_TEACH_PAGES_URL = WEB_HOST + "/web/get-teach-pages?page=5";

/**
 * 医生邀请列表
 */
public static final String WECHAT_DOCTOR_INVITATION_LIST_URL = API_HOST + "/common/wechat/doctor-invitation-list";

/**
 * 开启微信模板消息
 */
public static final String OPEN_WEIXIN_TEMPLATE_MESSAGE_URL = API_HOST + "/common/open-weixin-template-message";

/**
 * web端医生加入
 */
public static final String WEB_WECHAT_DOCTOR_JOIN_URL = WEB_HOST + "/web/wechat/doctor-join";

/**
 * 医生分组列表
 */
public static final String LIST_DOCTOR_GROUP_URL = API_HOST + "/common/list-doctor-group";

/**
 * 医生分组详情
 */
public static final String GET_DOCTOR_GROUP_DETAIL_URL = API_HOST + "/common/get-doctor-group-detail";

/**
 * 创建或更新医生分组
 */
public static final String CREATE_OR_UPDATE_DOCTOR_GROUP_URL = API_HOST + "/common/create-or-update-doctor-group?token=%s&appTime=%s";

/**
 * 删除分组中的用户
 */
public static final String DELETE_DOCTOR_GROUP_DOCTOR_USER_URL = API_HOST + "/common/delete-doctor-group-doctor-user";

/**
 * 删除医生分组
 */
public static final String DELETE_DOCTOR_GROUP_URL = API_HOST + "/common/delete-doctor-group";

/**
 * 向分组添加用户
 */
public static final String ADD_DOCTOR_GROUP_DOCTOR_USER_URL = API_HOST + "/common/add-doctor-group-doctor-user?token=%s&appTime=%s";

/**
 * 添加收货地址
 */
public static final String ADD_DELIVERY_ADDRESS_URL = API_HOST + "/common/add-delivery-address?token=%s&appTime=%s";

/**
 * 收货地址列表
 */
public static final String GET_DELIVERY_ADDRESS_LIST_URL = API_HOST + "/common/get-delivery-address-list";

/**
 * 删除收货地址
 */
public static final String DELETE_DELIVERY_ADDRESS_URL = API_HOST + "/common/delete-delivery-address";

/**
 * 获取微信支付二维码地址
 */
public static final String GET_PAYMENT_WEIXIN_CODE_URL = API_HOST + "/common/get-payment-weixin-code-url";

/**
 * 获取微信支付订单状态
 */
public static final String GET_PAYMENT_WEIXIN_ORDER_STATUS_URL = API_HOST + "/common/get-payment-weixin-order-status";

/**
 * 问题列表
 */
public static final String QUESTION_GET_QUESTION_LIST_URL = API_HOST + "/common/question/get-question-list";

/**
 * 未回复问题列表
 */
public static final String QUESTION_GET_UNREPLY_LIST_URL = API_HOST + "/common/question/get-unreply-list";

/**
 * 已回复问题列表
 */
public static final String QUESTION_GET_REPLY_LIST_URL = API_HOST + "/common/question/get-reply-list";

/**
 * 接收问题
 */
public static final String QUESTION_RECEIVE_URL = API_HOST + "/common/question/receive-question";

/**
 * 退回问题
 */
public static final String QUESTION_RETURN_URL = API_HOST + "/common/question/return-question";

/**
 * 问题数量
 */
public static final String QUESTION_GET_COUNT_URL = API_HOST + "/common/question/get-question-count";

/**
 * 清除问题数量
 */
public static final String QUESTION_CLEAR_COUNT_URL = API_HOST + "/common/question/clear-question-count";

/**
 * 三方反馈列表
 */
public static final String THIRD_FEEDBACK_LIST_URL = API_HOST + "/common/third/feedback-list";

/**
 * 回复问题
 */
public static final String QUESTION_REPLY_URL = API_HOST + "/common/question/reply-question";

/**
 * 检查在线问诊是否开通
 */
public static final String ONLINE_DIAGNOSE_CHECK_OPEN_URL = API_HOST + "/common/onlineDiagnose/check-open";

/**
 * 获取提醒设置
 */
public static final String ONLINE_DIAGNOSE_GET_REMIND_SET_URL = API_HOST + "/common/onlineDiagnose/get-remind-set";

/**
 * 更新提醒设置
 */
public static final String ONLINE_DIAGNOSE_UPDATE_REMIND_SET_URL = API_HOST + "/common/onlineDiagnose/update-remind-set";

/**
 * 问题详情
 */
public static final String QUESTION_GET_DETAIL_URL = API_HOST + "/common/question/get-question-detail";

/**
 * 接诊大厅顶部通知设置
 */
public static final String SET_RECEPTION_LOBBY_TOP_INFORM_URL = API_HOST + "/set/get/receptionLobbyTopInformSet";

/**
 * 接诊大厅咨询回复设置
 */
public static final String SET_RECEPTION_LOBBY_CONSULTING_REPLY_URL = API_HOST + "/set/get/receptionLobbyConsultingReplySet";

/**
 * 医生回答最少字数设置
 */
public static final String SET_DOCTOR_QUESTION_WORDS_MIN_NUMBER_URL = API_HOST + "/set/get/doctorQuestionWordsMinNumberSet";

/**
 * 在线问诊须知设置
 */
public static final String SET_ONLINE_DIAGNOSE_KNOW_URL = API_HOST + "/set/get/onlineDiagnoseKnowSet";

/**
 * 检查在线问诊是否开通
 */
public static final String ONLINE_DIAGNOSE_CHECK_OPEN_ALT_URL = API_HOST + "/common/onlineDiagnose/check-open";

/**
 * 获取排班门店
 */
public static final String HOSPITAL_GET_SCHEDULING_STORES_URL = API_HOST + "/common/hospital/get-scheduling-stores";

/**
 * 医生签到
 */
public static final String HOSPITAL_DOCTOR_SIGN_APP_URL = API_HOST + "/common/hospital/doctor-sign-app?token=%s&appTime=%s";

/**
 * 获取医生排班
 */
public static final String HOSPITAL_GET_DOCTOR_SCHEDULING_APP_URL = API_HOST + "/common/hospital/get-doctor-scheduling-app";

/**
 * 医生签到列表
 */
public static final String HOSPITAL_DOCTOR_SIGN_LIST_APP_URL = API_HOST + "/common/hospital/doctor-sign-list-app";

/**
 * 获取医生排班
 */
public static final String HOSPITAL_GET_DOCTOR_SCHEDULING_URL = API_HOST + "/common/hospital/get-doctor-scheduling";

/**
 * 获取医生挂号
 */
public static final String HOSPITAL_GET_DOCTOR_REGISTRATION_URL = API_HOST + "/common/hospital/get-doctor-registration";

/**
 * 保存挂号说明
 */
public static final String HOSPITAL_SAVE_REGISTER_DESCRIBE_URL = API_HOST + "/common/hospital/save-register-describe?token=%s&appTime=%s";

/**
 * 获取挂号排班
 */
public static final String HOSPITAL_GET_REGISTER_SCHEDULING_URL = API_HOST + "/common/hospital/get-register-scheduling";

/**
 * 创建挂号订单
 */
public static final String HOSPITAL_CREATE_REGISTER_ORDER_URL = API_HOST + "/common/hospital/create-register-order?token=%s&appTime=%s";

/**
 * 切换挂号状态
 */
public static final String HOSPITAL_SWITCH_REGISTER_STATE_URL = API_HOST + "/common/hospital/switch-register-state";

/**
 * 获取医院患者列表
 */
public static final String HOSPITAL_GET_PATIENT_LIST_URL = API_HOST + "/common/hospital/get-patient-list";

    // 获取患者列表
    public static final String PATIENT_GET_PATIENT_LIST_URL = API_HOST + "/common/patient/get-patient-list";

    // 获取患者处方列表
    public static final String PATIENT_GET_PRESCRIPTION_LIST_URL = API_HOST + "/common/patient/get-prescription-list";

    // 处方设置
    public static final String PRESCRIPTION_SETTING_URL = API_HOST + "/common/hospital/prescription-setting";

    // 获取挂号订单信息
    public static final String GET_REGISTER_ORDER_INFO_URL = API_HOST + "/common/hospital/get-register-order-info";

    // 邀请注册
    public static final String WEB_XIAO_AN_INVITE_REGISTER_PATH = WEB_HOST + "/web/xiaoAninviteRegster?referrerId=&referrerType=1";

    // 获取三方反馈服务信息
    public static final String THIRD_FEEDBACK_GET_SERVICE_INFO_URL = API_HOST + "/common/third/feedback-get-service-info";

    // 处方摘要信息
    public static final String PRESCRIPTION_SUMMARY_INFO_URL = API_HOST + "/common/prescription/summary-info";

    // 添加处方
    public static final String PRESCRIPTION_ADD_URL = API_HOST + "/common/prescription/add?token=%s&appTime=%s";

    // 更新处方
    public static final String PRESCRIPTION_UPDATE_URL = API_HOST + "/common/prescription/update?token=%s&appTime=%s";

    // 处方列表
    public static final String PRESCRIPTION_LIST_URL = API_HOST + "/common/prescription/list";

    // 获取协议处方
    public static final String GET_AGREEMENT_PRESCRIPTION_URL = API_HOST + "/common/get-agreement-prescription";

}
