/*
 * Maps numeric order status codes to display text, text colour, progress-bar step index and step
 * names for two progress layouts. getStepIndex picks the six-step table for pay type 1 or the
 * five-step table for pay type 2. The index it returns is meant for the icon and name arrays of
 * the same type (FULL_* or SHORT_*), which share one index order. All methods are static and keep
 * no state beyond the constant tables.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lannorix.tcmmgr.R;

/**
 * 订单状态工具类，处理订单状态图标、文本、颜色的显示逻辑
 */
public class OrderStatusUtils {

    // 订单状态码常量
    public static final int STATUS_TO_PRICE = 1;          // 待划价
    public static final int STATUS_PRICED = 2;            // 已划价/待付款
    public static final int STATUS_ORDER_CREATED = 3;     // 订单生成成功
    public static final int STATUS_PREPARING = 4;          // 正在配方
    public static final int STATUS_DECOCTING = 5;          // 正在熬药
    public static final int STATUS_WAITING_DELIVERY = 6;    // 等待配送
    public static final int STATUS_DELIVERING = 7;          // 正在配送
    public static final int STATUS_RECEIVED = 8;           // 客户已收货
    public static final int STATUS_RECOGNIZE_FAILED = 9;   // 订单识别失败
    public static final int STATUS_WAITING_CONFIRM = 10;   // 待确认
    public static final int STATUS_CANCELLED = 99;        // 订单取消
    /**
     * Status 11 has no case in getStatusText, getFullStepIndex or getShortStepIndex, so it yields
     * an empty string and a step index of -1.
     */
    public static final int STATUS_PENDING_REVIEW = 11;
    public static final int STATUS_IN_PRODUCTION = 12;    // 正在制作
    public static final int STATUS_REVIEW_DONE = 13;      // 复核完成

    // 全时进度图标资源（6个步骤）
    public static final int[] FULL_STEP_ICONS = {
            R.drawable.take_order_selector,        // 0: 待划价/待确认
            R.drawable.pricin_selector,             // 1: 已划价
            R.drawable.price_selector,              // 2: 订单生成成功
            R.drawable.tisane_selector,             // 3: 配方熬药（包括正在配方、正在熬药、等待配送、正在制作）
            R.drawable.distribution_selector,       // 4: 正在配送
            R.drawable.achieve_selector             // 5: 客户已收货
    };

    // 抓药进度图标资源（5个步骤）
    public static final int[] SHORT_STEP_ICONS = {
            R.drawable.take_order_selector,        // 0: 待划价/已划价/待确认
            R.drawable.price_selector,             // 1: 订单生成成功
            R.drawable.tisane_selector,             // 2: 配方熬药（包括正在配方、正在熬药、等待配送、正在制作）
            R.drawable.distribution_selector,       // 3: 正在配送
            R.drawable.achieve_selector             // 4: 客户已收货
    };

    /**
     * 根据订单状态码获取状态文本
     * @param role 为 2 时已划价状态显示"待付款"
     * @param status 订单状态码
     * @return 状态文本
     */
    public static String getStatusText(int role, int status) {
        // Codes without a case, such as 0 or 11, return the empty string rather than null.
        switch (status) {
            case STATUS_TO_PRICE:
                return "待划价";
            case STATUS_PRICED:
                // 已划价 - role 为 2 时显示"待付款"
                return role == 2 ? "待付款" : "已划价";
            case STATUS_ORDER_CREATED:
                return "订单生成成功";
            case STATUS_PREPARING:
                return "正在配方";
            case STATUS_IN_PRODUCTION:
                return "正在制作";
            case STATUS_DECOCTING:
                return "正在熬药";
            case STATUS_REVIEW_DONE:
                return "复核完成";
            case STATUS_WAITING_DELIVERY:
                return "等待配送";
            case STATUS_DELIVERING:
                return "正在配送";
            case STATUS_RECEIVED:
                return "客户已收货";
            case STATUS_RECOGNIZE_FAILED:
                return "订单识别失败";
            case STATUS_WAITING_CONFIRM:
                return "待确认";
            case STATUS_CANCELLED:
                return "订单取消";
            default:
                return "";
        }
    }

    /**
     * 根据订单状态码获取进度条索引
     * 全时进度：6个步骤（0-5）
     * 抓药进度：5个步骤（0-4）
     *
     * @param payType 类型：1=全时进度，2=抓药进度
     * @param status 订单状态码
     * @return 进度条索引，其它类型返回 0
     */
    public static int getStepIndex(int payType, int status) {
        // Worked example: status 6 (等待配送) gives 3 for type 1 and 2 for type 2. Any payType other
        // than 1 or 2 gives 0 without looking at status.
        if (payType == 1) { // 全时进度
            return getFullStepIndex(status);
        } else if (payType == 2) { // 抓药进度
            return getShortStepIndex(status);
        } else {
            return 0;
        }
    }

