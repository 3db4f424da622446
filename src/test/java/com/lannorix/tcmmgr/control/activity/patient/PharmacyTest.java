/*
 * Drives the doctor app's pharmacy screens under Robolectric against an in-process test backend,
 * seeding orders and catalogue items through the endpoint helpers and then walking the screens a
 * doctor would tap. Each test starts from a freshly signed-in doctor with one patient, both set up
 * before the test runs. Most flows begin at the pharmacy home reached from the patient tab, then
 * follow each started activity in turn with TestBackend.follow. Results are checked on screen by
 * waiting for text, or in the backend's order list while holding the store's lock.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.awaitText;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.clickRow;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.clickTile;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.confirm;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.findText;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.openPatientTab;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.photoOrder;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.PatientEndpoints;
import backend.PrescriptionEndpoints;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The cloud pharmacy: its home, help, banners, photo-prescription orders and their history, detail, cancel and way. */
@RunWith(RobolectricTestRunner.class)
public class PharmacyTest extends BackendCase {
    /**
     * Set before every test, so each test gets its own doctor and patient and never sees another
     * test's accounts.
     */
    Store.Account doctor;
    String patientId;

    @Before
    public void signInWithAPatient() {
        // Appending the store's next id makes the phone number unique, so every test signs in a
        // new account instead of reusing one.
        doctor = signIn("139000003" + server.store.nextId());
        // The patient is filed under this doctor's id, and the response's userId is what the order
        // helpers and the order screen later use to link orders to this patient.
        patientId = (String) PatientEndpoints.addPatient(server, String.valueOf(doctor.doctorId), "孙八").get("userId");
    }

    /**
     * Goes patient tab, then the pharmacy tile, then follows the activity the tile started and
     * returns it.
     */
    PharmacyHome2Activity openPharmacy() {
        MainTabActivity main = openPatientTab(7);
        clickTile(main, "空中药房");
        return TestBackend.follow(main);
    }

    /**
     * Goes from the home's all-orders button to the order history, opens the row showing the
     * patient's name, and waits until the detail shows the given order id, so callers get a detail
     * screen that has already loaded.
     */
    OrderDetailActivity openOrder(String orderId) {
        PharmacyHome2Activity home = openPharmacy();
        home.findViewById(R.id.btn_pharmacy_all_order).performClick();
        TakePictureHisActivity history = TestBackend.follow(home);
        clickRow(awaitText(history, "孙八"));
        OrderDetailActivity detail = TestBackend.follow(history);
        awaitText(detail, orderId);
        return detail;
    }

    @Test
    public void pharmacyHomeCountsPricedOrdersAndTheBoardOpensOne() {
        // One photo order is created and then priced at 25.0, so the priced counter on the home
        // should read exactly 1.
        String orderId = photoOrder(doctor, patientId);
        PrescriptionEndpoints.priceOrder(server, orderId, 25.0);
        PharmacyHome2Activity home = openPharmacy();
        // The counter is filled in after the backend answers, so the test polls it rather than
        // reading it once.
        TestBackend.await(() -> "1".equals(((TextView) home.findViewById(R.id.order_state_priced_num)).getText().toString()));

        home.findViewById(R.id.order_state_priced).performClick();
        PharmacyHomeOrderBoardActivity board = TestBackend.follow(home);
        clickRow(awaitText(board, "孙八"));
        OrderDetailActivity detail = TestBackend.follow(board);
        awaitText(detail, orderId);
        detail.findViewById(R.id.fl_make_pre_pic).performClick();
        // The prescription picture on the detail screen opens the photo pager.
        assertNotNull(TestBackend.<OrderDetailMakePrePhotoPagerActivity>follow(detail));
    }

