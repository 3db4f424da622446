/*
 * Exercises the paid consult settings screens against the test backend: the timed price and its
 * on/off toggle, the inquiry form dialog, payment records, free patients and the per-count price
 * screen. Tests sign a doctor in with FollowupScreens and seed that doctor's settings, patients or
 * forms through FollowupHooks. They open screens by clicking through the workroom or by building
 * them directly, then check both the shown text and the values stored on the server. For a screen
 * started for a result, each test peeks the request, confirms the child screen and hands its
 * result code and intent back with receiveResult. holdAnswers blocks one route so a test can act
 * while a response is still pending.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;
import backend.FollowupHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.ConsultInquiryChooseActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.ConsultPayRecordActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.ConsultPayRecordDetailActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.ConsultSettingsActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.CountConsultCostSettingsActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.FreeConsultPatientListActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.TimeConsultCostSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** Paid consult settings (workroom tile 70): price, on/off, payment records, free patients. */
@RunWith(RobolectricTestRunner.class)
public class ConsultSettingsTest extends BackendCase {
    /** Workroom tab → the paid consult tile. */
    private static ConsultSettingsActivity openSettings(Store.Account doctor) {
        MainTabActivity main = FollowupScreens.start();
        // The tile text may not be in the tab content at once, so it is awaited before the click.
        TestBackend.await(() -> TestBackend.find(main.findViewById(R.id.realtabcontent), "咨询服务") != null);
        FollowupScreens.clickText(main.findViewById(R.id.realtabcontent), "咨询服务");
        ConsultSettingsActivity settings = TestBackend.follow(main);
        // A non-empty timed price text shows the settings have loaded; tests read and toggle only
        // after that.
        TestBackend.await(() -> FollowupScreens.text(settings, R.id.tv_time_money).length() > 0);
        return settings;
    }

    /** Keeps the stand-in from answering on this path (others answer) until the returned action runs. */
    @SuppressWarnings("unchecked")
    private static Runnable holdAnswers(String path) throws ReflectiveOperationException {
        // The private routes map is read by reflection to get the handler now registered under
        // API_ROOT plus path, so it can be wrapped and put back later.
        Field routes = BackendServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        BackendServer.Handler answer = ((Map<String, BackendServer.Handler>) routes.get(server)).get(BackendServer.API_ROOT + path);
        // A one-element array lets both lambdas share and change the flag. It starts true, which
        // holds every request on this path.
        boolean[] held = {true};
        server.route(path, r -> {
            // The loop re-checks the flag after each wakeup, so a notifyAll on the store for
            // another reason sends the request back to waiting. Once released, the request is
            // answered by the saved handler as usual.
            while (held[0]) {
                try {
                    server.store.wait();
                } catch (InterruptedException e) {
                    // An interrupt while held ends the request with an exception instead of an
                    // answer.
                    throw new IllegalStateException(e);
                }
            }
            return answer.handle(r);
        });
        return () -> {
            // Clearing the flag, putting the saved route back and waking held requests all happen
            // under the store's monitor, which notifyAll requires.
            synchronized (server.store) {
                held[0] = false;
                server.route(path, answer);
                server.store.notifyAll();
            }
        };
    }