    /**
     * 获取全时进度的进度条索引（6个步骤）
     * - 4、5、6、12 配方熬药阶段，归结为"配方·熬药"节点（索引3）
     * - 3 订单生成成功，映射为"确认"节点（索引2）
     */
    private static int getFullStepIndex(int status) {
        // Statuses 9, 11, 13 and 99 have no case and fall through to -1, which is not a valid
        // index into the icon or name arrays.
        switch (status) {
            case STATUS_TO_PRICE:
            case STATUS_WAITING_CONFIRM:
                return 0; // 待划价/待确认
            case STATUS_PRICED:
                return 1; // 已划价
            case STATUS_ORDER_CREATED:
                // 订单生成成功 - 映射到确认节点（索引2）
                return 2;
            case STATUS_PREPARING:
            case STATUS_IN_PRODUCTION:
            case STATUS_DECOCTING:
            case STATUS_WAITING_DELIVERY:
                // 配方熬药阶段 - 映射到配方·熬药节点（索引3）
                return 3;
            case STATUS_DELIVERING:
                return 4; // 正在配送
            case STATUS_RECEIVED:
                return 5; // 客户已收货
            default:
                return -1; // 未知状态
        }
    }

    /**
     * 获取抓药进度的进度条索引（5个步骤）
     * - 1、2、10 映射为首个节点（索引0）
     * - 4、5、6、12 配方熬药阶段，归结为"配方·熬药"节点（索引2）
     * - 3 订单生成成功，映射为索引1
     */
    private static int getShortStepIndex(int status) {
        // Unlike the six-step table, status 2 also maps to 0, so from status 3 onward each index
        // is one lower than getFullStepIndex gives; for example, 7 gives 3 instead of 4.
        switch (status) {
            case STATUS_TO_PRICE:
            case STATUS_WAITING_CONFIRM:
                return 0; // 待划价/待确认
            case STATUS_PRICED:
                return 0; // 已划价
            case STATUS_ORDER_CREATED:
                // 订单生成成功 - 抓药进度中直接映射到索引1
                return 1;
            case STATUS_PREPARING:
            case STATUS_IN_PRODUCTION:
            case STATUS_DECOCTING:
            case STATUS_WAITING_DELIVERY:
                // 配方熬药阶段 - 映射到配方·熬药节点（索引2）
                return 2;
            case STATUS_DELIVERING:
                return 3; // 正在配送
            case STATUS_RECEIVED:
                return 4; // 客户已收货
            default:
                return -1; // 未知状态
        }
    }

    /**
     * 根据订单状态码获取状态颜色
     * @param context 上下文
     * @param status 订单状态码
     * @return 颜色值
     */
    public static int getStatusColor(Context context, int status) {
        // The default colour is resolved up front. Only recognition failure and cancellation (9
        // and 99) use the red hint colour, and received (8) uses the normal text colour; every
        // other code gets nav_bg.
        int nav_bg = ContextCompat.getColor(context, R.color.nav_bg);

        switch (status) {
            case STATUS_RECOGNIZE_FAILED:    // 订单识别失败
            case STATUS_CANCELLED:           // 订单取消
                return ContextCompat.getColor(context, R.color.strong_red_hint_text_color);
            case STATUS_RECEIVED:
                return ContextCompat.getColor(context, R.color.normal_text_color);
            default:
                return nav_bg;
        }
    }

    /**
     * 获取步骤名称
     * - 全时进度：拍单、划价、确认、配方熬药、配送、完成
     * - 抓药进度：抓药、付款、配方熬药、配送、完成
     *
     * @param payType 类型：1=全时进度，2=抓药进度
     * @param index 步骤索引
     * @return 步骤名称，其它类型返回空串
     */
    public static String getStepName(int payType, int index) {
        // index must be 0 to 5 for type 1 or 0 to 4 for type 2. A -1 from getStepIndex, or any
        // other out-of-range value, makes the array access throw ArrayIndexOutOfBoundsException.
        if (payType == 1) {
            // 全时进度
            return FULL_STEP_NAMES[index];
        } else if (payType == 2) {
            // 抓药进度
            return SHORT_STEP_NAMES[index];
        } else {
            return "";
        }
    }

    /**
     * Positions match FULL_STEP_ICONS; for example, index 3, reached by statuses 4, 5, 6 and 12,
     * shows 配方熬药.
     */
    public static String[] FULL_STEP_NAMES = {
            "拍单",
            "划价",
            "确认",
            "配方熬药",
            "配送",
            "完成"
    };

    /**
     * Positions match SHORT_STEP_ICONS; the second entry, 付款, is shown at index 1, which
     * getShortStepIndex returns for status 3.
     */
    public static String[] SHORT_STEP_NAMES = {
            "抓药",
            "付款",
            "配方熬药",
            "配送",
            "完成"
    };

    /**
     * 获取物流状态文本
     * @param logisticsStatus 物流状态：2-在途中，3-签收，4-问题件
     * @return 物流状态文本，其它状态返回空串
     */
    public static String getLogisticsStatusText(int logisticsStatus) {
        // Logistics codes are a separate scheme from the order status codes above; any code other
        // than 2, 3 or 4 gives the empty string.
        switch (logisticsStatus) {
            case 2: return "在途中";
            case 3: return "签收";
            case 4: return "问题件";
            default: return "";
        }
    }
}