    @Test
    public void helpListOpensATopicAndBannersOpenTheirPage() {
        PrescriptionEndpoints.addCatalogueItem(server, "helps", Map.of("title", "如何拍方下单", "url", "/web/help-photo"));
        // The banner has an empty cover image; the test only needs its row to exist and be
        // clickable.
        PrescriptionEndpoints.addCatalogueItem(server, "pharmacyBanners", Map.of("title", "膏方节", "coverImage", "", "url",
                "/web/banner-1", "type", 1));
        PharmacyHome2Activity home = openPharmacy();
        // The help list is opened from the home's options menu.
        shadowOf(home).clickMenuItem(R.id.help);
        PharmacyHomeHelpListActivity help = TestBackend.follow(home);
        clickRow(awaitText(help, "如何拍方下单"));
        PharmacyHomeHelpActivity topic = TestBackend.follow(help);
        assertNotNull(topic);

        // Banners arrive from the backend after the home opens, so the test waits for a first row
        // before clicking it.
        androidx.recyclerview.widget.RecyclerView banners = home.findViewById(R.id.recyclerView);
        TestBackend.await(() -> banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        PharmacyBannerDetailActivity banner = TestBackend.follow(home);
        assertNotNull(banner);
    }

    /** TakePictureActivity as the pharmacy home opens it with the photo the picker returned. */
    TakePictureActivity openTakePicture() throws IOException {
        openPharmacy();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rx.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> photos = new ArrayList<>(List.of(photo.getAbsolutePath()));
        Intent picked = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePictureActivity.class)
                .putExtra(PharmacyHome2Activity.selectedPhotosKey, picked);
        return Robolectric.buildActivity(TakePictureActivity.class, intent).setup().get();
    }

    /**
     * Returns null until the first fragment of the activity has a view, which lets callers poll it
     * with await; once the view exists it gives the row whose text is the patient-pays-online
     * option.
     */
    static TextView payWay(androidx.fragment.app.FragmentActivity take) {
        List<androidx.fragment.app.Fragment> shown = take.getSupportFragmentManager().getFragments();
        return shown.isEmpty() || shown.get(0).getView() == null ? null : findText(shown.get(0).getView(), "患者线上支付");
    }

