/*
 * Shows one prescription order fetched from the server. loadOrderDetail reads the order id from
 * the intent extra and requests the detail JSON. On success it stores the parsed result in
 * orderDetail, then bindOrderData fills the views, loadLogisticsTraces adds the newest trace entry
 * and setupStepAdapter draws the progress steps. The binders and handlers read orderDetail, so
 * they depend on a load having succeeded. updateToolbarMenu sets operationType, which later
 * decides whether the toolbar action cancels the order (opening a separate page) or deletes it
 * (confirm dialog, then status 98). EventBus events for payment success, counters and codes reload
 * or close the screen.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ErrorCallback;
import callback.JsonObjectCallback;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.OrderDetailVO;
import com.lannorix.tcmmgr.bean.OrderFileVO;
import com.lannorix.tcmmgr.bean.OrderTraces;
import com.lannorix.tcmmgr.bean.OrderVO;
import com.lannorix.tcmmgr.bean.PayInfo;
import com.lannorix.tcmmgr.bean.SelfOwnedMedicinePrescriptionVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.eprescription.ElecMedicineTypeChooseDialog;
import com.lannorix.tcmmgr.control.activity.eprescription.ElectronPrescriptionActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.ElectronPrescriptionDetailActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;
import com.lannorix.tcmmgr.control.activity.pay.DiffPricePayDialog;
import com.lannorix.tcmmgr.control.activity.pay.PaymentActivity;
import com.lannorix.tcmmgr.control.adapter.patient.OrderDetailMoneyAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.AuthUtil;
import com.lannorix.tcmmgr.util.CircleTransform;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.DialogUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.OrderTraceUtil;
import com.lannorix.tcmmgr.util.PrefsUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.WeChatServiceUtil;
import com.lannorix.tcmmgr.widget.common.AutoLinkTextView;
import com.lannorix.tcmmgr.widget.common.LinearLayoutForListView;
import com.lannorix.tcmmgr.widget.dialog.ActionSheetDialog;

import de.greenrobot.event.EventBus;

import event.CodeCount;
import event.CodeHolder;
import event.CounterHolder;
import event.PaymentSuccessEvent;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives clicks through onClick, which initView and showOrderStatus register on the views.
 * DiffPricePayDialog reports back through onPayClick, and ElecMedicineTypeChooseDialog reports
 * back through onTypeSelected.
 */
@SuppressWarnings("deprecation")
public class OrderDetailActivity extends BaseActivity implements DiffPricePayDialog.OnDetailPayListener, ElecMedicineTypeChooseDialog.OnTypeSelectedListener {
    /**
     * Key shared by start, which writes the order, and loadOrderDetail, which reads it back with
     * getParcelableExtra, so both must keep using this same key.
     */
    private static final String ORDER_EXTRA = "order";

    public static final int STATUS_NONE = 0;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_PENDING = 2;

    /**
     * getPayTypeText maps both codes to the online-payment label, while bindPriceInfo and
     * updateBottomBar test the literal 1 when choosing their online-payment branches.
     */
    private static final int PAY_ONLINE = 1;
    private static final int PAY_ONLINE_ALT = 5;

    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;

    @BindView(R.id.iv_avater)
    ImageView iv_avater;

    @BindView(R.id.iv_prescription_start)
    ImageView iv_prescription_start;

    @BindView(R.id.rl_relevance)
    RelativeLayout rl_relevance;

    @BindView(R.id.tv_express)
    TextView tv_express;

    @BindView(R.id.rl_logistics)
    RelativeLayout rl_logistics;

