/*
 * Tests the order screen built directly with the Bundle the preview passes. Each test first
 * submits a prescription, then opens the screen with or without the last order's address. Tests
 * choose decoction, a pay and delivery way and a store, submit, and read the stored order and its
 * _submit map. Validation tests check the toast and that nothing is stored. The stored order is
 * found under the doctor's ownerId, and chooseDelivery relies on the pay ways keeping their order.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.PrescriptionEndpoints;
import backend.Store;

import com.google.gson.Gson;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.EPrescriptionOrderSubmitVO;
import com.lannorix.tcmmgr.bean.EPrescriptionVO;
import com.lannorix.tcmmgr.bean.PharmacyVO;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.patient.OrderDetailActivity;
import com.lannorix.tcmmgr.control.activity.pay.PayResultActivity;
import com.lannorix.tcmmgr.model.database.ConfigDao;
import com.lannorix.tcmmgr.util.DataSyncManager;
import com.lannorix.tcmmgr.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends BackendCase {
    /** The order screen as the preview's "buy for the patient" opens it (ElectronPreviewActivity.openOrderDetail). */
    static ElectronOrderDetailActivity open(MainTabActivity main, String prescriptionId, EPrescriptionOrderSubmitVO lastOrder) {
        // The prescription editor syncs the fee constants before it hands over to the order screen.
        TestBackend.await(() -> PrefsUtil.getAssistantInfo(main) != null);
        // Syncing needs the assistant info, hence the wait above. The screen reads ConfigDao, so
        // the test waits until value 171 is there before building it.
        DataSyncManager.syncConstantResults(main, null);
        TestBackend.await(() -> ConfigDao.getValue(171) != null);
        Gson gson = new Gson();
        // Fetches the stored prescription from the backend and maps its JSON onto EPrescriptionVO,
        // the type the screen expects in the bundle.
        EPrescriptionVO prescription = gson.fromJson(EPrescriptions.post(EPrescriptions.doctor, "/common/get-prescription",
                Map.of("prescriptionId", prescriptionId)), EPrescriptionVO.class);
        // A fixed pharmacy, id 3 named 同仁药房, stands in for the one the editor would have chosen.
        PharmacyVO pharmacy = gson.fromJson("{\"phyId\":3,\"phyName\":\"同仁药房\"}", PharmacyVO.class);
        Bundle bundle = new Bundle();
        bundle.putString("clinicCost", "20");
        bundle.putDouble("totalMoney", 31.5);
        bundle.putString("userId", "");
        bundle.putInt("chosenDrugType", 1);
        bundle.putSerializable("ePrescriptionVO", prescription);
        bundle.putString(SelfOwnedMedicineLoader.KEY_FROM_FLAG, "from_followup");
        bundle.putSerializable("chosenPharmacyVO", pharmacy);
        // The key is added only when there is a last order, so a test can open the screen with no
        // address (anOrderNeedsADeliveryAddress).
        if (lastOrder != null) {
            bundle.putSerializable("lastOrderSubmitVO", lastOrder);
        }
        Intent intent = new Intent(main, ElectronOrderDetailActivity.class).putExtra("bundle", bundle);
        // setup() runs the activity through create, start and resume. The always-true await below
        // then returns as soon as await checks it.
        ElectronOrderDetailActivity order = Robolectric.buildActivity(ElectronOrderDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> true);
        return order;
    }

    /** The address of the patient's last order. */
    private static EPrescriptionOrderSubmitVO lastOrder() {
        // The address fields the screen takes from a previous order, built from JSON. provinceId
        // and cityId are strings here.
        return new Gson().fromJson("{\"addressee\":\"张三\",\"phoneNumber\":\"13900000001\",\"provinceId\":\"1\","
                + "\"cityId\":\"2\",\"areaDescription\":\"北京市东城区\",\"street\":\"长安街1号\"}", EPrescriptionOrderSubmitVO.class);
    }

    /** Opens the order's pay and delivery dialog. */
    static DialogFragment payDialog(ElectronOrderDetailActivity order) {
        order.findViewById(R.id.ll_payment_type).performClick();
        // The dialog is found by its tag "PaymentMethodDialog" through
        // PrescriptionDialogsTest.dialog.
        return PrescriptionDialogsTest.dialog(order, "PaymentMethodDialog");
    }

    /** Opens the pay and delivery dialog, picks the pay way at this position (the stand-in's: 0 online, 1 at a store) and confirms. */
    private static void chooseDelivery(ElectronOrderDetailActivity order, int payWay) {
        DialogFragment ways = payDialog(order);
        ListView payTypes = ways.requireView().findViewById(R.id.lv_pay_type);
        // Clicks by position with a null view. The position is also passed as the row id.
        payTypes.performItemClick(null, payWay, payWay);
        ways.requireView().findViewById(R.id.tv_sure).performClick();
    }

    /** Picks the pay and delivery way, agrees to the protocol and submits; waits for the screen that follows. */
    private static void submitWithDelivery(ElectronOrderDetailActivity order, int payWay) {
        chooseDelivery(order, payWay);
        ((CheckBox) order.findViewById(R.id.cb_protocol)).setChecked(true);
        TestBackend.await(() -> true);
        order.findViewById(R.id.btn_submit).performClick();
        // Submitting starts the next screen (PayResultActivity on success), so the wait ends once
        // it has been started.
        TestBackend.await(() -> shadowOf(order).peekNextStartedActivity() != null);
    }

    /**
     * Holds the store's lock while filtering. The list is collected with toList(), so later reads
     * of the result are outside the lock.
     */
    private static List<Map<String, Object>> ordersOf(Store.Account doctor) {
        synchronized (TestBackend.get().store) {
            // Only the given doctor's orders are returned, compared by ownerId.
            return TestBackend.get().store.list("orders").stream().filter(o -> o.get("ownerId").equals(doctor.doctorId)).toList();
        }
    }

    /**
     * A decocted order with a chosen bag count, cup size and the doctor's own pay way is stored
     * and shown in the order detail.
     */
    @Test
    public void anOrderWithAnAddressAndADeliveryWayIsSubmitted() {
        MainTabActivity main = EPrescriptions.home("13800014401");
        // a decoction (type 2) of 7 doses, decocted into 10 bags of 150 ml
        String id = EPrescriptions.submit(EPrescriptions.doctor, "张三", "风寒感冒", 2, List.of(EPrescriptions.herb("101", "麻黄", 9, 0.5)));
        EPrescriptionOrderSubmitVO last = lastOrder();
        // a pay way of this doctor's own (6), offered after the stand-in's two
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "payWays", Map.of("payWayId", 6, "payWayName", "支付6",
                "support", 1, "ownerId", EPrescriptions.doctor.doctorId));
        ElectronOrderDetailActivity order = open(main, id, last);
        order.findViewById(R.id.rb_decocting_yes).performClick();
        ((EditText) order.findViewById(R.id.et_package_count)).setText("10");
        order.findViewById(R.id.tv_ml).performClick();
        // The cup size is picked from the popup window, which shows the 150 option.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_150).performClick();

        submitWithDelivery(order, 2);
        Map<String, Object> stored = ordersOf(EPrescriptions.doctor).get(0);
        assertEquals(6L, ((Number) stored.get("payType")).longValue());
        PayResultActivity result = TestBackend.follow(order);
        result.findViewById(R.id.btn_order_info).performClick();
        OrderDetailActivity detail = TestBackend.follow(result);
        TextView count = detail.findViewById(R.id.tv_count);
        TestBackend.await(() -> count.length() > 0);
        // The 2 passed to submit is shown as 7 doses; the detail reads "共7副". The decocting line
        // combines the 10 bags with 150 ml.
        assertEquals("共7副", count.getText().toString());
        assertEquals("熬药（共10袋），150毫升/袋", ((TextView) detail.findViewById(R.id.tv_decocting_filter)).getText().toString());
    }

    @Test
    public void aDecoctedOrderGoesWithTheDefaultCupSize() {
        MainTabActivity main = EPrescriptions.home("13800014405");
        String id = EPrescriptions.submit(EPrescriptions.doctor, "钱七", "胃痛", 2, List.of(EPrescriptions.herb("106", "白术", 10, 0.5)));
        ElectronOrderDetailActivity order = open(main, id, lastOrder());

        order.findViewById(R.id.rb_decocting_yes).performClick();
        ((TextView) order.findViewById(R.id.et_package_count)).setText("14");
        TestBackend.await(() -> true);
        submitWithDelivery(order, 0);
        Map<?, ?> submitted = (Map<?, ?>) ordersOf(EPrescriptions.doctor).get(0).get("_submit");
        assertEquals(200L, ((Number) submitted.get("tisaneCapacity")).longValue());
    }

    @Test
    public void anOrderNeedsADeliveryAddress() {
        MainTabActivity main = EPrescriptions.home("13800014402");
        String id = EPrescriptions.submit(EPrescriptions.doctor, "李四", "咳嗽", List.of(EPrescriptions.herb("102", "杏仁", 10, 0.3)));
        ElectronOrderDetailActivity order = open(main, id, null);

        ((CheckBox) order.findViewById(R.id.cb_protocol)).setChecked(true);
        order.findViewById(R.id.btn_submit).performClick();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ordersOf(EPrescriptions.doctor).size());
    }

    @Test
    public void aClinicStoreIsChosenForTheOrder() {
        MainTabActivity main = EPrescriptions.home("13800014403");
        String id = EPrescriptions.submit(EPrescriptions.doctor, "王五", "头痛", List.of(EPrescriptions.herb("104", "川芎", 6, 0.6)));
        ElectronOrderDetailActivity order = open(main, id, lastOrder());
        chooseDelivery(order, 1);

        order.findViewById(R.id.ll_payment_stores).performClick();
        TestBackend.await(() -> order.getSupportFragmentManager().findFragmentByTag("PharmacyChooseDialog") != null);
        DialogFragment stores = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag("PharmacyChooseDialog");
        ListView list = stores.requireView().findViewById(R.id.lv_pharmacy);
        list.performItemClick(null, 0, 0);
        TestBackend.await(() -> true);
        assertEquals("东城医馆", ((android.widget.TextView) order.findViewById(R.id.tv_pay_store)).getText().toString());
    }

    @Test
    public void theDeliveryAddressNeedsItsRegion() {
        MainTabActivity main = EPrescriptions.home("13800014404");
        String id = EPrescriptions.submit(EPrescriptions.doctor, "赵六", "失眠", List.of(EPrescriptions.herb("105", "酸枣仁", 15, 0.8)));
        ElectronOrderDetailActivity order = open(main, id, null);

        order.findViewById(R.id.rl_add_address).performClick();
        EditAddressActivity edit = TestBackend.follow(order);
        ((android.widget.TextView) edit.findViewById(R.id.edit_name)).setText("赵六");
        ((android.widget.TextView) edit.findViewById(R.id.edit_phone)).setText("13900000006");
        ((android.widget.TextView) edit.findViewById(R.id.edit_detail_address)).setText("幸福路6号");
        edit.findViewById(R.id.tv_sure).performClick();
        assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(false, edit.isFinishing());
    }

    @Test
    public void theClinicsExpressPointIsSentAsTheExpressPointNotAsTheCounty() {
        MainTabActivity main = EPrescriptions.home("13800014406");
        // a clinic address without a county, at an express point of its city
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "clinicAddresses", Map.of("name", "孙医生", "tel", "13900000008",
                "provinceId", "6", "provinceName", "浙江省", "cityId", "7", "cityName", "杭州市", "areaExpressId", "9001",
                "areaExpressName", "文三路网点", "street", "文三路8号", "ownerId", EPrescriptions.doctor.doctorId));
        String id = EPrescriptions.submit(EPrescriptions.doctor, "孙八", "咽痛", List.of(EPrescriptions.herb("107", "桔梗", 6, 0.3)));
        ElectronOrderDetailActivity order = open(main, id, null);
        TextView address = order.findViewById(R.id.tv_address);
        // Waits until the order screen has filled in the clinic address (it starts with the
        // province) before submitting.
        TestBackend.await(() -> address.getText().toString().startsWith("浙江省"));

        submitWithDelivery(order, 0);
        Map<?, ?> submitted = (Map<?, ?>) ordersOf(EPrescriptions.doctor).get(0).get("_submit");
        assertEquals("9001", submitted.get("areaExpressId"));
        assertEquals(false, "9001".equals(submitted.get("countyId")));
    }
}