    /** The submit button takes one tap per half second (it drops taps closer than that). */
    static void pauseBetweenTaps() {
        // 600 ms gives 100 ms of margin over the half-second gap the submit button needs, so the
        // next tap is not dropped.
        long until = System.currentTimeMillis() + 600;
        TestBackend.await(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void takePictureOrdersMedicineForThePhoto() throws IOException {
        TakePictureActivity take = openTakePicture();
        // The order of taps matters: medicine type, then the payment row, then a pay way from the
        // fragment it shows, then the agreement box, and only then submit.
        take.findViewById(R.id.normal_view).performClick();
        take.findViewById(R.id.rl_payment).performClick();
        TestBackend.await(() -> payWay(take) != null);
        clickRow(payWay(take));
        ((CheckBox) take.findViewById(R.id.cb_protocol)).setChecked(true);
        take.findViewById(R.id.bottom_button).performClick();

        // Submitting goes to the backend first, so the success screen starts only after the reply;
        // the test waits for it.
        TestBackend.await(() -> shadowOf(take).peekNextStartedActivity() != null);
        TakePictureSubmitSuccessActivity done = TestBackend.follow(take);
        // Holds the store's lock while reading, so the order list is not read while it is being
        // changed.
        synchronized (server.store) {
            List<Map<String, Object>> orders = server.store.list("orders");
            // The newest order is the last in the list, which is the one this submit created.
            Map<String, Object> order = orders.get(orders.size() - 1);
            // The order must belong to this doctor and carry the pay type and status the chosen
            // options lead to.
            assertEquals(String.valueOf(doctor.doctorId), String.valueOf(order.get("ownerId")));
            assertEquals(1, ((Number) order.get("payType")).intValue());
            assertEquals(1, ((Number) order.get("orderStatus")).intValue());
        }
        // The success screen's button opens the order's detail.
        done.findViewById(R.id.check_order_detail).performClick();
        assertNotNull(TestBackend.follow(done));
    }

    @Test
    public void removingThePickedPhotoLeavesItOnTheDevice() throws IOException {
        TakePictureActivity take = openTakePicture();
        // The same cache file that openTakePicture wrote.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rx.png");
        // The delete button sits inside the picked-photo view; it removes the photo from the form,
        // while the file itself must stay on disk.
        take.findViewById(R.id.support_image).findViewById(R.id.delete).performClick();
        assertTrue(photo.exists());
    }

    @Test
    public void takePictureAsksForTheTypeAndThePayWayFirst() throws IOException {
        TakePictureActivity take = openTakePicture();
        // The first submit, with nothing chosen, must stop at the medicine-type check.
        take.findViewById(R.id.bottom_button).performClick();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择饮片类型", ShadowToast.getTextOfLatestToast());

        // Once a type is chosen the next check is the pay way; without the pause the second submit
        // tap would fall inside the half second and be dropped, and no new toast would appear.
        take.findViewById(R.id.normal_view).performClick();
        pauseBetweenTaps();
        take.findViewById(R.id.bottom_button).performClick();
        TestBackend.await(() -> "请选择支付方式！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderHistorySearchFindsTheOrderByPatientName() {
        String orderId = photoOrder(doctor, patientId);
        PharmacyHome2Activity home = openPharmacy();
        home.findViewById(R.id.btn_pharmacy_all_order).performClick();
        TakePictureHisActivity history = TestBackend.follow(home);
        awaitText(history, "孙八");
        // Index 0 is the first menu item of the history screen, which opens the search.
        shadowOf(history).clickMenuItem(0);
        OrderSearchActivity search = TestBackend.follow(history);
        EditText key = search.findViewById(R.id.et_key_word);
        // A single leading character of the name is enough for the search to find the patient.
        key.setText("孙");
        // The search runs on the keyboard's search action, not on typing.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        clickRow(awaitText(search, "孙八"));
        // The search result opens the same order detail, which must show the order id.
        awaitText(TestBackend.follow(search), orderId);
    }

    @Test
    public void cancellingAnOrderNeedsConfirmationAndKeepsTheReason() {
        String orderId = photoOrder(doctor, patientId);
        OrderDetailActivity detail = openOrder(orderId);
        shadowOf(detail).clickMenuItem(R.id.cancel_order);
        OrderCancelActivity cancel = TestBackend.follow(detail);
        ListView reasons = cancel.findViewById(R.id.list_reasons);
        // Picks the first reason in the list; the confirm button then asks for a second
        // confirmation in a dialog, which confirm() accepts.
        shadowOf(reasons).performItemClick(0);
        cancel.findViewById(R.id.btn_confirm).performClick();
        confirm();
        // The cancel reaches the backend after the dialog, so the test polls until the order
        // carries the cancelled status the test expects and a non-null _comment holding the
        // reason.
        TestBackend.await(() -> {
            synchronized (server.store) {
                Map<String, Object> order = server.store.list("orders").stream().filter(o -> orderId.equals(o.get("orderId"))).findFirst().get();
                return ((Number) order.get("orderStatus")).intValue() == 99 && order.get("_comment") != null;
            }
        });
    }

    @Test
    public void logisticsShowTheParcelsWayAndFlowPathThePharmacySteps() {
        String sent = photoOrder(doctor, patientId);
        // The status is set straight in the backend before the screens open, so the detail shows
        // the order in that state.
        PrescriptionEndpoints.setOrderStatus(server, sent, 7);
        PrescriptionEndpoints.addTrace(server, sent, "SF", "顺丰速运", "SF1001", "杭州转运中心已发出");
        OrderDetailActivity detail = openOrder(sent);
        // In this state the logistics row opens the tracking screen, which must list the trace
        // line added above.
        detail.findViewById(R.id.rl_logistics).performClick();
        awaitText(TestBackend.follow(detail), "杭州转运中心已发出");
    }

    @Test
    public void flowPathShowsThePharmacyStepsWhileDecocting() {
        String making = photoOrder(doctor, patientId);
        PrescriptionEndpoints.setOrderStatus(server, making, 5);
        // The step's status matches the order's status, so the flow screen shows that step's
        // description; its image url is empty.
        PrescriptionEndpoints.addCatalogueItem(server, "processSteps", Map.of("status", 5, "imgs",
                List.of(Map.of("des", "浸泡药材一小时", "url", ""))));
        OrderDetailActivity detail = openOrder(making);
        // In this state the same logistics row opens the pharmacy-steps screen instead of the
        // parcel trace.
        detail.findViewById(R.id.rl_logistics).performClick();
        awaitText(TestBackend.follow(detail), "浸泡药材一小时");
    }

    @Test
    public void chatPhotoPrescriptionOrderNeedsAPayWayThenIsPlacedForThePatient() {
        // The no-argument call only signs in and opens the patient tab; the submit screen is then
        // built directly.
        openPatientTab();
        // as the chat's photo-prescription screen opens it, with the photo it uploaded
        com.lannorix.tcmmgr.bean.PrescriptionOrderVO order = new com.lannorix.tcmmgr.bean.PrescriptionOrderVO();
        // The VO carries only the patient's userId, not the name, so the name checked on the
        // stored order comes from the patient record.
        order.setOrderSourceType(4);
        order.setUserId(patientId);
        order.setFile("rx-chat.png");
        order.setContent("");
        order.setChoicenessEnable(2);
        order.setPrescriptionRemark("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakePrescriptionSubmitActivity.class)
                .putExtra("prescriptionOrderVO", order);
        MakePrescriptionSubmitActivity submit = Robolectric.buildActivity(MakePrescriptionSubmitActivity.class, intent).setup().get();
        // Submitting before choosing a pay way must be refused with a toast.
        submit.findViewById(R.id.btn_submit).performClick();
        TestBackend.await(() -> "请选择支付方式".equals(ShadowToast.getTextOfLatestToast()));

        submit.findViewById(R.id.ll_payment_type).performClick();
        TestBackend.await(() -> payWay(submit) != null);
        // The pay-way picker is the same fragment row that payWay finds on the take-picture
        // screen.
        clickRow(payWay(submit));
        submit.findViewById(R.id.btn_submit).performClick();
        TestBackend.await(() -> shadowOf(submit).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the Intent off the queue, which peek above left in place.
        assertEquals(TakePictureSubmitSuccessActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
        synchronized (server.store) {
            List<Map<String, Object>> orders = server.store.list("orders");
            // The newest order must be filed under the patient's name.
            assertEquals("孙八", orders.get(orders.size() - 1).get("userName"));
        }
    }

    @Test
    public void theTopBannerAndTheOrderAgreementOpenTheirPages() throws IOException {
        // This catalogue entry has type 2 and an updateTime, and is shown in the top banner area
        // rather than the banner list.
        PrescriptionEndpoints.addCatalogueItem(server, "pharmacyBanners", Map.of("title", "名医日课", "coverImage", "", "url",
                "/web/daily", "type", 2, "updateTime", 1));
        PharmacyHome2Activity home = openPharmacy();
        // The top banner's title is filled in after the backend answers, so the test waits for it
        // before tapping.
        awaitText(home, "名医日课");
        home.findViewById(R.id.rl_banner_first).performClick();
        assertNotNull(TestBackend.<PharmacyTopBannerDetailActivity>follow(home));

        // openTakePicture opens the pharmacy again, and the agreement link on that screen opens
        // the protocol page, whose text must contain its first section heading.
        TakePictureActivity take = openTakePicture();
        take.findViewById(R.id.tv_protocol).performClick();
        OrderProtocalActivity agreement = TestBackend.follow(take);
        assertTrue(((TextView) agreement.findViewById(R.id.protocal)).getText().toString().contains("一、服务内容"));
    }

    @Test
    public void aCertifiedDoctorPhotographsAPrescriptionFromThePharmacyHome() throws IOException {
        // Setting status on the stored account before the home opens makes the backend report this
        // doctor as certified.
        doctor.status = 1;
        // An image in the public pictures directory gives the photo picker a file to list and tap.
        File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "paper-rx.png"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granting the camera and media permissions up front means no permission request
        // interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        PharmacyHome2Activity home = openPharmacy();
        // Waits until the app has received status 1, since the photo button checks it.
        TestBackend.awaitStatus(1);
        home.findViewById(R.id.take_picture_prescription).performClick();
        // A dialog comes up first; its positive button leads on to the photo picker.
        TestBackend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);

        me.iwf.photopicker.PhotoPickerActivity picker = TestBackend.follow(home);
        PatientScreens.tap(picker, "paper-rx.png");
        // The picker's first child view under the content root acts as its confirm control after
        // the image is tapped.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        // The picker's result is handed back to the home, which then starts the take-picture
        // screen with the chosen path nested in its extra.
        PatientScreens.returnResult(home, picker);
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        TakePictureActivity take = TestBackend.follow(home);
        Intent picked = take.getIntent().getParcelableExtra(PharmacyHome2Activity.selectedPhotosKey);
        assertEquals("paper-rx.png", new File(picked.getStringArrayListExtra("SELECTED_PHOTOS").get(0)).getName());
    }

    @Test
    public void aDoctorStillBeingCertifiedCannotOrderByPhotoYet() {
        // Status 2 makes the backend report the doctor as still being certified.
        doctor.status = 2;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        PharmacyHome2Activity home = openPharmacy();
        TestBackend.awaitStatus(2);
        home.findViewById(R.id.take_picture_prescription).performClick();
        // The photo button must only toast and start nothing.
        TestBackend.await(() -> "认证中，认证通过后才可以使用该功能".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).peekNextStartedActivity());
    }
}
