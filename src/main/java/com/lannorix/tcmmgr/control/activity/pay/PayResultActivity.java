/*
 * Shows the result of an order payment from the PayInfo parcelable carried in the launching
 * intent's "bundle" extra. Offline-type codes 11, 2, 6, 8 and 9 each show the confirmed status
 * with their own payment label. Any other code takes its label from the pay type and reports
 * success only when the pay result is 0. Success and confirmation post CodeHolder(1), every run
 * posts CodeCount(1), and a CounterHolder with the pay result follows whenever PayInfo is present.
 * The order button, and the toolbar back arrow when the activity type is 1, post CodeCount(1, 2),
 * open the order detail for the order id and finish this screen.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.OrderVO;
import com.lannorix.tcmmgr.bean.PayInfo;
import com.lannorix.tcmmgr.control.activity.patient.OrderDetailActivity;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.AuthUtil;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.PrefsUtil;

import event.CodeCount;
import event.CodeHolder;
import event.CounterHolder;

import java.math.BigDecimal;

import de.greenrobot.event.EventBus;

/**
 * 支付结果页面
 *
 */
public class PayResultActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_status) ImageView ivStatus;
    @BindView(R.id.tv_order_status) AppCompatTextView tvOrderStatus;
    @BindView(R.id.tv_payment) AppCompatTextView tvPayment;
    @BindView(R.id.tv_result_tips) AppCompatTextView tvTips;
    @BindView(R.id.tv_order_price) AppCompatTextView tvOrderPrice;
    @BindView(R.id.btn_order_info) Button btnOrderInfo;
    @BindView(R.id.ll_pay_method) LinearLayout llPayMethod;
    @BindView(R.id.title) AppCompatTextView title;

    /**
     * Null when the intent has no "bundle" extra; showPayResult then skips all result text.
     */
    private PayInfo payInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        setupToolbar();

        // Must run before showPayResult, which reads payInfo. The toolbar listener set just above
        // reads it only when tapped, so it does not depend on this order.
        loadPayInfo();

        showPayResult();
    }

    private void loadPayInfo() {
        if (getIntent() == null || !getIntent().hasExtra("bundle")) {
            return;
        }

        Bundle bundle = getIntent().getBundleExtra("bundle");
        payInfo = bundle.getParcelable("PayInfo");
    }

    private void setupToolbar() {
        toolbar.setTitle("");
        title.setText("支付结果");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Activity type 1 takes the user to the order detail instead of the previous
                // screen.
                if(payInfo.getActivityType()==1){
                    openOrderDetail();
                }else {
                    onBackPressed();
                }

            }
        });
    }

    /**
     * 处理支付结果
     */
    private void showPayResult() {
        if (payInfo != null) {
            LogUtil.logDebug(payInfo.toString());
            // Going through Double.toString keeps the short decimal form before rounding down to
            // two places. So 1.15 stays 1.15 and prints as ￥1.15, while new BigDecimal(1.15) would
            // start from 1.1499999… and floor to 1.14. A price of 12.0 prints as ￥12.00.
            tvOrderPrice.setText(String.format("￥%s",new BigDecimal(Double.toString(payInfo.getOrderPrice())).setScale(2,BigDecimal.ROUND_FLOOR)));
            // Each of these offline codes shows the same confirmed status and posts CodeHolder(1);
            // only the payment label differs.
            if (payInfo.getOnlineOrOfflineType() == 11) {
                tvOrderStatus.setText("订单确认成功");
                tvPayment.setText(getResources().getString(R.string.store_pay));
                EventBus.getDefault().post(new CodeHolder(1));
            } else  if (payInfo.getOnlineOrOfflineType() == 2) {
                tvOrderStatus.setText("订单确认成功");
                tvPayment.setText("货到付款");
                EventBus.getDefault().post(new CodeHolder(1));
            }  else  if (payInfo.getOnlineOrOfflineType() == 6) {
                tvOrderStatus.setText("订单确认成功");
                tvPayment.setText(getResources().getString(R.string.pay_contact_patient));
                EventBus.getDefault().post(new CodeHolder(1));
            }  else  if (payInfo.getOnlineOrOfflineType() == 8) {
                tvOrderStatus.setText("订单确认成功");
                tvPayment.setText(getResources().getString(R.string.pay_when_get_drug));
                EventBus.getDefault().post(new CodeHolder(1));
            } else  if(payInfo.getOnlineOrOfflineType() == 9){
                tvOrderStatus.setText("订单确认成功");
                tvPayment.setText(getResources().getString(R.string.payed_in_pharmacy));
                EventBus.getDefault().post(new CodeHolder(1));
            }else {
                // A pay type outside 0 to 5 matches no case and leaves the payment text as the
                // layout defines it.
                switch (payInfo.getPayType()) {
                    case 0:
                        tvPayment.setText(getString(R.string.ali_pay));
                        break;
                    case 1:
                        tvPayment.setText(getString(R.string.wx_pay));
                        break;
                    case 2:
                        tvPayment.setText(getString(R.string.cmb_pay));
                        break;
                    case 3:
                        tvPayment.setText(getString(R.string.hulu_pay));
                        break;
                    case 4:
                        tvPayment.setText(getString(R.string.wx_qr_pay));
                        break;
                    case 5:
                        tvPayment.setText(getString(R.string.ali_qr_pay));
                }
                // Only a result of 0 counts as success and keeps the layout's status image. Any
                // other value swaps in the failure image and posts no CodeHolder.
                if(payInfo.getPayResult()==0){
                    tvOrderStatus.setText("支付成功");
                    EventBus.getDefault().post(new CodeHolder(1));
                }else{
                    ivStatus.setImageResource(R.drawable.pay_result_fail);
                    tvOrderStatus.setText("支付失败");
                }


            }
            String tips = "如需修改订单，请联系客服。\n客服电话：" + PrefsUtil.getAppConstant("customerServiceTelephone", this);
            SpannableStringBuilder builder = new SpannableStringBuilder(tips);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
            // The color span and the click span both run from the start of the phone number, just
            // after the colon, to the end of the text.
            int numberStart = tips.indexOf("：") + 1;
            builder.setSpan(blueSpan, numberStart, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Clickable spans receive taps only when the text view uses a link movement method.
            tvTips.setMovementMethod(LinkMovementMethod.getInstance());
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The number is read again from preferences at tap time rather than taken from
                    // the displayed text.
                    AuthUtil.callPhone(PayResultActivity.this,
                            PrefsUtil.getAppConstant("customerServiceTelephone",
                                    PayResultActivity.this));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            builder.setSpan(clickableSpan, numberStart, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTips.setText(builder);
        }

        // The listener is the activity itself, so taps reach onClick below.
        btnOrderInfo.setOnClickListener(this);

        // Posted even when PayInfo is missing, unlike the CounterHolder that follows.
        EventBus.getDefault().post(new CodeCount(1));
        if(payInfo!=null){
            EventBus.getDefault().post(new CounterHolder(payInfo.getPayResult()));
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_order_info) {
            openOrderDetail();
        }
    }

    private void openOrderDetail() {
        // Sent with a second argument of 2, unlike the single-argument CodeCount(1) posted when
        // the result is shown.
        EventBus.getDefault().post(new CodeCount(1, 2));
        OrderVO order = new OrderVO();
        order.setOrderId(payInfo.getOrderId());
        OrderDetailActivity.start(this, order);
        // The result screen is closed, so going back from the order detail does not return here.
        supportFinishAfterTransition();
    }

}
