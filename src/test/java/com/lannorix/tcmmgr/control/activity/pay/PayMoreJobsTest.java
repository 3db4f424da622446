/*
 * Walks one balance payment from an unpaid order's detail screen to the payment result and back to
 * that order. The order is seeded with enough income to cover it, the detail's pay button opens
 * the payment screen, and the balance dialogs are found by tag and filled with the captcha code
 * read from the backend. The result screen's order button must close it and reopen the detail for
 * the same order id.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import com.lannorix.tcmmgr.control.activity.me.MeScreens;
import com.lannorix.tcmmgr.control.activity.patient.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The payment result's own action: back to the order that was paid. */
@RunWith(RobolectricTestRunner.class)
public class PayMoreJobsTest extends BackendCase {
    /**
     * Waits until the dialog fragment with this tag is attached and returns its window's root
     * view, so views inside the dialog can be found.
     */
    private static View dialogView(PaymentActivity payment, String tag) {
        TestBackend.await(() -> payment.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) payment.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow()
                .getDecorView();
    }

    @Test
    public void thePaidOrderOpensAgainFromThePaymentResult() {
        Store.Account me = MeScreens.signIn("13700000801");
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 100, "o801", "李四");
        Map<String, Object> order = MeHooks.addUnpaidOrder(server, me.doctorId, 25.0);
        MeScreens.meTab();
        OrderVO orderVO = new OrderVO();
        orderVO.setOrderId((String) order.get("orderId"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order", orderVO);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Lets the detail finish loading before its pay button is tapped.
        TestBackend.settle();
        detail.findViewById(R.id.btn_pay_confirm).performClick();
        PaymentActivity payment = TestBackend.follow(detail);

        TextView balance = payment.findViewById(R.id.tv_hulu_balance);
        // The balance is loaded from the backend; paying before its label appears would be too
        // early.
        TestBackend.await(() -> balance.getText().toString().startsWith("余额"));
        payment.findViewById(R.id.tv_hulu_pay).performClick();
        dialogView(payment, "PayHuluDialog").findViewById(R.id.tv_confirm).performClick();
        View captcha = dialogView(payment, "PayHuluIdentifyingDialog");
        // The captcha code is read only after its image has loaded, so the typed code matches what
        // the dialog shows.
        TestBackend.await(() -> ((ImageView) captcha.findViewById(R.id.iv_identifying)).getDrawable() != null);
        ((EditText) captcha.findViewById(R.id.et_one)).setText(MeHooks.captchaCode(server, me.doctorId));
        TestBackend.await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        PayResultActivity result = TestBackend.follow(payment);
        assertEquals("￥25.00", ((TextView) result.findViewById(R.id.tv_order_price)).getText().toString());
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv_order_status)).getText().toString());

        result.findViewById(R.id.btn_order_info).performClick();
        // The button finishes the result screen as well as starting the detail.
        assertTrue(result.isFinishing());
        OrderDetailActivity again = TestBackend.follow(result);
        // The reopened detail must carry the paid order's id in its "order" extra.
        assertEquals(order.get("orderId"), ((OrderVO) again.getIntent().getParcelableExtra("order")).getOrderId());
        TestBackend.settle();
    }
}
