/*
 * Shows an order's amount and its payment options, and starts each method through PayManager with
 * the order's PayInfo. Only a successful payment moves on to the result page. Balance payment
 * first needs the balance loaded, then two dialogs in turn: one to confirm the amount, then one
 * for the picture code, which is stored on PayInfo before pay(3). The bank method's result comes
 * back through onActivityResult. The page also closes on a PayResultEvent from the EventBus it
 * registers with in onCreate, and it releases PayManager when destroyed.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorMoneyVO;
import com.lannorix.tcmmgr.bean.PayInfo;
import com.lannorix.tcmmgr.control.activity.me.capital.MoneyHelper;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.databinding.ActivityPaymentBinding;
import com.lannorix.tcmmgr.util.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * 订单付款：支付宝、微信、招商银行、葫芦余额（需图形验证码）或微信扫码。
 * 参数：bundle 中的 "PayInfo"；"isHide" 为 true 时（补差价）不提供余额支付。
 * 付款成功后打开支付结果页；失败只提示原因，留在本页可换一种方式再付。
 */
public class PaymentActivity extends BaseActivity {
    private ActivityPaymentBinding binding;
    private PayInfo payInfo;
    /**
     * Null until loadBalance returns; payWithBalance ignores clicks while it is null.
     */
    private DoctorMoneyVO doctorMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        binding = ActivityPaymentBinding.bind(contentLayout.getChildAt(0));
        // Registration happens before the argument check, and the early finish() path below still
        // ends in onDestroy.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a PayInfo there is nothing to pay, so the page closes at once.
        if (bundle == null || bundle.getParcelable("PayInfo") == null) {
            finish();
            return;
        }
        payInfo = bundle.getParcelable("PayInfo");
        PayUtils.checkOrderId(payInfo);
        boolean hideHulu = bundle.getBoolean("isHide", false);

        binding.orderMoney.setText("¥" + CommonUtils.formatDecimal(payInfo.getOrderPrice()));
        binding.tvAliPay.setOnClickListener(this);
        binding.tvWxPay.setOnClickListener(this);
        binding.tvCmbPay.setOnClickListener(this);
        binding.tvWxQrcode.setOnClickListener(this);
        // 应用里没有支付宝扫码付款页面
        binding.tvAliQrcode.setVisibility(View.GONE);

        if (hideHulu) {
            binding.flHulu.setVisibility(View.GONE);
            binding.huluDivider.setVisibility(View.GONE);
        } else {
            binding.tvHuluPay.setOnClickListener(this);
            loadBalance();
        }
    }

    /**
     * 读取葫芦余额；余额不足时余额支付不可点
     */
    private void loadBalance() {
        MoneyHelper.loadDoctorMoney(this, false, new MoneyHelper.DoctorMoneyCallback() {
            @Override
            public void onResult(DoctorMoneyVO doctorMoneyVO) {
                doctorMoney = doctorMoneyVO;
                binding.tvHuluBalance.setText("余额：¥" + CommonUtils.formatDecimal(doctorMoneyVO.getMyMoneyOriginal()));
                // Equal amounts count as enough: a balance of 50.00 pays a 50.00 order, while
                // 49.99 disables the button and shows the hint.
                boolean enough = doctorMoneyVO.getMyMoneyOriginal() >= payInfo.getOrderPrice();
                binding.viewHuluPayDisable.setVisibility(enough ? View.GONE : View.VISIBLE);
                binding.tvHuluHint.setVisibility(enough ? View.GONE : View.VISIBLE);
                binding.tvHuluHint.setText("余额不足");
                binding.tvHuluPay.setEnabled(enough);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_ali_pay:
                pay(0);
                break;
            case R.id.tv_wx_pay:
                pay(1);
                break;
            case R.id.tv_cmb_pay:
                pay(2);
                break;
            case R.id.tv_hulu_pay:
                payWithBalance();
                break;
            case R.id.tv_wx_qrcode:
                // QR payment only records type 4 on PayInfo and opens WxQrPayActivity; no
                // PayManager call is made, and this page stays open until a PayResultEvent
                // arrives.
                payInfo.setPayType(4);
                WxQrPayActivity.start(this, payInfo, CommonUtils.formatDecimal(payInfo.getOrderPrice()));
                break;
            default:
                break;
        }
    }

    /**
     * 余额支付：确认金额后输入图形验证码，再以验证码付款
     */
    private void payWithBalance() {
        // A tap before the balance has loaded does nothing.
        if (doctorMoney == null) {
            return;
        }
        PayHuluDialog.newInstance(payInfo, doctorMoney, new PayHuluDialog.OnPayListener() {
            @Override
            public void onPayClick() {
                PayHuluIdentifyingDialog.newInstance(new PayHuluIdentifyingDialog.OnCodeSubmitListener() {
                    @Override
                    public void onCodeSubmitted(String code) {
                        // The code is stored on payInfo, so the balance payment started by pay(3)
                        // carries it.
                        payInfo.setCode(code);
                        pay(3);
                    }
                }).show(getSupportFragmentManager(), "PayHuluIdentifyingDialog");
            }
        }).show(getSupportFragmentManager(), "PayHuluDialog");
    }

    /**
     * @param type 同 PayManager.pay：0 支付宝，1 微信，2 招商银行，3 葫芦余额
     */
    private void pay(final int type) {
        // The type is recorded on PayInfo before paying, so the result page receives it.
        payInfo.setPayType(type);
        PayManager.getInstance().pay(type, this, payInfo, new PayCallback() {
            @Override
            public void onSuccess() {
                // Marks success as 0 before handing PayInfo to the result page; this page then
                // finishes, so going back does not return to payment.
                payInfo.setPayResult(0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PayInfo", payInfo);
                CommonUtils.startActivityWithBundle(PaymentActivity.this, PayResultActivity.class, bundle);
                finish();
            }

            @Override
            public void onFail(int resultCode, String msg) {
                // Failure keeps the page open for another method; a null or empty message becomes
                // a generic hint.
                showToast(msg == null || msg.isEmpty() ? "支付未完成" : msg);
            }
        });
    }

    /**
     * 招商银行支付页（CmbPayActivity，请求码 100）的结果交给招商银行支付的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // The bank result code and data are passed on unchanged.
            PayManager.getCmbPayHelper().onPayResult(resultCode, data);
        }
    }

    /**
     * 离开微信扫码页时（它会打开订单详情）关闭本页
     */
    public void onEventMainThread(PayResultEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // BaseActivity.onDestroy unregisters from EventBus
        PayManager.getInstance().release();
        super.onDestroy();
    }
}
