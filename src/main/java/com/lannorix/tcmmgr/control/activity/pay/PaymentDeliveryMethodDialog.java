/*
 * Shows a bottom-sheet dialog where the user picks a pay type and a delivery (express) option,
 * then reports both to a listener on confirm. newInstance packs the lists, the pharmacy and the
 * int codes into the argument bundle. onActivityCreated then sizes the window, wires the buttons,
 * unpacks the bundle into fields and builds the delivery list, in that order. The fields payType,
 * decoctChoice and isPhyPharmacy are shared state, read by both click handlers and by the
 * availability checks. Changing the pay type can auto-select a delivery option when exactly one
 * qualifies, and confirming re-checks the chosen option before calling back.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ExpressVO;
import com.lannorix.tcmmgr.bean.PayTypeVO;
import com.lannorix.tcmmgr.bean.PharmacyVO;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.ExpressAdapter;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.PayTypeAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.widget.ListViewForScrollView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式与配送方式选择对话框类
 */
public class PaymentDeliveryMethodDialog extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and readArguments reads back; each pair must match
     * exactly, or the value reads as its default.
     */
    private static final String EXTRA_PAY = "extra_pay";
    private static final String EXTRA_DEXPRESS = "extra_dexpress";
    private static final String EXTRA_DEXPRESS_LIST = "extra_dexpress_list";
    private static final String PAY_TYPE_LIST = "pay_type_list"; // 支付方式支持列表
    private static final String CHOSEN_DRUG_TYPE = "chosenDrugType";
    private static final String CHOOSE_DECOTE = "ChooseDecote";
    private static final String EXTRA_PHARMACY = "extra_pharmacy";
    public static final int DELIVERY_WAY_EXPRESS = 1;
    public static final int DELIVERY_WAY_COD = 2;
    /**
     * Compared with decoctChoice; only this value makes the decoction-support filter apply.
     */
    public static final int DECOCT_SUPPORTED = 1;
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_pay_way)
    ImageView ivPayWay;
    @BindView(R.id.iv_delivery_way)
    ImageView ivDeliveryWay;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Held only in a field, not in the bundle, so notifyChosen checks it for null before calling
     * back.
     */
    private OnDeliveryChosenListener listener;
    /**
     * Id of the selected pay way. Values 2 and 8 trigger extra delivery checks, and only 1, 2, 6,
     * 7, 8, 9 and 11 count as chosen when picking a delivery or confirming.
     */
    private int payType;
    @BindView(R.id.lv_delivery)
    ListView lvDelivery;
    private ExpressAdapter expressAdapter;
    private List<ExpressVO> expressList;     // 配送方式列表
    /**
     * Current delivery choice. It is seeded from the arguments or, failing that, the first list
     * entry, and afterwards only chooseExpress replaces it.
     */
    private ExpressVO chosenExpress;
    @BindView(R.id.rl_cancle)
    RelativeLayout rlCancle;
    @BindView(R.id.sv_view)
    ScrollView svView;
    private int drugType = CommonConstants.MINUS_ONE_INTEGER;
    private int decoctChoice;
    @BindView(R.id.lv_pay_type)
    ListViewForScrollView lvPayType;
    private List<PayTypeVO> payTypes;
    private PayTypeAdapter payTypeAdapter;
    private PharmacyVO pharmacy;
    /**
     * True only when the pharmacy's phy id is 1; it feeds the adapter's COD flag and gates cash on
     * delivery in isExpressAvailable.
     */
    private boolean isPhyPharmacy;

    /**
     * 选择配送方式
     *
     * @param express 配送方式
     */
    private void chooseExpress(@NonNull ExpressVO express) {
        // Applies the same rejections as isExpressAvailable except the pharmacy check, showing a
        // toast and leaving the selection unchanged on the first that fails. For example, with
        // payType 8 and an option whose pay-in-store flag is 0, the toast appears and
        // chosenExpress keeps its old value.
        if (decoctChoice == DECOCT_SUPPORTED) {
            if(express.getExpSupportDecoct() == 2){//不支持煎药
                ToastUtil.showShortToast("不支持熬药");
                return;
            }
        }
        if(payType == 2){ //货到付款
            if(express.getExpSupportCod() == 2){
                ToastUtil.showShortToast("不支持货到付款");
                return;
            }
        }
        if(payType == 8){ //取药付款
            if(express.getExpSupportPayInStore() != 1){
                ToastUtil.showShortToast("不支持取药付款");
                return;
            }
        }

        // Only a passing option gets here; the adapter is told and redrawn so the selection mark
        // moves to the new row.
        chosenExpress = express;
        expressAdapter.setSelectedExpress(express);
        expressAdapter.notifyDataSetChanged();
    }

    /**
     * 只有一个配送方式可用时自动选中
     *
     * @param payWay      当前支付方式
     * @param expressList 配送方式列表
     */
    private void selectIfUnique(int payWay, @Nullable List<ExpressVO> expressList) {
        // Counting is left to findOnlyAvailableExpress. A null result (zero or several candidates)
        // leaves the current choice as it is; otherwise the sole candidate still goes through
        // chooseExpress's checks.
        ExpressVO onlyChoice = findOnlyAvailableExpress(payWay, expressList);
        if (onlyChoice != null) {
            chooseExpress(onlyChoice);
        }
    }

    /**
     * 初始化配送方式列表
     */
    private void initDeliveryList() {
        // Runs after readArguments, since it needs expressList, payType, drugType, decoctChoice
        // and isPhyPharmacy already set. expressList must be non-empty when no option was passed
        // in.
        expressAdapter = new ExpressAdapter(getActivity(), expressList);
        if (chosenExpress == null) {
            chosenExpress = expressList.get(0);   // 默认选择第一个配送方式
        }
        // The adapter gets every filter value so rows can reflect them, and
        // findOnlyAvailableExpress later reads the decoct and COD state back from it.
        expressAdapter.setSelectedExpress(chosenExpress);
        expressAdapter.setDeliveryType(drugType);
        expressAdapter.setDecoctMode(decoctChoice);
        expressAdapter.setPayMode(payType);
        expressAdapter.setCodEnabled(isPhyPharmacy);
        lvDelivery.setAdapter(expressAdapter);
        lvDelivery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap is refused with a toast until payType holds one of the accepted pay way
                // ids; the 0 that getInt returns for a missing value is not among them.
                if(payType == 11 || payType == 1 || payType == 2 ||
                        payType == 6 || payType == 8 || payType == 9
                        || payType == 7){

                    ExpressVO selectExpVO = (ExpressVO) parent.getItemAtPosition(position);
                    chooseExpress(selectExpVO);

                } else{
                    ToastUtil.showShortToast("请先选择支付方式！");
                }

            }
        });
        // Posted so the scroll runs after the list has been laid out, leaving the sheet opened at
        // its top.
        svView.post(new Runnable() {
            @Override
            public void run() {
                svView.scrollTo(0, 0);
            }
        });
    }

    /**
     * 设置监听器
     */
    private void setClickListeners() {
        // ivCancel and rlCancle both dismiss; tvSure confirms, as handled in onClick.
        ivCancel.setOnClickListener(this);
        rlCancle.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }


    /**
     * 读取参数 初始化视图
     */
    private void readArguments() {
        // Returns early when no bundle was set, leaving every field at its initial value.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // getInt falls back to 0 when this key is absent. Drug type and decoct choice fall back to
        // MINUS_ONE_INTEGER instead, which is what they read when newInstance got too few codes to
        // store them.
        payType = args.getInt(EXTRA_PAY);
        drugType = args.getInt(CHOSEN_DRUG_TYPE, CommonConstants.MINUS_ONE_INTEGER);
        decoctChoice = args.getInt(CHOOSE_DECOTE, CommonConstants.MINUS_ONE_INTEGER);
        chosenExpress = args.getParcelable(EXTRA_DEXPRESS);
        expressList = args.getParcelableArrayList(EXTRA_DEXPRESS_LIST);
        payTypes = (List<PayTypeVO>) args.getSerializable(PAY_TYPE_LIST);
        pharmacy = (PharmacyVO) args.getSerializable(EXTRA_PHARMACY);

        payTypeAdapter = new PayTypeAdapter(getContext(), payTypes);
        payTypeAdapter.setSelectedPayWayId(payType);
        lvPayType.setAdapter(payTypeAdapter);
        // The handler calls into expressAdapter, which initDeliveryList creates after this method
        // returns; taps can only arrive once both have run.
        lvPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PayTypeVO payTypeVO = payTypes.get(position);
                // Only an entry with support 1 is accepted; any other shows its own desc as the
                // toast and changes nothing.
                if(payTypeVO.getSupport() == 1){
                    payType = payTypeVO.getPayWayId();
                    payTypeAdapter.setSelectedPayWayId(payType);
                    payTypeAdapter.notifyDataSetChanged();
                    // The delivery adapter gets the new pay mode so its rows redraw, then a
                    // uniquely valid option is picked automatically. Otherwise the old choice
                    // stays even if it no longer qualifies, which is why onClick re-checks it.
                    expressAdapter.setPayMode(payType);
                    expressAdapter.notifyDataSetChanged();
                    selectIfUnique(payType, expressList);
                } else{
                    ToastUtil.showShortToast(payTypeVO.getDesc());
                }
            }
        });

        // pharmacy must be in the bundle, because it is dereferenced without a null check.
        if(pharmacy.getPhyId() == 1){
            isPhyPharmacy = true;
        } else{
            isPhyPharmacy = false;
        }
    }

    /**
     * 设置窗口
     */
    private void setupWindow() {
        // Anchors the dialog to the bottom edge at full width and two thirds of the screen height.
        // On a 1920-pixel-high screen that is 1920 * 2 / 3 = 1280 pixels, with integer division
        // dropping any remainder.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getScreenHeight(getActivity()) * 2 / 3);
    }

    /**
     * 配送方式在当前支付方式下是否可用
     */
    private boolean isExpressAvailable(ExpressVO express) {
        // A null option is never available. Otherwise an option fails if decoction was requested
        // and it cannot decoct, or if pay type 2 is chosen and it lacks COD support or
        // isPhyPharmacy is false. It also fails if pay type 8 is chosen and its pay-in-store flag
        // is not 1; every other case passes.
        if (express != null) {
            if (decoctChoice == DECOCT_SUPPORTED) {
                if(express.getExpSupportDecoct() == 2){//不支持煎药
                    return false;
                }
            }
            if(payType == 2){ //货到付款
                if(express.getExpSupportCod() == 2){
                    return false;
                }
                if(!isPhyPharmacy){
                    return false;
                }
            }

            if(payType == 8){ //取药付款
                if(express.getExpSupportPayInStore() != 1){
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    /**
     * 在配送列表中寻找唯一可用的配送方式, 不唯一时返回null
     */
    private ExpressVO findOnlyAvailableExpress(int payType, List<ExpressVO> expList) {
        // The payType parameter shadows the field. counter counts matches and onlyChoice keeps the
        // last one; the result is returned only when exactly one matched.
        int counter = 0;
        ExpressVO onlyChoice = null;

        // For cash on delivery an option counts only when the adapter reports COD available and
        // the option's COD flag is not 2. If COD is unavailable nothing counts and null is
        // returned.
        if(payType == 2){ // 货到付款
            for (int i = 0; i < expList.size(); i++) {
                ExpressVO expressVO = expList.get(i);
                if (expressVO != null) {
                    // Decoction mode is read from the adapter rather than from decoctChoice;
                    // initDeliveryList copies decoctChoice into the adapter once.
                    if(expressAdapter.isDecoctMode()){
                        if(expressVO.getExpSupportDecoct() == 2){//不支持煎药
                            continue;
                        }
                    }

                    if(expressAdapter.isCodAvailable()){
                        if(expressAdapter.isCodAvailable() && expressVO.getExpSupportCod() != 2){
                            onlyChoice = expressVO;
                            counter++;
                        }
                    }
                }
            }
        } else if(payType == 1 || payType == 6 || payType == 9){
            for (int i = 0; i < expList.size(); i++) {
                ExpressVO expressVO = expList.get(i);
                if (expressVO != null) {
                    if(expressAdapter.isDecoctMode()){
                        if(expressVO.getExpSupportDecoct() == 2){//不支持煎药
                            continue;
                        }
                    }

                    onlyChoice = expressVO;
                    counter++;
                }
            }
        } else if(payType == 8){ // 取药付款
            for (int i = 0; i < expList.size(); i++) {
                ExpressVO expressVO = expList.get(i);
                if (expressVO != null) {
                    if(expressAdapter.isDecoctMode()){
                        if(expressVO.getExpSupportDecoct() == 2){//不支持煎药
                            continue;
                        }
                    }

                    // For pay on pickup, only options whose pay-in-store flag is exactly 1 count.
                    if(expressVO.getExpSupportPayInStore() == 1){
                        onlyChoice = expressVO;
                        counter++;
                    }
                }
            }
        }

        // Pay ways outside 1, 2, 6, 8 and 9, such as 7 or 11, leave counter at 0 and so always
        // yield null.
        if (counter == 1) {
            return onlyChoice;
        }
        return null;
    }

    /**
     * The varargs carry int codes by position: index 0 is the pay way id and must exist, index 1
     * is the drug type, index 3 is the decoct choice, and index 2 is not stored. expressList must
     * be an ArrayList and payTypes Serializable at runtime, or the casts throw ClassCastException.
     */
    public static PaymentDeliveryMethodDialog newInstance(OnDeliveryChosenListener listener, ExpressVO chosenExp,
                                                          List<ExpressVO> expressList, List<PayTypeVO> payTypes, PharmacyVO pharmacyVO, int... args) {
        PaymentDeliveryMethodDialog fragment = new PaymentDeliveryMethodDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PAY, args[0]);
        bundle.putParcelable(EXTRA_DEXPRESS, chosenExp);
        bundle.putParcelableArrayList(EXTRA_DEXPRESS_LIST, (ArrayList<? extends Parcelable>) expressList);
        bundle.putSerializable(PAY_TYPE_LIST, (Serializable) payTypes);
        bundle.putSerializable(EXTRA_PHARMACY, pharmacyVO);
        if (args.length > 1) {
            bundle.putInt(CHOSEN_DRUG_TYPE, args[1]);
        }
        if (args.length > 3) {
            bundle.putInt(CHOOSE_DECOTE, args[3]);
        }
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * 回调
     */
    private void notifyChosen(int payWay, ExpressVO expressChosen) {
        // Skips the callback silently when no listener was set; onClick still dismisses
        // afterwards.
        if (listener != null) {
            this.listener.onDeliveryChosen(payWay, expressChosen);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: readArguments must fill the fields before initDeliveryList builds
        // the delivery adapter from them.
        setupWindow();
        setClickListeners();
        readArguments();
        initDeliveryList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both cancel views dismiss without calling back.
            case R.id.rl_cancle:
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Confirming needs a recognised pay way and a delivery option that passes
                // isExpressAvailable right now. Any failure shows the same toast and keeps the
                // dialog open; success calls back and then dismisses.
                if(payType == 11 || payType == 1 || payType == 2 ||
                        payType == 6 || payType == 8 || payType == 9 || payType == 7){
                    if(chosenExpress != null){
                        if(!isExpressAvailable(chosenExpress)){
                            ToastUtil.showShortToast("请选择支付配送方式");
                            break;
                        }

                        notifyChosen(payType, chosenExpress);
                        dismiss();
                        break;
                    }
                }

                ToastUtil.showShortToast("请选择支付配送方式");
                break;
            default:
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.shareDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields here, and unbinder goes into the inherited field
        // so the bindings can be released later.
        View view = inflater.inflate(R.layout.dialog_payment_delivery_method, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default EventBus after the base teardown.
        EventBus.getDefault().unregister(this);
    }

    public interface OnDeliveryChosenListener {

        /**
         * Receives the confirmed pay way id and the delivery option that passed
         * isExpressAvailable.
         */
        void onDeliveryChosen(int payType, ExpressVO onlyChoice);
    }
}