    @Test
    public void theTimedConsultPriceIsSetBeforePaidConsultsCanBeOpened() {
        Store.Account doctor = FollowupScreens.signIn("13900000401", "王医生");
        ConsultSettingsActivity settings = openSettings(doctor);
        ToggleButton toggle = settings.findViewById(R.id.tb_toggle);
        // With no price set, turning paid consults on only shows a toast, and the toggle stays
        // off.
        toggle.performClick();
        assertEquals("请先设置收费金额", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle.isChecked());
        TestBackend.await(() -> true);

        settings.findViewById(R.id.rl_time).performClick();
        // peek leaves the request queued; its intent is kept so the result can be handed back to
        // the settings screen below.
        TestBackend.await(() -> shadowOf(settings).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(settings).peekNextStartedActivityForResult();
        TimeConsultCostSettingsActivity cost = TestBackend.follow(settings);
        cost.findViewById(R.id.ll_time_consult_money).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The money field opens a price popup; tapping tv_29 fills the field with 29.
        popup.getContentView().findViewById(R.id.tv_29).performClick();
        assertEquals("29", ((EditText) cost.findViewById(R.id.tv_time_consult_money)).getText().toString());
        shadowOf(cost).clickMenuItem(R.id.confirm);
        TestBackend.await(cost::isFinishing);
        // The price is stored in hundredths of the shown amount: 29 is saved as 2900.
        assertEquals(2900, FollowupHooks.consultSettings(server, doctor.doctorId).get("consultationTimePrice"));
        // Robolectric does not deliver the cost screen's result by itself, so it is passed to the
        // settings screen here.
        shadowOf(settings).receiveResult(request.intent, shadowOf(cost).getResultCode(), shadowOf(cost).getResultIntent());
        TestBackend.await(() -> FollowupScreens.text(settings, R.id.tv_time_money).equals("29元/24小时"));

        toggle.performClick();
        // Now that a price is saved, the same click succeeds and the server's consultationTimeOpen
        // becomes 1.
        TestBackend.await(() -> Integer.valueOf(1).equals(FollowupHooks.consultSettings(server, doctor.doctorId).get("consultationTimeOpen")));
    }

    @Test
    public void theSwitchedStateStaysShownAfterThePriceIsSaved() {
        Store.Account doctor = FollowupScreens.signIn("13900000408", "王医生");
        // A saved price of 2900 with paid consults already open, so the first click turns them
        // off.
        FollowupHooks.consultSettings(server, doctor.doctorId).put("consultationTimePrice", 2900);
        FollowupHooks.consultSettings(server, doctor.doctorId).put("consultationTimeOpen", 1);
        ConsultSettingsActivity settings = openSettings(doctor);
        ToggleButton toggle = settings.findViewById(R.id.tb_toggle);
        // switched off, then on again with the template dialog closed; each time the price is saved after
        for (String switched : new String[] {"付费咨询已关闭", "付费咨询已开启"}) {
            toggle.performClick();
            TestBackend.await(() -> switched.equals(ShadowToast.getTextOfLatestToast()));
            if (toggle.isChecked()) {
                // Turning them on shows a dialog, and iv_del closes it before the price screen is
                // used.
                ShadowDialog.getLatestDialog().findViewById(R.id.iv_del).performClick();
            }
            // The state shown before saving the price; after the cost screen returns, the toggle
            // must show it again.
            boolean shown = toggle.isChecked();
            settings.findViewById(R.id.rl_time).performClick();
            TestBackend.await(() -> shadowOf(settings).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult request = shadowOf(settings).peekNextStartedActivityForResult();
            TimeConsultCostSettingsActivity cost = TestBackend.follow(settings);
            // Confirming without changing the price saves the seeded amount again.
            shadowOf(cost).clickMenuItem(R.id.confirm);
            TestBackend.await(cost::isFinishing);
            shadowOf(settings).receiveResult(request.intent, shadowOf(cost).getResultCode(), shadowOf(cost).getResultIntent());
            TestBackend.await(() -> true);
            assertEquals(shown, toggle.isChecked());
        }
    }

    @Test
    public void theFormDialogConfirmsOnlyOnceTheDoctorsFormsHaveArrived() throws Exception {
        Store.Account doctor = FollowupScreens.signIn("13900000409", "王医生");
        FollowupHooks.consultSettings(server, doctor.doctorId).put("consultationTimePrice", 2900);
        FollowupHooks.addInquiryForm(server, doctor.doctorId, "9102", "复诊问诊单");
        // The price makes the toggle open the form dialog, and form 9102 exists. The template list
        // route is held, so the form cannot arrive yet.
        Runnable release = holdAnswers("/common/get-interrogation-template-list");
        Dialog forms;
        try {
            ConsultSettingsActivity settings = openSettings(doctor);
            settings.findViewById(R.id.tb_toggle).performClick();
            forms = TestBackend.dialogWith(R.id.lv_inquiry_list);
            // confirmed while the forms are still on their way
            forms.findViewById(R.id.btn_confirm).performClick();
            // Confirming while no form has loaded must leave the dialog open.
            assertTrue(forms.isShowing());
        } finally {
            // Running release in finally keeps a failing assertion from leaving held requests
            // blocked.
            release.run();
        }
        ListView list = forms.findViewById(R.id.lv_inquiry_list);
        TestBackend.await(() -> list.getChildCount() > 0);
        // After release the list fills. Picking its first row and confirming must store 9102 as
        // consultationTemplateId.
        list.performItemClick(list.getChildAt(0), 0, 0);
        forms.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(() -> "9102".equals(FollowupHooks.consultSettings(server, doctor.doctorId).get("consultationTemplateId")));
    }

    @Test
    public void paymentRecordsListThePatientsPaidConsults() {
        Store.Account doctor = FollowupScreens.signIn("13900000402", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "郑八");
        FollowupHooks.addPaidConsult(server, doctor.doctorId, patient, 1, 3, 1500, "头晕");
        ConsultSettingsActivity settings = openSettings(doctor);
        // The one seeded paid consult makes the payment count read 1人.
        assertEquals("1人", FollowupScreens.text(settings, R.id.tv_pay_count));

        settings.findViewById(R.id.ll_pay_record).performClick();
        ConsultPayRecordActivity records = TestBackend.follow(settings);
        // Record rows load asynchronously, so the patient's name is awaited before it is clicked;
        // the detail screen is likewise awaited until it shows the name.
        TestBackend.await(() -> TestBackend.find(records.findViewById(R.id.xrv_view), "郑八") != null);
        FollowupScreens.clickText(records.findViewById(R.id.xrv_view), "郑八");
        ConsultPayRecordDetailActivity detail = TestBackend.follow(records);
        TestBackend.await(() -> TestBackend.find(detail.getWindow().getDecorView(), "郑八") != null);
    }

    @Test
    public void aFreeConsultPatientIsRemovedFromTheList() {
        Store.Account doctor = FollowupScreens.signIn("13900000403", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "冯九");
        // Marked as a free consult patient directly in the seeded map, so the settings screen
        // counts 1人.
        patient.put("freeConsultation", 1);
        ConsultSettingsActivity settings = openSettings(doctor);
        assertEquals("1人", FollowupScreens.text(settings, R.id.tv_free_patient_count));

        settings.findViewById(R.id.ll_free_patient_manage).performClick();
        FreeConsultPatientListActivity list = TestBackend.follow(settings);
        TestBackend.await(() -> TestBackend.find(list.findViewById(R.id.xrv_view), "冯九") != null);
        FollowupScreens.longClickText(list.findViewById(R.id.xrv_view), "冯九");
        // The long press opens a menu whose first item removes the patient; the server then sets
        // freeConsultation to 2.
        FollowupScreens.chooseItem(0);
        TestBackend.await(() -> Integer.valueOf(2).equals(patient.get("freeConsultation")));
    }

    @Test
    public void theDefaultInquiryFormIsChosenFromTheDoctorsForms() {
        Store.Account doctor = FollowupScreens.signIn("13900000404", "王医生");
        FollowupHooks.addInquiryForm(server, doctor.doctorId, "9101", "咨询问诊单");
        ConsultSettingsActivity settings = openSettings(doctor);
        settings.findViewById(R.id.ll_default_inquiry).performClick();
        TestBackend.await(() -> shadowOf(settings).peekNextStartedActivityForResult() != null);
        // As above, the request is peeked so the chooser's result can be handed back after the
        // sure menu item.
        ShadowActivity.IntentForResult request = shadowOf(settings).peekNextStartedActivityForResult();
        ConsultInquiryChooseActivity choose = TestBackend.follow(settings);
        ListView forms = choose.findViewById(R.id.lv_inquiry_list);
        TestBackend.await(() -> forms.getChildCount() > 0);
        forms.performItemClick(forms.getChildAt(0), 0, 0);
        shadowOf(choose).clickMenuItem(R.id.sure);
        shadowOf(settings).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // The chosen form's id must be saved and its name shown as the default.
        TestBackend.await(() -> "9101".equals(FollowupHooks.consultSettings(server, doctor.doctorId).get("consultationTemplateId")));
        TestBackend.await(() -> FollowupScreens.text(settings, R.id.tv_default_inquiry).equals("咨询问诊单"));
    }

    @Test
    public void thePerCountPriceScreenSavesThePickedPrice() {
        // Nothing in the app opens this screen; it is started as its manifest entry allows.
        Store.Account doctor = FollowupScreens.signIn("13900000405", "王医生");
        FollowupScreens.start();
        // The cost screen is built directly with no intent, after the main tabs have been started.
        CountConsultCostSettingsActivity cost = Robolectric.buildActivity(CountConsultCostSettingsActivity.class).setup().get();
        shadowOf(cost).clickMenuItem(R.id.confirm);
        // Confirming with an empty amount shows the consult_money_empty toast.
        assertEquals(cost.getString(R.string.consult_money_empty), ShadowToast.getTextOfLatestToast());
        cost.findViewById(R.id.ll_count_consult_money).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_9).performClick();
        shadowOf(cost).clickMenuItem(R.id.confirm);
        TestBackend.await(cost::isFinishing);
        // tv_9 from the popup gives 9, stored as 900.
        assertEquals(900, FollowupHooks.consultSettings(server, doctor.doctorId).get("consultationCountPrice"));
    }

    @Test
    public void aTypedFeeTakesOnlyDigits() {
        Store.Account doctor = FollowupScreens.signIn("13900000407", "王医生");
        FollowupScreens.start();
        CountConsultCostSettingsActivity cost = Robolectric.buildActivity(CountConsultCostSettingsActivity.class).setup().get();
        EditText money = cost.findViewById(R.id.tv_count_consult_money);
        money.requestFocus();
        // Keys 9, period, 9 are each pressed and released. The field keeps only digits and reads
        // 99, so the stored price is 9900, not 990.
        for (int key : new int[] {KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_9}) {
            cost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            cost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        shadowOf(cost).clickMenuItem(R.id.confirm);
        TestBackend.await(cost::isFinishing);
        assertEquals(9900, FollowupHooks.consultSettings(server, doctor.doctorId).get("consultationCountPrice"));
    }

    @Test
    public void aCustomPriceIsTakenAfterThePricePopupWasClosed() {
        FollowupScreens.signIn("13900000406", "王医生");
        FollowupScreens.start();
        CountConsultCostSettingsActivity cost = Robolectric.buildActivity(CountConsultCostSettingsActivity.class).setup().get();
        cost.findViewById(R.id.ll_count_consult_money).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_diy opens the dialog for a custom amount.
        popup.getContentView().findViewById(R.id.tv_diy).performClick();
        // a touch outside closes the popup while the amount dialog stays open
        popup.dismiss();
        AlertDialog amount = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.et_custom)).setText("35");
        // The positive button must still copy 35 into the field after the popup that opened the
        // dialog is gone.
        amount.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("35", ((EditText) cost.findViewById(R.id.tv_count_consult_money)).getText().toString());
    }
}
