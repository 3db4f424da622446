/*
 * Shows the signed-in doctor's money screen: current balance, withdrawable amount, the latest
 * balance change, an income pie chart split into four categories, and entry points to withdraw,
 * view details, contact support and open the pharmacy screen. On create, each loader first shows
 * any per-user copy cached in Hawk and then refreshes it from the server, caching the new response
 * before showing it. Cached and fetched values live in the activity fields that the click handler
 * reads, so a row only reacts once its data has been shown. Events posted on the EventBus with
 * certain names trigger a reload of balance and last change.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorMoneyVO;
import com.lannorix.tcmmgr.bean.MoneyGroupVO;
import com.lannorix.tcmmgr.bean.MoneyListVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.constant.PrefKeys;
import com.lannorix.tcmmgr.control.activity.patient.PharmacyHome2Activity;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.model.database.ServerFunctionDao;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.AuthUtil;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.HomeFuncPrefs;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.WeChatServiceUtil;
import com.lannorix.tcmmgr.widget.common.piechart.PieGraph;
import com.lannorix.tcmmgr.widget.dialog.ActionSheetDialog;
import com.orhanobut.hawk.Hawk;

import greendao.ServerFunctionVO;
import greendao.UserInfo;

import callback.ErrorCallback;
import callback.JsonObjectCallback;
import callback.JsonStringCallback;

import app.model.ValueHolder;

import de.greenrobot.event.EventBus;

import event.NamedEntry;

import task.DbTaskCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CapitalManagerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.piegraph)
    PieGraph pieGraph;
    @BindView(R.id.tv_all_capital)
    TextView chartCenterTotalCapital;
    @BindView(R.id.tv_other)
    TextView otherCapital;
    @BindView(R.id.tv_prescription)
    TextView prescriptionCapital;
    @BindView(R.id.tv_serve)
    TextView serveCapital;
    @BindView(R.id.tv_consult)
    TextView consultCapital;

    @BindView(R.id.tv_hulu_balance)
    AppCompatTextView tvHuluBalance;
    @BindView(R.id.tv_auth_status)
    AppCompatTextView tvAuthStatus;
    @BindView(R.id.tv_balance_change)
    AppCompatTextView tvBalanceChange;
    @BindView(R.id.tv_available_cash)
    AppCompatTextView tvAvailableCash;
    @BindView(R.id.tv_check_detail)
    AppCompatTextView tvCheckDetail;

    @BindView(R.id.tv_serve_phone)
    TextView tvServePhone;
    @BindView(R.id.ll_take_drug)
    LinearLayout llTakeDrug;
    @BindView(R.id.tv_hint)
    AppCompatTextView tvHint;
    @BindView(R.id.tv_no_change)
    AppCompatTextView tvNoChange;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.ll_last_change)
    LinearLayout llLastChange;
    @BindView(R.id.ll_cash)
    LinearLayout llCash;

    /**
     * Balance data from the Hawk cache or the server; it stays null until one of them supplies it,
     * and withdraw clicks are ignored while it is null.
     */
    private DoctorMoneyVO doctorMoneyVO;
    /**
     * Latest balance change, parsed in showMoneyList; the last-change row opens its detail screen
     * only when this is set.
     */
    private MoneyListVO moneyListVO;

    /**
     * Hawk key suffixes; each is appended to the current user's key prefix, so every user has a
     * separate cache entry.
     */
    private static final String KEY_DOCTOR_MONEY = "doctorMoneyVO";
    private static final String KEY_MONEY_LIST = "moneyListVO";
    /**
     * Filled by the income-group request just before the pie is drawn.
     */
    private MoneyGroupVO moneyGroupVO;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This branch only runs after showDoctorMoney has attached the listener to ll_cash.
        if (v.getId() == R.id.ll_cash) {
            final long currentTime = System.currentTimeMillis();
            // Withdrawal is only allowed between the 25th and the 28th of each month
            if (currentTime <= getWithdrawStartTime() || currentTime >= getWithdrawEndTime()) {
                showToast("每月25日-28日才可以提现");
                return;
            }
            // A null value here means neither the cache nor the server has produced balance data
            // yet, so the tap does nothing.
            if (doctorMoneyVO != null) {
                UserInfo userInfo = UserInfoDao.getCurrentUserInfo(this);
                Bundle args = new Bundle();
                // A user whose status is 1 withdraws from myMoney; any other status gets
                // unApproveMoney. This matches the status test in showDoctorMoney.
                if (1 == userInfo.getStatus()) {
                    args.putInt("myMoney", doctorMoneyVO.getMyMoney());
                } else {
                    args.putInt("myMoney", doctorMoneyVO.getUnApproveMoney());
                }
                CommonUtils.startActivityWithBundle(this, DepositActivity.class, args);
            }
        } else if (v.getId() == R.id.tv_serve_phone) {
            // Captured once so the sheet label and the dial action use the same number.
            final String serverPhone = getString(R.string.serve_phone_content);
            new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("在线联系客服", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Both sheet items share this mapping: which 1 opens online
                                    // customer service and which 2 dials the captured number.
                                    if (which == 1) {
                                        WeChatServiceUtil.openCustomerService(CapitalManagerActivity.this);
                                    } else if (which == 2) {
                                        AuthUtil.callPhone(CapitalManagerActivity.this, serverPhone);
                                    }
                                }
                            })
                    .addSheetItem("电话：" + serverPhone, ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (which == 1) {
                                        WeChatServiceUtil.openCustomerService(CapitalManagerActivity.this);
                                    } else if (which == 2) {
                                        AuthUtil.callPhone(CapitalManagerActivity.this, serverPhone);
                                    }
                                }
                            })
                    .show();
        } else if (v.getId() == R.id.tv_check_detail) {
            CommonUtils.startActivity(this, CapitalManagerDetailActivity.class);
        } else if (v.getId() == R.id.ll_take_drug) {
            CommonUtils.startActivity(this, PharmacyHome2Activity.class);
        } else if (v.getId() == R.id.ll_last_change) {
            // moneyListVO is also null when the server returned no last change and nothing was
            // cached.
            if (moneyListVO != null) {
                Intent intent = MoneyHelper.buildDetailIntent(this, moneyListVO);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_notice) {
            CommonUtils.startActivity(this, CashNoticeActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capital_manager);
        ButterKnife.bind(this);
        // Registering is what lets onEventMainThread receive NamedEntry events.
        EventBus.getDefault().register(this);

        // Each loader shows its cached copy synchronously before starting its request, so the
        // screen fills before any network reply.
        initView();
        loadDoctorMoney();
        loadMoneyList();
        loadIncomeGroup();
        loadCashVisibility();
    }

    private void initView() {
        toolbar.setTitle(R.string.capital_manage_title);
        setSupportActionBar(toolbar);

        // The label text is followed by the phone number; start is the label's length, so both
        // spans cover only the number part.
        String localTel = getString(R.string.serve_phone) + getString(R.string.serve_phone_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(localTel);
        int start = getString(R.string.serve_phone).length();
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this,R.color.main_tabbar_font_color_focus)),
                start, localTel.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan(CommonUtils.dpToPx(this, 13.0F)),
                start, localTel.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The listeners for ll_cash and ll_last_change are attached later, when their data is
        // first shown.
        tvServePhone.setOnClickListener(this);
        tvCheckDetail.setOnClickListener(this);
        llTakeDrug.setOnClickListener(this);
        ll_notice.setOnClickListener(this);
    }

    private void loadIncomeGroup() {
        // The ring thickness is set even when no token is present and the chart stays empty.
        pieGraph.setThickness(CommonUtils.dpToPx(this,30.0F));
        String token = CommonUtils.getToken(CapitalManagerActivity.this);
        // Without a token no request is sent, and the income section keeps its layout defaults.
        if (StringUtils.isEmpty(token)) {
            return;
        }
        ApiRequestHelper.requestJsonObject(CapitalManagerActivity.this,
                true,
                new TokenRequestParams(this),
                ApiUrls.GET_DOCTOR_MONEY_GROUP_URL,
                new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        moneyGroupVO = GsonUtils.getGson().fromJson(response.toString(), MoneyGroupVO.class);
                        // The result is stored first; the check only stops drawing onto a
                        // finishing screen.
                        if (isFinishing()) {
                            return;
                        }
                        showIncomePie(moneyGroupVO);
                    }
                });
    }

    private void loadMoneyList() {
        // A non-empty cached string is shown right away and load becomes false, so the request
        // below gets false instead of true for its second argument.
        String cache = Hawk.get(UserInfoDao.getUserKeyPrefix(CapitalManagerActivity.this) + KEY_MONEY_LIST, null);
        boolean load = true;
        if (!TextUtils.isEmpty(cache)) {
            showMoneyList(cache);
            load = false;
        }
        String token = CommonUtils.getToken(CapitalManagerActivity.this);
        // With no token, only the cached change, if any, stays on screen.
        if (StringUtils.isEmpty(token)) {
            return;
        }
        ApiRequestHelper.requestJsonObject(CapitalManagerActivity.this, load, new TokenRequestParams(CapitalManagerActivity.this),
                ApiUrls.GET_DOCTOR_LAST_MONEY_URL,
                new JsonStringCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        if (isFinishing()) {
                            return;
                        }
                        // An empty body or the literal text "null" means there is no last change:
                        // the change rows are hidden, the no-change view is shown, and the cache
                        // is not written.
                        if (TextUtils.isEmpty(response) || response.equals("null")) {
                            llLastChange.setVisibility(View.GONE);
                            tvBalanceChange.setVisibility(View.GONE);
                            tvAuthStatus.setVisibility(View.GONE);
                            tvNoChange.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The raw JSON string is cached rather than the parsed object, and
                        // showMoneyList parses it again on the next open.
                        Hawk.put(UserInfoDao.getUserKeyPrefix(CapitalManagerActivity.this) + KEY_MONEY_LIST, response);
                        showMoneyList(response);
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {

                    }
                });
    }

    private void showMoneyList(String response) {
        moneyListVO = GsonUtils.getGson().fromJson(response, MoneyListVO.class);
        // Negative amounts already carry their minus sign, so only zero and positive values get a
        // "+" prefix; for example -20 shows "-20", 0 shows "+0" and 15 shows "+15".
        if (moneyListVO.getMyMoneyOriginal() < 0) {
            tvBalanceChange.setText("" + moneyListVO.getMyMoneyOriginal());
        } else {
            tvBalanceChange.setText("+" + moneyListVO.getMyMoneyOriginal());
        }
        // The payment date and the type name fill the two placeholders of the last-change hint
        // string.
        String fmt = DateUtils.formatEpoch(moneyListVO.getPaymentDate(), "yyyy.MM.dd HH:mm");
        tvAuthStatus.setText(String.format(getString(R.string.last_capital_change_hint), fmt, moneyListVO.getTypeName()));
        llLastChange.setOnClickListener(this);
    }

    private void loadCashVisibility() {
        // The visibility check runs in onComplete, after the server function data has been loaded.
        ServerFunctionDao.loadServerFunctions(new DbTaskCallback() {
            @Override
            public void onComplete() {
                // The withdraw row is shown only when at least one stored server function has id
                // 58; an empty or null result hides it.
                List<ServerFunctionVO> list = ServerFunctionDao.queryByFunctionId(58);
                if (list != null && !list.isEmpty()) {
                    llCash.setVisibility(View.VISIBLE);
                } else {
                    llCash.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadDoctorMoney() {
        // The cached object is shown at once and load becomes false before the helper call.
        doctorMoneyVO = Hawk.get(UserInfoDao.getUserKeyPrefix(CapitalManagerActivity.this) + KEY_DOCTOR_MONEY, null);
        boolean load = true;
        if (doctorMoneyVO != null) {
            showDoctorMoney(doctorMoneyVO);
            load = false;
        }
        MoneyHelper.loadDoctorMoney(this, load, new MoneyHelper.DoctorMoneyCallback() {
            @Override
            public void onResult(DoctorMoneyVO vo) {
                // A null result keeps whatever cached balance is already on screen.
                if (vo == null) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                // The field is updated before caching and display, so a later withdraw click uses
                // the newest amounts.
                CapitalManagerActivity.this.doctorMoneyVO = vo;
                Hawk.put(UserInfoDao.getUserKeyPrefix(CapitalManagerActivity.this) + KEY_DOCTOR_MONEY, doctorMoneyVO);
                showDoctorMoney(vo);
            }
        });
    }

    private void showDoctorMoney(DoctorMoneyVO vo) {
        // Attaching the click listener here is what enables the withdraw row once balance data
        // exists.
        llCash.setOnClickListener(this);
        // The total balance is shown with a leading ¥ sign and formatted by
        // CommonUtils.formatDecimal.
        tvHuluBalance.setText("\u00A5" + CommonUtils.formatDecimal(vo.getMyMoneyOriginal()));
        UserInfo userInfo = UserInfoDao.getCurrentUserInfo(this);
        // Users with status 1 see the withdrawable myMoney amount; every other status sees the
        // unauthorised hint instead.
        if (1 == userInfo.getStatus()) {
            tvAvailableCash.setText("可提现金额：" + vo.getMyMoney());
        } else {
            tvAvailableCash.setText(R.string.unauth_cash_hint);
        }
    }

    @Override
    protected void onDestroy() {
        // The CAPITAL_CACHE_KEY entry is removed before the closing event is posted.
        HomeFuncPrefs.removeCachedValue(this, PrefKeys.CAPITAL_CACHE_KEY);
        // This activity is still registered at this point, but the name is neither "3" nor "5", so
        // its own handler ignores this event.
        NamedEntry entry = new NamedEntry("from_capital_detail", null);
        EventBus.getDefault().post(entry);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Only the names "3" and "5" cause a reload, and it is limited to the
     * balance and last change; the income pie is not reloaded.
     */
    public void onEventMainThread(NamedEntry e) {
        String name = e.getName();
        if (name.equals("3") || name.equals("5")) {
            loadDoctorMoney();
            loadMoneyList();
        }
    }

    private void showIncomePie(MoneyGroupVO vo) {
        // Only categories above zero get a slice. setCount receives the slice colour and setRatio
        // the raw amount. For example other 0, clinic 300, serve 100 and consult 0 add two slices.
        if (vo.getOtherIncomeOriginal() > 0) {
            ValueHolder holder = new ValueHolder();
            holder.setCount(ContextCompat.getColor(CapitalManagerActivity.this ,R.color.capital_other));
            holder.setRatio((float) vo.getOtherIncomeOriginal());
            pieGraph.addValue(holder);
        }
        if (vo.getClinicIncomeOriginal() > 0) {
            ValueHolder holder = new ValueHolder();
            holder.setCount(ContextCompat.getColor(CapitalManagerActivity.this ,R.color.capital_prescription));
            holder.setRatio((float) vo.getClinicIncomeOriginal());
            pieGraph.addValue(holder);
        }
        if (vo.getServerIncomeOriginal() > 0) {
            ValueHolder holder = new ValueHolder();
            holder.setCount(getResources().getColor(R.color.capital_serve));
            holder.setRatio((float) vo.getServerIncomeOriginal());
            pieGraph.addValue(holder);
        }
        if (vo.getConsultationIncomeOriginal() > 0) {
            ValueHolder holder = new ValueHolder();
            holder.setCount(getResources().getColor(R.color.color_FF4A90E2));
            holder.setRatio((float) vo.getConsultationIncomeOriginal());
            pieGraph.addValue(holder);
        }
        // The centre total adds all four amounts whether or not they got a slice; with the numbers
        // above it shows 400.
        double sumTotal =
                vo.getOtherIncomeOriginal() +
                vo.getClinicIncomeOriginal() +
                vo.getServerIncomeOriginal() +
                vo.getConsultationIncomeOriginal();
        chartCenterTotalCapital.setText(String.format(getResources().getString (R.string.capital_all_legend), CommonUtils.formatDecimal(sumTotal)));

        // Each legend value is written even when it is zero, so the legend always lists all four
        // categories.
        otherCapital.setText(CommonUtils.formatDecimal(vo.getOtherIncomeOriginal()));
        prescriptionCapital.setText(CommonUtils.formatDecimal(vo.getClinicIncomeOriginal()));
        serveCapital.setText(CommonUtils.formatDecimal(vo.getServerIncomeOriginal()));
        consultCapital.setText(CommonUtils.formatDecimal(vo.getConsultationIncomeOriginal()));
    }

    /**
     * Returns the 25th of the current month at 00:00:00.000 in the device time zone. The withdraw
     * check uses <=, so this exact millisecond is still refused.
     */
    public long getWithdrawStartTime() {
        Calendar calendar   =   Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 25);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns the 28th of the current month at 23:59:59.999. With the >= check, withdrawal is
     * allowed only strictly between the two bounds; for example 26 March at 10:00 passes, while 24
     * March or 29 March shows the toast.
     */
    public long getWithdrawEndTime() {
        Calendar calendar   =   Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 28);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND,59);
        calendar.set(Calendar.MILLISECOND,999);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is cancelled, does nothing. The request code
        // is not checked, so any request whose results are all granted dials.
        if (grantResults.length > 0) {
            // One denied entry is enough to show the toast and stop without dialling.
            for (int i: grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showShortToast("没有拨号权限");
                    return;
                }
            }
            callServePhone();
        }
    }

    /**
     * Uses ACTION_CALL, which dials directly and needs the CALL_PHONE permission that
     * checkCallPermission asks for.
     */
    private void callServePhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + getString(R.string.serve_phone_content)));
        startActivity(intent);
    }

    /**
     * Returns true when CALL_PHONE is already granted. Otherwise it asks for the permission with
     * request code 1 and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkCallPermission() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CALL_PHONE);
        }
        if (!permissionList.isEmpty()) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            requestPermissions(permissions, 1);
            return false;
        }
        return true;
    }
}