    /**
     * Holds either a status hint from bindExpressInfo or, once the asynchronous trace query
     * returns, the text of the newest logistics entry, which replaces the hint.
     */
    @BindView(R.id.tv_order_route)
    AutoLinkTextView tv_order_route;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_order_source)
    TextView tv_order_source;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    @BindView(R.id.tv_order_date)
    TextView tv_order_date;

    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.tv_order_total_money)
    TextView tv_order_total_money;

    @BindView(R.id.tv_pharmacy_info)
    TextView tvPharmacyInfo;

    @BindView(R.id.tv_decocting_filter)
    TextView tvDecoctingFilter;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;

    @BindView(R.id.tv_order_pay_status)
    TextView tv_order_pay_status;

    @BindView(R.id.tv_delivery)
    TextView tvDelivery;

    @BindView(R.id.tv_invoice_infor)
    TextView tvInvoiceInfor;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    @BindView(R.id.tv_order_consignee)
    TextView tv_order_consignee;

    @BindView(R.id.tv_order_address)
    TextView tv_order_address;

    @BindView(R.id.tv_order_link_tel)
    TextView tv_order_link_tel;

    @BindView(R.id.tv_order_service_tel)
    TextView tv_order_service_tel;

    @BindView(R.id.tv_reality_payment)
    AppCompatTextView tv_reality_payment;

    /**
     * Price rows for the order; the rows come from priceDetails and are refreshed by
     * bindPriceInfo.
     */
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;

    @BindView(R.id.btn_pay_confirm)
    TextView btnPayConfirm;

    @BindView(R.id.btn_diff_price)
    Button btnDiffPrice;

    @BindView(R.id.btn_buy_again)
    Button btnBuyAgain;

    @BindView(R.id.btn_divider)
    View btnDivider;

    @BindView(R.id.prescription_info)
    RelativeLayout prescription_info;

    @BindView(R.id.ll_order_remark)
    LinearLayout llOrderRemark;

    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;

    /**
     * Row of progress steps; setupStepAdapter gives it a new adapter on every successful load.
     */
    @BindView(R.id.forList)
    LinearLayoutForListView forList;

    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Bottom payment bar; change it only through setPayConfirmVisibility so the scroll view's
     * bottom margin follows its visibility.
     */
    @BindView(R.id.ll_pay_confirm)
    View pay_confirm;

    @BindView(R.id.temp_view)
    View tempView;

    @BindView(R.id.iv_carefully_flag)
    ImageView ivCarefullyFlag;

    @BindView(R.id.iv_prescription)
    ImageView iv_prescription;

    @BindView(R.id.fl_make_pre_pic)
    FrameLayout flMakePrePic;

    @BindView(R.id.tv_make_pic_hint)
    TextView tvMakePicHint;

    @BindView(R.id.iv_make_pre)
    ImageView ivMakePre;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_express_company)
    RelativeLayout rlExpressCompany;

    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * Whole bottom area; updateBottomBar hides it when both the button row and the payment bar are
     * gone.
     */
    @BindView(R.id.bottom_layout_buy_pay)
    View layoutBuyPay;

    /**
     * Null until the first detail response is parsed, then replaced by each successful load or
     * reload. Most binders dereference it without checks.
     */
    private OrderDetailVO orderDetail;
    private OrderDetailMoneyAdapter moneyAdapter;
    /**
     * The same list instance is handed to the adapter in createAdapter; bindPriceInfo clears and
     * refills it in place and then notifies the adapter.
     */
    private List<OrderDetailVO.OrderPriceDetailBean> priceDetails;

    /**
     * Order passed in by the caller; reloadOrder also sets its status to cancelled locally before
     * refetching.
     */
    private OrderVO orderVO;
    /**
     * 0 means the toolbar action cancels and 1 means it deletes. updateToolbarMenu sets it, and it
     * stays 0 until that runs.
     */
    private int operationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView touches them, and registering with EventBus lets the
        // onEventMainThread methods below receive events.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // Data arrives asynchronously, so the views keep their layout defaults until the response
        // is bound.
        loadOrderDetail();
    }

    //开启付款页面
    private void openPayment() {
        // Builds a payment request for the full order price with the order's own pay type; order
        // type 10 distinguishes it from the price-difference payment (11) in openDiffPricePay.
        Bundle bundle = new Bundle();
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderId(orderDetail.getOrderId());
        payInfo.setOnlineOrOfflineType(orderDetail.getPayType());
        payInfo.setOrderPrice(orderDetail.getOrderPrice());
        payInfo.setOrderType(10);
        bundle.putParcelable("PayInfo", payInfo);
        CommonUtils.startActivityWithBundle(OrderDetailActivity.this, PaymentActivity.class, bundle);
    }

    /**
     * Entry point for other screens: puts the order in the intent under ORDER_EXTRA, which
     * loadOrderDetail later reads.
     */
    public static void start(Activity activity, OrderVO order) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(ORDER_EXTRA, order);
        activity.startActivity(intent);
    }

    private void onBuyAgainClicked() {
        handleBuyAgain();
    }

    /**
     * True only for orders placed by a doctor (orderRefType 2, matching the label choice in
     * bindOrderInfo) whose status is 1, 2 or 10. For example, refType 2 with status 10 can be
     * cancelled, but refType 1 with status 2 cannot.
     */
    private boolean canCancelOrder() {
        return 2 == orderDetail.getOrderRefType()
                && (1 == orderDetail.getOrderStatus()
                || 2 == orderDetail.getOrderStatus()
                || 10 == orderDetail.getOrderStatus());
    }

    /**
     * Received, cancelled and status 9 orders can be deleted. updateToolbarMenu tests this before
     * canCancelOrder, so delete takes precedence.
     */
    private boolean canDeleteOrder() {
        return
                OrderStatusUtils.STATUS_RECEIVED == orderDetail.getOrderStatus() ||
                        OrderStatusUtils.STATUS_CANCELLED == orderDetail.getOrderStatus() ||
                        9 == orderDetail.getOrderStatus();
    }

    private void confirmCancelOrder() {
        // Cancelling opens the separate cancel page with no dialog; every other operationType asks
        // for confirmation first.
        if (operationType == 0) {
            openCancelOrderPage();
        } else {
            DialogUtils.showConfirmDialog(this, R.string.warm_prompt,
                    R.string.order_delete_confirm, R.string.ensure, R.string.consider_again,
                    new DialogUtils.DialogClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only a click reported as BUTTON1, the positive-button constant, goes
                            // on to cancelOrder; any other button does nothing here.
                            if (which == DialogInterface.BUTTON1) {
                                cancelOrder();
                            }
                        }
                    });
        }
    }

    //更新订单状态：删除为98，取消为99
    private void cancelOrder() {
        // Because confirmCancelOrder only reaches here when operationType is not 0, and
        // updateToolbarMenu only ever sets 0 or 1, this normally sends "98".
        String status = 1 == operationType ? String.valueOf(98) : String.valueOf(OrderStatusUtils.STATUS_CANCELLED);
        PrescriptionOrderRequest.updateOrderStatus(this, orderDetail.getOrderId(), status,
                new PrescriptionOrderRequest.StatusCallback() {
                    @Override
                    public void onSuccess() {
                        // Tells other EventBus subscribers that the order changed before this
                        // screen closes or refreshes.
                        EventBus.getDefault().post(new CodeHolder(1));
                        // A deleted order leaves the screen. Any other case calls reloadOrder,
                        // which only refetches when operationType is 0.
                        if ((1 == operationType) && !OrderDetailActivity.this.isFinishing()) {
                            supportFinishAfterTransition();
                        } else {
                            reloadOrder();
                        }
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(OrderDetailActivity.this, R.string.oper_failure, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @SuppressWarnings("deprecation")
    private void handleBuyAgain() {
        // Each known medicine type maps to a fixed prescription type: 8 to 6, 13 to 10 and 14 to
        // 11. Types 8 and 13 are gated by flags that bindMedicineType may clear, and type 14 is
        // never gated. A null or any other type opens the chooser dialog instead.
        if (orderDetail.getOdrMedicineType() != null && orderDetail.getOdrMedicineType().equals(8)) {
            // The flag starts true and becomes false only after bindMedicineType's asynchronous
            // list load finds a matching entry, so a tap before that load returns takes this
            // branch.
            if (canUseChinaPatent) {
                openElectronPrescription(6, prescriptionTypeId);
            } else {
                CommonUtils.showToast(this, getString(R.string.not_can_china_hint));
            }
        } else if (orderDetail.getOdrMedicineType() != null && orderDetail.getOdrMedicineType().equals(13)) {
            if (canUseEjiao) {
                openElectronPrescription(10, prescriptionTypeId);
            } else {
                CommonUtils.showToast(this, getString(R.string.not_can_ejiao_hint));
            }
        } else if (orderDetail.getOdrMedicineType() != null && orderDetail.getOdrMedicineType().equals(14)) {
            openElectronPrescription(11, prescriptionTypeId);
        } else {
            // The chooser's selection comes back through onTypeSelected.
            ElecMedicineTypeChooseDialog.newInstanceWithTypes(this, false, false)
                    .show(getSupportFragmentManager(), "ElecMedicineTypeChooseDialog");
        }
    }

    /**
     * Cleared by the type-8 lookup in bindMedicineType; handleBuyAgain reads it.
     */
    private boolean canUseChinaPatent = true; //判断当前用户是否可以拍中成药单
    /**
     * Cleared by the type-13 lookup in bindMedicineType; handleBuyAgain reads it.
     */
    private boolean canUseEjiao = true; //判断当前用户是否可以拍阿胶处方单
    /**
     * Shared by both lookups in bindMedicineType and left at 0 unless one of them finds a match;
     * handleBuyAgain passes it on for types 8, 13 and 14.
     */
    private int prescriptionTypeId; //查到的中成药或阿胶处方类型的prescriptionTypeId

    /**
     * Gives the same count as the step adapter's getCount. It returns 0 for any preType other than
     * 1 or 2, in which case no step rows are drawn.
     */
    private int getStepCount() {
        if (orderDetail.getPreType() == 1) {
            return OrderStatusUtils.FULL_STEP_ICONS.length;
        } else if (orderDetail.getPreType() == 2) {
            return OrderStatusUtils.SHORT_STEP_ICONS.length;
        }
        return 0;
    }

    /**
     * Maps a payment code to its display label. Unlisted codes, such as 3, 4 or 10, give an empty
     * string. bindPriceInfo appends the store name for code 11.
     */
    private String getPayTypeText(int payType) {
        if (payType == 11) {
            return getResources().getString(R.string.store_pay);
        }
        if (payType == PAY_ONLINE || payType == PAY_ONLINE_ALT) {
            return getResources().getString(R.string.online_pay);
        }
        if (payType == 6) {
            return getResources().getString(R.string.pay_contact_patient);
        }
        if (payType == 7) {
            return getResources().getString(R.string.month_pay);
        }
        if (payType == 8) {
            return getResources().getString(R.string.pay_when_get_drug);
        }
        if (payType == 9) {
            return getResources().getString(R.string.payed_in_pharmacy);
        }
        if (payType == 2) {
            return getResources().getString(R.string.other_pay);
        }
        return "";
    }

    /**
     * Passes the order id together with the medicine type and prescription type id. handleBuyAgain
     * supplies fixed types, and onTypeSelected supplies the chooser's values.
     */
    private void openElectronPrescription(int medicineType, int prescriptionTypeId) {
        Intent intent = new Intent(OrderDetailActivity.this, ElectronPrescriptionActivity.class);
        intent.putExtra(SelfOwnedMedicineLoader.KEY_FROM_FLAG, "from_order_detail");
        intent.putExtra("orderId", orderDetail.getOrderId());
        intent.putExtra(SelfOwnedMedicineLoader.KEY_CHOSEN_MEDICINE_TYPE, medicineType);
        intent.putExtra("prescriptionTypeId", prescriptionTypeId);
        OrderDetailActivity.this.startActivity(intent);
    }

    //加载订单详情json
    private void loadOrderDetail() {
        // The order id comes from the current intent each time this runs, including the calls from
        // onNewIntent (which makes the new intent current) and the CounterHolder event.
        orderVO = getIntent().getParcelableExtra(ORDER_EXTRA);
        // With no order extra or an empty id, no request is sent and the screen keeps its layout
        // defaults.
        if (orderVO != null && !StringUtils.isEmpty(orderVO.getOrderId())) {
            RequestParams params = new TokenRequestParams(this);
            params.put("orderId", orderVO.getOrderId());
            ApiRequestHelper.requestJsonObject(this, true, params, ApiUrls.DOCTOR_ORDER_DETAIL_URL, new JsonObjectCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    // Parses the entire response object into the detail bean with the shared Gson
                    // instance.
                    orderDetail = GsonUtils.getGson().fromJson(jsonObject.toString(), OrderDetailVO.class);
                    // Skips binding when the response arrives while the activity is finishing, so
                    // views of a closing screen are not updated.
                    if (orderDetail == null || isFinishing()) {
                        return;
                    }
                    // The trace query is asynchronous, so any trace text it returns replaces the
                    // route hint that bindOrderData has just written.
                    bindOrderData();
                    loadLogisticsTraces();
                    setupStepAdapter();
                }
            }, new ErrorCallback() {
                @Override
                public void onError() {
                    // A failed request is only logged; the screen keeps whatever it showed before.
                    LogUtil.logDebug("IRequestFailureListener" + ApiUrls.DOCTOR_ORDER_DETAIL_URL);
                }
            });
        }
    }

    private void updateToolbarMenu() {
        Menu menu = toolbar.getMenu();
        // If the options menu has not been inflated yet, its size is 0, so nothing changes and
        // operationType keeps its previous value.
        if (menu.size() > 0) {
            MenuItem item = menu.getItem(0);
            if (canDeleteOrder()) {
                CharSequence delete = getResources().getString(R.string.delete_order);
                item.setTitle(delete);
                // The item keeps its cancel_order id with the new title, so onOptionsItemSelected
                // still routes the tap, and this value makes confirmCancelOrder delete.
                operationType = 1;
            } else if (canCancelOrder()) {
                CharSequence delete = getResources().getString(R.string.cancel_order);
                item.setTitle(delete);
                operationType = 0;
            } else {
                // Removes the items of group 0 when the order can be neither deleted nor
                // cancelled. Later reloads then find an empty menu and cannot bring the action
                // back.
                menu.removeGroup(0);
            }
        }
    }

    private void loadLogisticsTraces() {
        String orderId = orderDetail.getOrderId();
        int preType = orderDetail.getPreType();
        // Step position of the current status; 4 for preType 1 and 3 for preType 2 are the first
        // positions at which a trace is requested.
        int statusIndex = OrderStatusUtils.getStepIndex(preType, orderDetail.getOrderStatus());
        if (StringUtils.isEmpty(orderId)) {
            return;
        }
        // Before shipping there is nothing to trace. For example, preType 2 at index 2 returns
        // here, while index 3 sends the query.
        if ((statusIndex < 4 && preType == 1) || (statusIndex < 3 && preType == 2)) {
            return;
        }
        OrderTraceUtil.queryOrderTraces(this, orderDetail.getOrderId(), new OrderTraceUtil.OrderTracesCallback() {
            @Override
            public void onTracesLoaded(OrderTraces traces) {
                // Ignores results that arrive after the screen started finishing or that carry no
                // trace object.
                if (isFinishing() || traces == null) {
                    return;
                }
                List<OrderTraces.Traces> smallLists = traces.getTraces();
                if (smallLists == null || smallLists.size() <= 0) {
                    return;
                }
                // Reverses the returned list in place, so its last element moves to index 0 and
                // fills the route and date views.
                Collections.reverse(smallLists);
                OrderTraces.Traces tra = smallLists.get(0);
                tv_order_route.setText(tra.getAcceptStation());
                tv_date.setText(tra.getAcceptTime());
            }
        });
    }

    /**
     * Used when the buy-again button is hidden: the button row appears only for a price
     * difference, with just that button and no divider.
     */
    private void showDiffPriceOnlyLayout() {
        if (orderDetail.getDifforderFlag() != null && orderDetail.getDifforderFlag().equals(OrderDetailVO.HAVE_DIFF_PRICE)) {
            llBtn.setVisibility(View.VISIBLE);
            tempView.setVisibility(View.VISIBLE);
            btnBuyAgain.setVisibility(View.GONE);
            btnDiffPrice.setVisibility(View.VISIBLE);
            btnDivider.setVisibility(View.GONE);
        } else {
            llBtn.setVisibility(View.GONE);
            tempView.setVisibility(View.GONE);
        }
    }

    /**
     * Used when buy-again is visible: the row is always shown, and the divider appears only when
     * the price-difference button sits beside it.
     */
    private void showBuyAgainLayout() {
        if (orderDetail.getDifforderFlag() != null && orderDetail.getDifforderFlag().equals(OrderDetailVO.HAVE_DIFF_PRICE)) {
            llBtn.setVisibility(View.VISIBLE);
            tempView.setVisibility(View.VISIBLE);
            btnDiffPrice.setVisibility(View.VISIBLE);
            btnDivider.setVisibility(View.VISIBLE);
            btnBuyAgain.setVisibility(View.VISIBLE);
        } else {
            llBtn.setVisibility(View.VISIBLE);
            tempView.setVisibility(View.VISIBLE);
            btnDiffPrice.setVisibility(View.GONE);
            btnDivider.setVisibility(View.GONE);
            btnBuyAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates priceDetails and the adapter together, so the adapter and bindPriceInfo work on the
     * same list.
     */
    private OrderDetailMoneyAdapter createAdapter() {
        priceDetails = new ArrayList<>();
        return new OrderDetailMoneyAdapter(priceDetails);
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        // The title is set before setSupportActionBar, which then takes the toolbar as the action
        // bar.
        toolbar.setTitle("订单详情");
        setSupportActionBar(toolbar);
        // Registering this activity routes these views to onClick. showOrderStatus later replaces
        // the rl_logistics listener, with null or with this.
        rl_logistics.setOnClickListener(this);
        rl_relevance.setOnClickListener(this);
        tv_order_service_tel.setOnClickListener(this);
        tv_order_link_tel.setOnClickListener(this);
        btnPayConfirm.setOnClickListener(this);
        btnDiffPrice.setOnClickListener(this);
        prescription_info.setOnClickListener(this);
        btnBuyAgain.setOnClickListener(this);
        moneyAdapter = createAdapter();
        // Vertical scrolling is turned off so the price list lays out all its rows inside the
        // outer ScrollView and the page scrolls as a single unit.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMoney.setLayoutManager(manager);
        rvMoney.setAdapter(moneyAdapter);
        rvMoney.setNestedScrollingEnabled(false);
    }

    /**
     * Order matters: bindPriceInfo, showStatusByOrderStatus and updateBottomBar all call
     * showOrderStatus, so a later status text replaces an earlier one. bindPriceInfo also sets a
     * shared step name before setupStepAdapter reads step names.
     */
    private void bindOrderData() {
        bindExpressInfo();
        bindPriceInfo();
        showStatusByOrderStatus();
        bindOrderInfo();
        bindPrescriptionInfo();
        bindAddressInfo();
        updateBottomBar();
        updateToolbarMenu();
    }

    /**
     * Supplies the label placed before the bag count in the decoction line.
     */
    private String getDecoctionName(OrderDetailVO detail) {
        return "熬药";
    }

    /**
     * Passes only the order id; the cancel page handles the rest of the cancellation.
     */
    private void openCancelOrderPage() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderDetail.getOrderId());
        CommonUtils.startActivityWithBundle(OrderDetailActivity.this, OrderCancelActivity.class, bundle);
    }

    private void openDiffPricePay() {
        // Does nothing when there is no price difference or when it equals 0.
        if (orderDetail.getDorDiffPrice() != null && (!orderDetail.getDorDiffPrice().equals(0))) {
            PayInfo payInfo = new PayInfo();
            payInfo.setOrderId(orderDetail.getOrderId());
            payInfo.setOnlineOrOfflineType(1);
            payInfo.setOrderType(11);
            // Converts the boxed difference to a double by way of its string form, then scales it
            // with percentToDecimal before using it as the order price.
            payInfo.setOrderPrice(SelfOwnedMedicineLoader.percentToDecimal(Double.parseDouble(String.valueOf(orderDetail.getDorDiffPrice()))).doubleValue());
            // The dialog calls onPayClick with this PayInfo when the user chooses to pay.
            DiffPricePayDialog diffPricePayDialog = DiffPricePayDialog.newInstance(payInfo, this);
            diffPricePayDialog.show(getSupportFragmentManager(), "DiffPricePayDialog");
        }
    }

    @Override
    public void onPayClick(PayInfo payInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PayInfo", payInfo);
        bundle.putBoolean("isHide", true);
        CommonUtils.startActivityWithBundle(OrderDetailActivity.this, PaymentActivity.class, bundle);
    }

    /**
     * Shared writer for the status header. The listener replaces rl_logistics's click handler:
     * null turns off taps on the header, and this sends them to onClick. A colorResId of -1 skips
     * centering and recoloring the route text.
     */
    private void showOrderStatus(String status, int visibility, int colorResId, View.OnClickListener listener) {
        rl_logistics.setOnClickListener(listener);
        tvNoticeTitle.setText("订单动态");
        rlExpressCompany.setVisibility(View.GONE);
        tvOrderStatus.setText(status);
        tvOrderStatus.setVisibility(View.VISIBLE);
        tv_order_route.setVisibility(visibility);
        if (colorResId != -1) {
            tv_order_route.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tv_order_route.setTextColor(ContextCompat.getColor(this, colorResId));
        }
        // Hides the date that loadLogisticsTraces may otherwise fill.
        tv_date.setVisibility(View.GONE);
    }

    @SuppressLint("StringFormatMatches")
    private void bindAddressInfo() {
        // Empty consignee and address fields fall back to a "--" placeholder after their label.
        if (!StringUtils.isEmpty(orderDetail.getAddresseeName())) {
            CharSequence consignee = String.format("收货人：%s", orderDetail.getAddresseeName());
            tv_order_consignee.setText(consignee);
        } else {
            CharSequence consignee = "收货人：--";
            tv_order_consignee.setText(consignee);
        }

        // onClick reads this text back to dial the consignee, so the view's content is the number
        // that gets called.
        tv_order_link_tel.setText(orderDetail.getAddresseePhone());

        if (!StringUtils.isEmpty(orderDetail.getAddresseeAddress())) {
            CharSequence address = String.format("收货地址：%s", orderDetail.getAddresseeAddress());
            tv_order_address.setText(address);
        } else {
            CharSequence address = "收货地址：--";
            tv_order_address.setText(address);
        }

        if (!TextUtils.isEmpty(orderDetail.getOrderContent())) {
            llOrderRemark.setVisibility(View.VISIBLE);
            tvOrderRemark.setText(orderDetail.getOrderContent());
        } else {
            llOrderRemark.setVisibility(View.GONE);
        }
        // The delivery text changes only when a company name exists; otherwise it keeps its
        // previous content.
        if (!TextUtils.isEmpty(orderDetail.getExpressCompanyName())) {
            tvDelivery.setText(orderDetail.getExpressCompanyName());
        }
    }

    @SuppressLint("StringFormatMatches")
    private void bindPriceInfo() {
        // Writes into the static FULL_STEP_NAMES array, so the third step's name depends on the
        // pay type and stays in place for every later reader until the next bind.
        if (orderDetail.getPayType() == 1) {
            OrderStatusUtils.FULL_STEP_NAMES[2] = "付款";
        } else {
            OrderStatusUtils.FULL_STEP_NAMES[2] = "确认";
        }

        int index = OrderStatusUtils.getStepIndex(orderDetail.getPreType(), orderDetail.getOrderStatus());
        // Manual-pricing stage: preType 1, a step index below 1 and a status other than cancelled.
        // For example, index 0 with a status of 2 takes this branch.
        if (index < 1 &&
                orderDetail.getOrderStatus() != OrderStatusUtils.STATUS_CANCELLED &&
                orderDetail.getPreType() == 1) {
            tv_order_pay_status.setText("正在人工划价");
            showOrderStatus("正在划价", View.GONE, -1, null);

        } else {
            String payTypeStr = getPayTypeText(orderDetail.getPayType());
            if (orderDetail.getPayType() == 11) {
                // Store payment, code 11, shows the store label, then "-", then the store name.
                payTypeStr = payTypeStr + "-" + orderDetail.getStoreName();
            }
            tv_order_pay_status.setText(payTypeStr);
        }

        if (index < 1 &&
                orderDetail.getOrderStatus() != OrderStatusUtils.STATUS_CANCELLED &&
                orderDetail.getPreType() == 1) {
            // Placeholder rows stand in for the real prices during pricing. The second row's label
            // depends on whether tisaneMedicinalType is 1.
            List<OrderDetailVO.OrderPriceDetailBean> items = new ArrayList<>();
            items.add(new OrderDetailVO.OrderPriceDetailBean("正在人工划价", "药费"));
            items.add(new OrderDetailVO.OrderPriceDetailBean("¥--", orderDetail.getTisaneMedicinalType() == 1 ? "煎药费" : "过滤袋费"));
            items.add(new OrderDetailVO.OrderPriceDetailBean("¥--", "运费"));
            items.add(new OrderDetailVO.OrderPriceDetailBean("¥--", "医事服务费"));
            items.add(new OrderDetailVO.OrderPriceDetailBean("¥--", "加工费"));
            priceDetails.clear();
            priceDetails.addAll(items);
            moneyAdapter.notifyDataSetChanged();
            tv_order_total_money.setText("正在人工划价");
        } else {
            List<OrderDetailVO.OrderPriceDetailBean> priceDetailList = orderDetail.getOrderPriceDetail();
            // A null list from the server keeps the rows already shown.
            if (priceDetailList != null) {
                priceDetails.clear();
                priceDetails.addAll(priceDetailList);
                moneyAdapter.notifyDataSetChanged();
            }
            // For payType 2 with a price below 1, the total shows ¥1.0 while the actual-payment
            // line keeps the real value; for example, a price of 0.5 shows ¥1.0 and ¥0.5.
            if (orderDetail.getPayType() == 2 && orderDetail.getOrderPrice() < 1) {
                tv_order_total_money.setText("¥1.0");
            } else {
                tv_order_total_money.setText(String.format("¥%s", orderDetail.getOrderPrice()));
            }
            tv_reality_payment.setText(String.format("¥%s", orderDetail.getOrderPrice()));  //  实付款
        }
    }

    private void setupStepAdapter() {
        // A new adapter is built on each load. Each row recomputes the current step from
        // orderDetail, so rows follow the latest data.
        BaseAdapter stepAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                if (orderDetail.getPreType() == 1) {
                    return OrderStatusUtils.FULL_STEP_ICONS.length;
                } else if (orderDetail.getPreType() == 2) {
                    return OrderStatusUtils.SHORT_STEP_ICONS.length;
                }
                return 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                StepViewHolder holder;
                if (null == convertView) {
                    // Inflates with no parent, so bindStepItem sets the group's layout params
                    // itself.
                    convertView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.item_step, null);
                    holder = new StepViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (StepViewHolder) convertView.getTag();
                }
                int index = OrderStatusUtils.getStepIndex(orderDetail.getPreType(), orderDetail.getOrderStatus());
                bindStepItem(holder, index, position);
                String text = OrderStatusUtils.getStepName(orderDetail.getPreType(), position);
                holder.stepNum.setText(text);
                return convertView;
            }
        };
        forList.setAdapter(stepAdapter);
    }

    /**
     * Holds the views of one item_step row. It is stored as the row's tag so a reused row skips
     * findViewById.
     */
    public static class StepViewHolder {
        public View itemView;
        public View leftProgress;
        public CheckBox checkBox;
        public View rightProgress;
        public RelativeLayout group;
        public TextView stepNum;

        public StepViewHolder(View view) {
            this.itemView = view;
            this.leftProgress = view.findViewById(R.id.step_lefprogressBar);
            this.checkBox = view.findViewById(R.id.step_check);
            this.rightProgress = view.findViewById(R.id.step_rightprogressBar);
            this.group = view.findViewById(R.id.rl_group);
            this.stepNum = view.findViewById(R.id.step_num);
        }
    }

    @SuppressLint("StringFormatMatches")
    private void bindExpressInfo() {
        // Shows "company：number" when there is an express number, or 暂无 when there is none.
        if (!StringUtils.isEmpty(orderDetail.getExpressNumber())) {
            tv_order_number.setText(String.format("%s：%s", orderDetail.getExpressCompanyName(), orderDetail.getExpressNumber()));
        } else {
            tv_order_number.setText("暂无");
        }

        int preType = orderDetail.getPreType();
        int index = OrderStatusUtils.getStepIndex(preType, orderDetail.getOrderStatus());
        // Below status 7 the only text written is the not-yet-shipped hint, and only while the
        // step index is before shipping (under 4 for preType 1, under 3 for preType 2).
        if (orderDetail.getOrderStatus() < 7) {
            if ((index < 4 && preType == 1) || (index < 3 && preType == 2)) {
                tv_order_route.setText("药品尚未发货，成功发货后会在此显示物流动态，请耐心等待");
            }
        } else if (orderDetail.getExpressType() == 1) {
            if ((index == 5 && preType == 1) || (index == 4 && preType == 2)) {
                tv_order_route.setText("客户已签收");
            } else {
                if(StringUtils.isNotEmpty(orderDetail.getSenderName())){
                    tv_order_route.setText(String.format("已发货，药品会尽快送达。配送员：%s，联系电话：%s", orderDetail.getSenderName(), orderDetail.getSenderTel()));
                }else{
                    // Without a sender name only the phone is shown, and a missing phone leaves
                    // the text after the colon empty.
                    tv_order_route.setText(String.format("已发货，药品会尽快送达。配送员联系电话：%s", StringUtils.isNotEmpty(orderDetail.getSenderTel()) ? orderDetail.getSenderTel() : ""));
                }
            }
        } else {
            // With an express number present, the route text is left for loadLogisticsTraces to
            // fill.
            if (StringUtils.isEmpty(orderDetail.getExpressNumber())) {
                tv_order_route.setText("暂无物流信息");
            }
        }
    }

    private void bindStepItem(StepViewHolder holder, int currentStep, int position) {
        int distance = 0;
        if (orderDetail.getPreType() == 1) {
            // Divides the screen width equally among the steps; for example, a 1080-pixel screen
            // with 6 icons would give each step 180 pixels.
            distance = CommonUtils.getScreenWidthPixels(this) / OrderStatusUtils.FULL_STEP_ICONS.length;
        } else {
            distance = CommonUtils.getScreenWidthPixels(this) / OrderStatusUtils.SHORT_STEP_ICONS.length;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(distance, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.group.setLayoutParams(params);
        int stepCount = getStepCount();
        // Colors are reset on every bind because rows can be reused from an earlier position.
        holder.leftProgress.setBackgroundColor(getResources().getColor(R.color.detail_line_color));
        holder.rightProgress.setBackgroundColor(getResources().getColor(R.color.detail_line_color));
        // The first step has no line on its left, and the last step has none on its right.
        holder.leftProgress.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.rightProgress.setVisibility(position == stepCount - 1 ? View.INVISIBLE : View.VISIBLE);

        int iconRes = 0;
        if (orderDetail.getPreType() == 1) {
            iconRes = OrderStatusUtils.FULL_STEP_ICONS[position];
        } else if (orderDetail.getPreType() == 2) {
            iconRes = OrderStatusUtils.SHORT_STEP_ICONS[position];
        }
        holder.checkBox.setBackgroundResource(iconRes);
        // -1 means the status has no step, so no step is checked.
        if (currentStep == -1) {
            holder.checkBox.setChecked(false);
        } else if (position <= currentStep) {
            holder.checkBox.setChecked(true);
            holder.stepNum.setTextColor(ContextCompat.getColor(this, R.color.white));
            // Lines between completed steps turn white. The line leaving the current step stays
            // grey; for example, with current step 2, positions 0 and 1 have both lines white and
            // position 2 only its left line.
            if (position != currentStep) {
                holder.rightProgress.setBackgroundColor(getResources().getColor(R.color.white));
            }
            holder.leftProgress.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View v) {
        // The base class sees the click first, then this switch acts on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_logistics:
                if (orderDetail != null) {
                    // Preparing and decocting orders open the process-flow page; all other
                    // statuses open the logistics page.
                    if (orderDetail.getOrderStatus() == OrderStatusUtils.STATUS_PREPARING || orderDetail.getOrderStatus() == OrderStatusUtils.STATUS_DECOCTING) {
                        FlowPathListActivity.open(this, orderDetail);
                    } else {
                        LogisticsDetailActivity.open(this, orderDetail);
                    }
                }
                break;
            case R.id.iv_prescription:
                if (orderDetail != null && (!StringUtils.isEmpty(orderDetail.getPrescriptionImageUrl()))) {
                    CommonUtils.openSinglePhotoFromBaseActivity(this, orderDetail.getPrescriptionImageUrl(), iv_prescription);
                }
                break;
            case R.id.tv_order_service_tel:
                // Both numbers come from stored app constants and label the sheet items.
                final String customerServiceTel = PrefsUtil.getAppConstant("customerServiceTelephone", this);
                final String logisticsTel = PrefsUtil.getAppConstant("logisticsTelephone", this);
                ActionSheetDialog dialog = new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);
                // All three listeners run the same dispatch, so the action depends only on the
                // which value from ActionSheetDialog: 1 opens online service, 2 calls customer
                // service and 3 calls logistics.
                dialog.addSheetItem("在线联系客服"
                        , ActionSheetDialog.SheetItemColor.Blue
                        , new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (which == 1) {
                                    WeChatServiceUtil.openCustomerService(OrderDetailActivity.this);
                                } else if (which == 2) {
                                    AuthUtil.callPhone(OrderDetailActivity.this, customerServiceTel);
                                } else if (which == 3) {
                                    AuthUtil.callPhone(OrderDetailActivity.this, logisticsTel);
                                }
                            }
                        });
                dialog.addSheetItem("联系客服:" + customerServiceTel
                        , ActionSheetDialog.SheetItemColor.Blue
                        , new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (which == 1) {
                                    WeChatServiceUtil.openCustomerService(OrderDetailActivity.this);
                                } else if (which == 2) {
                                    AuthUtil.callPhone(OrderDetailActivity.this, customerServiceTel);
                                } else if (which == 3) {
                                    AuthUtil.callPhone(OrderDetailActivity.this, logisticsTel);
                                }
                            }
                        });
                dialog.addSheetItem("联系物流:" + logisticsTel
                        , ActionSheetDialog.SheetItemColor.Blue
                        , new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (which == 1) {
                                    WeChatServiceUtil.openCustomerService(OrderDetailActivity.this);
                                } else if (which == 2) {
                                    AuthUtil.callPhone(OrderDetailActivity.this, customerServiceTel);
                                } else if (which == 3) {
                                    AuthUtil.callPhone(OrderDetailActivity.this, logisticsTel);
                                }
                            }
                        });
                dialog.show();
                break;

            case R.id.tv_order_link_tel:
                // Dials the trimmed number that bindAddressInfo wrote into the view.
                if (!TextUtils.isEmpty(tv_order_link_tel.getText())) {
                    AuthUtil.callPhone(this, tv_order_link_tel.getText().toString().trim());
                }
                break;

            case R.id.btn_pay_confirm:
                openPayment();
                break;

            case R.id.btn_diff_price:
                openDiffPricePay();
                break;

            case R.id.prescription_info:
                // An electronic prescription (preType 2) opens its detail by id only. A photo
                // prescription (preType 1) also needs an image URL and passes the URL, type and
                // order id. The two cases cannot both match.
                if (orderDetail != null && orderDetail.getPreType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("prescriptionId", orderDetail.getPrescriptionId());
                    CommonUtils.startActivityWithBundle(OrderDetailActivity.this, ElectronPrescriptionDetailActivity.class, bundle);
                }

                if (orderDetail != null && (!StringUtils.isEmpty(orderDetail.getPrescriptionImageUrl()))
                        && orderDetail.getPreType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("prescriptionId", orderDetail.getPrescriptionId());
                    bundle.putInt("preType", 1);
                    bundle.putString("prescriptionImageUrl", orderDetail.getPrescriptionImageUrl());
                    bundle.putString("orderId", orderDetail.getOrderId());
                    CommonUtils.startActivityWithBundle(OrderDetailActivity.this, ElectronPrescriptionDetailActivity.class, bundle);
                }

                break;

            case R.id.btn_buy_again:
                onBuyAgainClicked();
                break;

            default:
                break;
        }
    }

    private void reloadOrder() {
        // Refetches only when the last operation was a cancel. Unlike loadOrderDetail, it takes
        // the id from orderVO and does not check isFinishing.
        if (operationType == 0 && orderVO != null) {
            // Marks the local copy as cancelled before the server's version arrives.
            orderVO.setOrderStatus(OrderStatusUtils.STATUS_CANCELLED);
            RequestParams params = new TokenRequestParams(this);
            params.put("orderId", orderVO.getOrderId());
            ApiRequestHelper.requestJsonObject(this, true, params, ApiUrls.DOCTOR_ORDER_DETAIL_URL, new JsonObjectCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    orderDetail = GsonUtils.getGson().fromJson(jsonObject.toString(), OrderDetailVO.class);
                    if (orderDetail == null) {
                        return;
                    }
                    bindOrderData();
                    loadLogisticsTraces();
                    setupStepAdapter();
                }
            }, new ErrorCallback() {
                @Override
                public void onError() {
                    LogUtil.logDebug("IRequestFailureListener" + ApiUrls.DOCTOR_ORDER_DETAIL_URL);
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The single menu item keeps this id whether its title says cancel or delete;
        // confirmCancelOrder picks the action from operationType.
        if (id == R.id.cancel_order) {
            confirmCancelOrder();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_detail_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void bindOrderInfo() {
        String orderSource = "订单来源：";
        // Type 1 is labelled as placed by the patient, and every other value as placed by a
        // doctor.
        if (orderDetail.getOrderRefType() == 1) {
            orderSource += "患者自主拍单";
        } else {
            orderSource += "医生代拍单";
        }
        tv_order_source.setText(orderSource);
        if (!StringUtils.isEmpty(orderDetail.getOrderNumber())) {
            tv_order_no.setText(String.format("订单编号：%s", orderDetail.getOrderNumber()));
        } else {
            tv_order_no.setText("订单编号：");
        }
        if (!StringUtils.isEmpty(orderDetail.getCreateDatetime())) {
            tv_order_date.setText(String.format("订单时间：%s", DateUtils.formatTimestampString(orderDetail.getCreateDatetime())));
        } else {
            tv_order_date.setText("订单时间：");
        }

        // An invoice flag of 1 shows the invoice title; any other value shows that no invoice is
        // needed.
        if (orderDetail.getOdrInvoice() == 1) {
            tvInvoiceInfor.setText(String.format("发票信息：%s", orderDetail.getOdrInvoiceTitle()));
        } else {
            tvInvoiceInfor.setText("发票信息：不需要发票");
        }

        if (TextUtils.isEmpty(orderDetail.getPharmacyName())) {
            tvPharmacyInfo.setVisibility(View.GONE);
        } else {
            tvPharmacyInfo.setText(String.format("药房信息：%s", orderDetail.getPharmacyName()));
        }
        // The cast requires the getter to return an ArrayList; any other List implementation
        // throws ClassCastException here.
        final ArrayList<OrderFileVO> files = (ArrayList<OrderFileVO>) orderDetail.getOrderFileVOList();
        if (files != null && files.size() > 0) {
            flMakePrePic.setVisibility(View.VISIBLE);
            // The first file is the thumbnail, loaded from its getOfeName value, and tapping it
            // opens the pager at index 0 with the whole list.
            OrderFileVO vo = files.get(0);
            ImageLoader.loadImage(this, vo.getOfeName(), ivMakePre);
            tvMakePicHint.setText(String.format("上传于：%s", DateUtils.formatDateTime(vo.getCreateDatetime())));
            flMakePrePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailMakePrePhotoPagerActivity.start(OrderDetailActivity.this, 0, files, ivMakePre);
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindPrescriptionInfo() {
        // Electronic prescriptions use a built-in image. Photo prescriptions load their URL as a
        // 60×60 thumbnail, and both loading failure and a missing URL show the default image.
        if (orderDetail.getPreType() == 2) {
            Glide.with(getApplicationContext()).load(R.drawable.electron_prescription_new).centerCrop().into(iv_prescription);
        } else if (StringUtils.isNotEmpty(orderDetail.getPrescriptionImageUrl())) {
            Glide.with(getApplicationContext()).load(orderDetail.getPrescriptionImageUrl())
                    .thumbnail(0.7f)
                    .override(60, 60)
                    .placeholder(R.drawable.prescription_default)
                    .error(R.drawable.prescription_default)
                    .centerCrop().into(iv_prescription);
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.prescription_default).centerCrop().into(iv_prescription);
        }

        // For doctor-placed orders still being priced, the patient name and count show
        // placeholders, and the decoction line is not written here.
        if (orderDetail.getOrderRefType() == 2) {
            int preType = orderDetail.getPreType();
            int index = OrderStatusUtils.getStepIndex(preType, orderDetail.getOrderStatus());
            if (index < 1 && orderDetail.getOrderStatus() != OrderStatusUtils.STATUS_CANCELLED
                    && preType == 1) {
                tv_username.setText("就诊人名：正在确认");
                // Medicine type 13 counts in 份 and every other type in 副.
                if (orderDetail.getOdrMedicineType() != null && orderDetail.getOdrMedicineType().equals(13)) {
                    tv_count.setText("份数：正在确认");
                } else {
                    tv_count.setText("副数：正在确认");
                }
            } else {
                if (StringUtils.isEmpty(orderDetail.getPrescriptionUserName())) {
                    tv_username.setText("就诊人名：--");
                } else {
                    tv_username.setText(orderDetail.getPrescriptionUserName());
                }
                if (orderDetail.getOdrMedicineType() != null && orderDetail.getOdrMedicineType().equals(13)) {
                    tv_count.setText(String.format(Locale.CHINA, "共%d份", orderDetail.getTisaneCount()));
                } else {
                    tv_count.setText(String.format(Locale.CHINA, "共%d副", orderDetail.getTisaneCount()));
                }
				// Builds the decoction line. For example, a capacity of 200 with 14 bags gives
				// 熬药（共14袋），200毫升/袋, while a capacity of 0 leaves out the per-bag part.
				if (orderDetail.getTisaneMedicinalType() == 1) {
					StringBuilder b = new StringBuilder();
					int milliliterCount = orderDetail.getTisaneCapacity();

					if (milliliterCount != 0) {
						b.append("，");
						b.append(milliliterCount);
						b.append("毫升/袋");
					}
					String decocting = getDecoctionName(orderDetail);

					tvDecoctingFilter.setText(String.format(Locale.CHINA, "%s（共%d袋）%s", decocting,
							orderDetail.getBagCount(), b.toString()));
				} else {
					tvDecoctingFilter.setText("不熬药");
				}
            }
        } else {
            // For patient-placed orders, counts are in 副 whenever the medicine is decocted; the 份
            // unit for type 13 applies only when it is not.
            if (!StringUtils.isEmpty(orderDetail.getPrescriptionUserName())) {
                tv_username.setText(orderDetail.getPrescriptionUserName());
            } else {
                tv_username.setText("就诊人名：正在确认");
            }
            if (orderDetail.getTisaneMedicinalType() == 1) {
                tv_count.setText(String.format(Locale.CHINA, "共%d副", orderDetail.getTisaneCount()));
                StringBuilder b = new StringBuilder();
                int milliliterCount = orderDetail.getTisaneCapacity();
                if (milliliterCount != 0) {
                    b.append("，");
                    b.append(milliliterCount);
                    b.append("毫升/袋");
                }
                String decocting = getDecoctionName(orderDetail);
                tvDecoctingFilter.setText(String.format(Locale.CHINA, "%s（共%d袋）%s", decocting,
                        orderDetail.getBagCount(), b.toString()));
            } else {
                if (orderDetail.getOdrMedicineType() != null && orderDetail.getOdrMedicineType().equals(13)) {
                    tv_count.setText(String.format(Locale.CHINA, "共%d份", orderDetail.getTisaneCount()));
                } else {
                    tv_count.setText(String.format(Locale.CHINA, "共%d副", orderDetail.getTisaneCount()));
                }
                tvDecoctingFilter.setText("不熬药");
            }
        }

        // Runs after the decoction text is set, so types 3 to 13 replace it with their own label.
        bindMedicineType();

        Glide.with(getApplicationContext())
                .load(orderDetail.getPrescriptionAssociatedUserAvatar())
                .placeholder(R.drawable.default_avater)
                .error(R.drawable.default_avater)
                .centerCrop()
                .transform(new CircleTransform(this)).into(iv_avater);

        // The related-patient row appears only when that user's name is present.
        if (!StringUtils.isEmpty(orderDetail.getPrescriptionAssociatedUserName())) {
            rl_relevance.setVisibility(View.VISIBLE);
            tv_patient_name.setText(orderDetail.getPrescriptionAssociatedUserName());
        } else {
            rl_relevance.setVisibility(View.GONE);
        }
        // The flag is shown only when choicenessEnable is 1.
        if (orderDetail.getChoicenessEnable() != null && orderDetail.getChoicenessEnable() == 1) {
            ivCarefullyFlag.setVisibility(View.VISIBLE);
        }
    }

    private void showStatusByOrderStatus() {
        if (orderDetail.getOrderStatus() == 3) {
            showOrderStatus(getString(R.string.waiting_check), View.GONE, -1, null);
        }
        // These three states pass this as the listener, so tapping the header goes to onClick. The
        // rl_logistics case there opens the flow page for preparing and decocting, and the
        // logistics page for all other statuses.
        if (orderDetail.getOrderStatus() == OrderStatusUtils.STATUS_PREPARING) {
            showOrderStatus("药师正在配方，查看配方流程", View.GONE, -1, this);
            tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        }
        if (orderDetail.getOrderStatus() == OrderStatusUtils.STATUS_IN_PRODUCTION) {
            showOrderStatus("正在加工制作中", View.GONE, -1, this);
            tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));

        }
        if (orderDetail.getOrderStatus() == OrderStatusUtils.STATUS_DECOCTING) {
            showOrderStatus("药师正在熬药，查看熬药流程", View.GONE, -1, this);
            tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));

        }
        if (orderDetail.getOrderStatus() == 6) {
            showOrderStatus(getString(R.string.waiting_package), View.GONE, -1, null);
        }
        if (orderDetail.getOrderStatus() == 9) {
            showOrderStatus(getString(R.string.order_blank_out), View.GONE, -1, null);
        }
        if (orderDetail.getOrderStatus() == OrderStatusUtils.STATUS_CANCELLED) {
            showOrderStatus("订单已取消", View.GONE, -1, null);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindMedicineType() {
        // A null type leaves the decoction text that bindPrescriptionInfo wrote.
        if (orderDetail.getOdrMedicineType() == null)
            return;
        switch (orderDetail.getOdrMedicineType()) {
            case 3:
                tvDecoctingFilter.setText(getString(R.string.package_no_cook));
                break;
            case 4:
                tvDecoctingFilter.setText(getString(R.string.package_ointment));
                break;
            case 5:
                tvDecoctingFilter.setText(getString(R.string.make_mel));
                break;
            case 6:
                tvDecoctingFilter.setText(getString(R.string.water_package_water));
                break;
            case 7:
                tvDecoctingFilter.setText(getString(R.string.make_powder));
                break;
            case 8:
                tvDecoctingFilter.setText(getString(R.string.make_china_patent));
                // Type 8 hides the count line entirely.
                tv_count.setVisibility(View.GONE);
                // Loads the prescription list in the background. The first entry with typeId 6 and
                // display 2 disables the type-8 path in handleBuyAgain and records its
                // prescriptionTypeId.
                SelfOwnedMedicineLoader.loadPrescriptionList(this, new SelfOwnedMedicineLoader.OnPrescriptionsLoadedListener() {
                    @Override
                    public void onPrescriptionsLoaded(List<SelfOwnedMedicinePrescriptionVO> content) {
                        if (content == null || content.isEmpty()) {
                            return;
                        }
                        for (SelfOwnedMedicinePrescriptionVO vo : content) {
                            if (vo.getTypeId() == 6 && vo.getDisplay() == 2) {
                                canUseChinaPatent = false;
                                prescriptionTypeId = vo.getPrescriptionTypeId();
                                break;
                            }
                        }
                    }
                });
                break;
            case 9:
                tvDecoctingFilter.setText(getString(R.string.make_new_package));
                break;
            case 10:
                tvDecoctingFilter.setText(getString(R.string.auto_no_cook));
                break;
            case 11:
                tvDecoctingFilter.setText(getString(R.string.pot_ointment));
                break;
            case 12:
                tvDecoctingFilter.setText(getString(R.string.water_bottle_water));
                break;
            case 13:
                tvDecoctingFilter.setText(getString(R.string.ejiao));
                // Same lookup for type 13: the first entry with typeId 10 and display 2 disables
                // the type-13 path and records its id.
                SelfOwnedMedicineLoader.loadPrescriptionList(this, new SelfOwnedMedicineLoader.OnPrescriptionsLoadedListener() {
                    @Override
                    public void onPrescriptionsLoaded(List<SelfOwnedMedicinePrescriptionVO> content) {
                        if (content == null || content.isEmpty()) {
                            return;
                        }
                        for (SelfOwnedMedicinePrescriptionVO vo : content) {
                            if (vo.getTypeId() == 10 && vo.getDisplay() == 2) {
                                canUseEjiao = false;
                                prescriptionTypeId = vo.getPrescriptionTypeId();

                                break;
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 根据订单状态显示底部按钮
     * 都不显示时 底部布局隐藏
     */
    private void updateBottomBar() {
        // Visibility rules work on the step index. The two follow-up blocks at the end then derive
        // the button row and the whole bottom area from the button states set here.
        int index = OrderStatusUtils.getStepIndex(orderDetail.getPreType(), orderDetail.getOrderStatus());
        if (orderDetail.getPayType() == 1) { //线上支付
            if (orderDetail.getOrderStatus() == 2) { //待付款
                showOrderStatus("等待付款", View.GONE, -1, null);
            }
            if (orderDetail.getOrderRefType() == 2) { //医生拍单
                if (orderDetail.getPreType() == 1) {
                    btnBuyAgain.setVisibility(View.GONE);
                    // For doctor-placed photo prescriptions the pay bar appears only at step index
                    // 1 (the bounds allow no other value), and buy-again is always hidden.
                    if (index < 2 && index >= 1) {
                        setPayConfirmVisibility(View.VISIBLE);
                    } else {
                        setPayConfirmVisibility(View.GONE);
                    }
                } else {
                    // For the other prescription type the pay bar shows at any index below 1
                    // except -1, and buy-again shows whenever the pay bar does not.
                    if (index < 1 && -1 != index) {
                        setPayConfirmVisibility(View.VISIBLE);
                        btnBuyAgain.setVisibility(View.GONE);
                    } else {
                        setPayConfirmVisibility(View.GONE);
                        btnBuyAgain.setVisibility(View.VISIBLE);
                    }
                }

            } else {    //患者自主拍单
                setPayConfirmVisibility(View.GONE);
                // For patient-placed orders of preType 1, buy-again is left as it was.
                if (orderDetail.getPreType() == 2) {
                    if (index < 1 && -1 != index) {
                        btnBuyAgain.setVisibility(View.GONE);
                    } else {
                        btnBuyAgain.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            setPayConfirmVisibility(View.GONE);
            // Without online payment only preType 2 offers buy-again. For preType 1 at step 1 the
            // header reads 等待确认.
            if (orderDetail.getPreType() == 2) {
                btnBuyAgain.setVisibility(View.VISIBLE);
            } else {
                btnBuyAgain.setVisibility(View.GONE);
                if (index == 1) {
                    showOrderStatus("等待确认", View.GONE, -1, null);
                }
            }
        }

        // Buy-again's visibility, decided above, selects which button-row layout applies.
        if (btnBuyAgain.getVisibility() == View.GONE) {
            showDiffPriceOnlyLayout();
        } else if (btnBuyAgain.getVisibility() == View.VISIBLE) {
            showBuyAgainLayout();
        }

        // The bottom area hides only when neither the button row nor the pay bar is showing.
        if (llBtn.getVisibility() == View.GONE && pay_confirm.getVisibility() == View.GONE) {
            layoutBuyPay.setVisibility(View.GONE);
        } else {
            layoutBuyPay.setVisibility(View.VISIBLE);
        }
    }

    private void setPayConfirmVisibility(int visibility) {
        pay_confirm.setVisibility(visibility);
        // The cast requires the scroll view's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) sv.getLayoutParams();
        if (visibility == View.GONE) {
            lp.bottomMargin = 0;
        } else {
            // The 60 dp bottom margin, converted to pixels, keeps the scroll content clear of the
            // pay bar; the margin goes back to 0 when the bar is gone.
            lp.bottomMargin = CommonUtils.dpToPx(this, 60);
        }
        // Setting the params back is what applies the changed margin.
        sv.setLayoutParams(lp);
    }

    /**
     * EventBus delivers this on the main thread. After a payment it broadcasts CodeHolder(1) and
     * closes the screen.
     */
    public void onEventMainThread(PaymentSuccessEvent paymentEvent) {
        EventBus.getDefault().post(new CodeHolder(1));
        if (!isFinishing()) {
            supportFinishAfterTransition();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadOrderDetail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as happens when a request is cancelled, shows nothing. Otherwise
        // the first denied permission shows the no-dial-permission toast once and stops.
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showShortToast("没有拨号权限");
                    return;
                }
            }
        }
    }

    public void onEventMainThread(CounterHolder counterHolder) {
        // Only a value of 0 refetches the order named in the current intent; other values are
        // ignored.
        if (counterHolder.getValue() == 0) {
            loadOrderDetail();
        }
    }

    @Override
    public void onTypeSelected(SelfOwnedMedicinePrescriptionVO prescription) {
        // The chosen entry's typeId becomes the medicine type, and its own prescriptionTypeId is
        // passed along with it.
        openElectronPrescription(prescription.getTypeId(), prescription.getPrescriptionTypeId());
    }

    public void onEventMainThread(CodeCount codeCount) {
        // Closes only for code 1 together with count 2, using a plain finish without the
        // shared-element transition.
        if (codeCount.code == 1 && codeCount.count == 2) {
            finish();
        }
    }
}
