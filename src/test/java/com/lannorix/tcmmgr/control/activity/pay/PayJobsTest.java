/*
 * Exercises the payment screen for an unpaid prescription order: paying from the balance with a
 * captcha, a wrong captcha, the in-app wallet and QR code options, the bank page, a
 * price-difference payment and the callback screen. Most tests sign in a doctor, seed income and
 * an unpaid order through the backend hooks, then open the payment screen with the PayInfo an
 * order screen would pass. Balance payment always goes through two dialog fragments found by tag:
 * an amount confirmation and then a captcha whose code the test reads from the backend. Outcomes
 * are checked on the screens the flow starts and in the order map's status.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.MeHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.OrderVO;
import com.lannorix.tcmmgr.bean.PayInfo;
import com.lannorix.tcmmgr.control.activity.me.MeScreens;
import com.lannorix.tcmmgr.control.activity.patient.OrderDetailActivity;
import com.lannorix.tcmmgr.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends BackendCase {
    /** The payment screen for an unpaid order, opened with the PayInfo an order screen hands it. */
    private static PaymentActivity openPayment(Map<String, Object> order) {
        // Opens the me tab first, then builds the payment screen directly.
        MeScreens.meTab();
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderId((String) order.get("orderId"));
        payInfo.setOrderType(PayInfo.TYPE_ORDER_PRESP);
        // The cast means the order map must hold its price as a Double; the tests always pass
        // decimal amounts such as 36.5.
        payInfo.setOrderPrice((Double) order.get("orderPrice"));
        Bundle bundle = new Bundle();
        bundle.putParcelable("PayInfo", payInfo);
        // The PayInfo goes inside a Bundle stored under the extra named "bundle", not directly in
        // the Intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private static View dialogView(PaymentActivity payment, String tag) {
        // Dialog fragments are added after their click returns, so this waits until the tag is
        // present and then returns the dialog window's root view, where the dialog's own views can
        // be found.
        TestBackend.await(() -> payment.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) payment.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow()
                .getDecorView();
    }

    /** Balance pay: confirm the amount, then type the code drawn on the captcha. */
    private static void payWithBalance(PaymentActivity payment, Store.Account me, boolean rightCode) {
        TextView balance = payment.findViewById(R.id.tv_hulu_balance);
        // The balance label only starts with its prefix once the backend's answer has been shown,
        // so paying before that would be too early.
        TestBackend.await(() -> balance.getText().toString().startsWith("余额"));
        payment.findViewById(R.id.tv_hulu_pay).performClick();
        dialogView(payment, "PayHuluDialog").findViewById(R.id.tv_confirm).performClick();
        View captcha = dialogView(payment, "PayHuluIdentifyingDialog");
        // The captcha code is read from the backend only after its image has loaded, so that the
        // code exists and matches what the dialog shows.
        TestBackend.await(() -> ((ImageView) captcha.findViewById(R.id.iv_identifying)).getDrawable() != null);
        String code = MeHooks.captchaCode(server, me.doctorId);
        ((EditText) captcha.findViewById(R.id.et_one)).setText(rightCode ? code : code.equals("0000") ? "1111" : "0000");
    }

    @Test
    public void anOrderIsPaidFromTheBalanceAndTheResultShown() {
        Store.Account me = MeScreens.signIn("13800001590");
        // Income is added first so the balance can cover the order.
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 100, "o9", "李四");
        Map<String, Object> order = MeHooks.addUnpaidOrder(server, me.doctorId, 36.5);
        PaymentActivity payment = openPayment(order);
        payWithBalance(payment, me, true);
        TestBackend.await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        PayResultActivity result = TestBackend.follow(payment);
        // The 36.5 price is shown with two decimals, as 36.50.
        assertEquals("￥36.50", ((TextView) result.findViewById(R.id.tv_order_price)).getText().toString());
        // After a successful balance payment the returned order map must carry status 3.
        assertEquals(3, order.get("orderStatus"));
    }

    @Test
    public void theResultShowsAServiceLineWithoutAOne() {
        // put returns the old value, which the finally block puts back so later tests see the
        // service line as before, even if this test fails.
        String line = server.store.appConstants.put("customerServiceTelephone", "400-820-8820");
        try {
            Store.Account me = MeScreens.signIn("13800001597");
            MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 100, "o12", "李四");
            PaymentActivity payment = openPayment(MeHooks.addUnpaidOrder(server, me.doctorId, 20.0));
            payWithBalance(payment, me, true);
            TestBackend.await(() -> shadowOf(payment).peekNextStartedActivity() != null);
            PayResultActivity result = TestBackend.follow(payment);
            // The result text must end with the configured service line.
            assertTrue(((TextView) result.findViewById(R.id.tv_result_tips)).getText().toString().endsWith("客服电话：400-820-8820"));
        } finally {
            server.store.appConstants.put("customerServiceTelephone", line);
        }
    }

    @Test
    public void aWrongCaptchaLeavesTheOrderUnpaid() {
        Store.Account me = MeScreens.signIn("13800001591");
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 100, "o10", "李四");
        Map<String, Object> order = MeHooks.addUnpaidOrder(server, me.doctorId, 20.0);
        PaymentActivity payment = openPayment(order);
        payWithBalance(payment, me, false);
        // A wrong code shows either as a toast or as a non-empty error hint in the captcha dialog;
        // either one counts.
        TestBackend.await(() -> MeScreens.toasted("验证码错误")
                || ((TextView) dialogView(payment, "PayHuluIdentifyingDialog").findViewById(R.id.tv_error_hint)).length() > 0);
        // The order keeps status 2, and no result screen starts.
        assertEquals(2, order.get("orderStatus"));
        assertEquals(null, shadowOf(payment).peekNextStartedActivity());
    }

    @Test
    public void weChatPayStaysUnpaid() {
        Store.Account me = MeScreens.signIn("13800001592");
        Map<String, Object> order = MeHooks.addUnpaidOrder(server, me.doctorId, 20.0);
        PaymentActivity payment = openPayment(order);
        payment.findViewById(R.id.tv_wx_pay).performClick();
        // The test waits until the backend has a payment record with this order's id, showing the
        // wallet payment was requested.
        TestBackend.await(() -> server.store.list("payments").stream().anyMatch(p -> order.get("orderId").equals(p.get("id"))));
        // With the request made and nothing confirmed, no result screen has started yet.
        TestBackend.settle();
        assertEquals(null, shadowOf(payment).peekNextStartedActivity());

        // The main tabs poll the order's WeChat status for 65 seconds, then open the result page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        TestBackend.settle();
        // After the polling ends without a paid status the result screen reports a failure and the
        // order is still status 2.
        PayResultActivity result = TestBackend.follow(payment);
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(2, order.get("orderStatus"));
    }

    @Test
    public void theWeChatQrCodeShowsTheAmount() {
        Store.Account me = MeScreens.signIn("13800001593");
        PaymentActivity payment = openPayment(MeHooks.addUnpaidOrder(server, me.doctorId, 48.0));
        payment.findViewById(R.id.tv_wx_qrcode).performClick();
        WxQrPayActivity qr = TestBackend.follow(payment);
        // The QR screen shows the 48.0 amount, and its code image is drawn once the backend
        // replies.
        assertTrue(((TextView) qr.findViewById(R.id.tv_money)).getText().toString().contains("48"));
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        TestBackend.await(() -> code.getDrawable() != null);
    }

    @Test
    public void theBanksPageLeftWithoutPayingLeavesTheOrderUnpaid() {
        Store.Account me = MeScreens.signIn("13800001594");
        Map<String, Object> order = MeHooks.addUnpaidOrder(server, me.doctorId, 48.0);
        PaymentActivity payment = openPayment(order);
        payment.findViewById(R.id.tv_cmb_pay).performClick();
        TestBackend.await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        // The Intent is kept so the bank screen's result can be delivered back by hand below.
        Intent asked = shadowOf(payment).peekNextStartedActivity();
        CmbPayActivity bank = TestBackend.follow(payment);
        WebView web = bank.findViewById(R.id.cmb_pay_view);
        TestBackend.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The web view must have loaded the bank's payment page address.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://netpay.cmbchina.com/"));

        // Nothing can be paid on the bank's page: the doctor goes back to the payment screen.
        bank.onBackPressed();
        // Robolectric does not pass results between activities by itself, so the bank screen's
        // result code and data are handed to the payment screen here.
        shadowOf(payment).receiveResult(asked, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // Leaving the bank page must leave the order at status 2.
        assertEquals(2, order.get("orderStatus"));
    }

    @Test
    public void aPriceDifferenceIsPaidWithoutTheBalance() {
        Store.Account me = MeScreens.signIn("13800001596");
        Map<String, Object> order = MeHooks.addUnpaidOrder(server, me.doctorId, 48.0);
        // These fields are written straight into the stored order before its detail opens, making
        // it a paid order with a price difference to pay.
        order.put("orderStatus", 3);
        order.put("difforderFlag", 1);
        // The 1500 stored here is shown as 15 in the dialog and 15.00 on the payment screen.
        order.put("dorDiffPrice", 1500);
        MeScreens.meTab();
        OrderVO orderVO = new OrderVO();
        orderVO.setOrderId((String) order.get("orderId"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order", orderVO);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> detail.findViewById(R.id.btn_diff_price).getVisibility() == View.VISIBLE);
        // Lets remaining work finish after the button appears, before it is tapped.
        TestBackend.settle();
        detail.findViewById(R.id.btn_diff_price).performClick();
        TestBackend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("DiffPricePayDialog") != null);
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DiffPricePayDialog")).getDialog()
                .getWindow().getDecorView();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_money)).getText().toString().contains("15"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        PaymentActivity payment = TestBackend.follow(detail);
        // A price difference cannot be paid from the balance, so the balance section is hidden.
        assertEquals(View.GONE, payment.findViewById(R.id.fl_hulu).getVisibility());
        // This screen's currency sign is a different character from the one on the result screen.
        assertEquals("¥15.00", ((TextView) payment.findViewById(R.id.order_money)).getText().toString());
    }

    @Test
    public void theWeChatCallbackScreenCloses() {
        MeScreens.signIn("13800001595");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The condition is already true; the call only gives the screen a chance to run before the
        // check.
        TestBackend.await(() -> true);
        assertTrue(entry.isFinishing());
    }
}
