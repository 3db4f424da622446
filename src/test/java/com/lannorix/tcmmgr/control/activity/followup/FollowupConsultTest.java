/*
 * Drives the paid-consult flow of the follow-up chat against the in-process test server, from the
 * screens a doctor would tap. Each test signs in a fresh doctor, seeds a patient and a paid
 * consult through FollowupHooks, then opens the chat via FollowupScreens. It checks both the
 * widgets and the consult map the server holds. The tests read that map directly, so they only
 * pass while the server edits the seeded map in place rather than replacing it. Waits go through
 * TestBackend.await, because replies from the server arrive asynchronously.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import backend.FollowupHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.followup.consult.ConsultDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Paid consults in the chat: accept, refuse, finish, give, and the consult's detail page. */
@RunWith(RobolectricTestRunner.class)
public class FollowupConsultTest extends BackendCase {
    /**
     * Presses the positive button of whatever AlertDialog was shown last, so it must be called
     * right after the click that opens the confirmation. The cast fails if the latest dialog is
     * not an androidx AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theDoctorAcceptsAPaidConsultAndLaterFinishesIt() {
        // Each test signs in with its own phone number, so accounts and seeded data from one test
        // never match another's.
        Store.Account doctor = FollowupScreens.signIn("13900000201", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "李四");
        // The price is passed in hundredths: 1000 is shown as ￥10.00 below. The 3 reappears as the
        // remaining count "3次" once the consult is accepted.
        Map<String, Object> consult = FollowupHooks.addPaidConsult(server, doctor.doctorId, patient, 1, 3, 1000, "咳嗽一周");

        FollowupActivity chat = FollowupScreens.openChat("李四");
        // The waiting bar only appears after the chat has loaded the consult from the server, so
        // the asserts must wait for it.
        TestBackend.await(() -> chat.findViewById(R.id.ll_bottom_waiting).getVisibility() == View.VISIBLE);
        assertEquals("￥10.00", FollowupScreens.text(chat, R.id.tv_bottom_money));
        chat.findViewById(R.id.bt_receive).performClick();
        TestBackend.await(() -> chat.findViewById(R.id.ll_consulting).getVisibility() == View.VISIBLE);
        // Accepting is expected to move the server's consult status to 2; the assert reads the
        // seeded map, which the server updated.
        assertEquals(2, consult.get("consultationStatus"));
        // the 24 hours count down from the server's answer: a minute may already be gone
        assertTrue(FollowupScreens.text(chat, R.id.tv_surplus).matches("3次（(24小时0|23小时59)分）"));

        // Finishing asks for confirmation first; without confirm() the status would stay at 2 and
        // the await would time out.
        chat.findViewById(R.id.rl_finish_consult).performClick();
        confirm();
        TestBackend.await(() -> Integer.valueOf(3).equals(consult.get("consultationStatus")));
    }

    @Test
    public void theDoctorRefusesAPaidConsultAfterConfirming() {
        Store.Account doctor = FollowupScreens.signIn("13900000202", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "赵五");
        // The arguments differ from the first test (count 2, price 2000) only to show that
        // refusing does not depend on them.
        Map<String, Object> consult = FollowupHooks.addPaidConsult(server, doctor.doctorId, patient, 2, 24, 2000, "失眠");

        FollowupActivity chat = FollowupScreens.openChat("赵五");
        TestBackend.await(() -> chat.findViewById(R.id.ll_bottom_waiting).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.tv_refuse).performClick();
        // Refusing also goes through a confirmation dialog before any request is sent.
        confirm();
        // Status 7 is what refusing leaves in the server's map. The bar is checked only
        // afterwards, because it hides once the reply arrives.
        TestBackend.await(() -> Integer.valueOf(7).equals(consult.get("consultationStatus")));
        TestBackend.await(() -> chat.findViewById(R.id.ll_bottom_waiting).getVisibility() == View.GONE);
    }

    @Test
    public void theConsultDetailShowsTheDescriptionAndAcceptsFromThere() {
        Store.Account doctor = FollowupScreens.signIn("13900000203", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "钱六");
        Map<String, Object> consult = FollowupHooks.addPaidConsult(server, doctor.doctorId, patient, 1, 2, 500, "胃胀两天");

        FollowupActivity chat = FollowupScreens.openChat("钱六");
        // Both conditions are awaited together, since the bottom bar and the list row that opens
        // the description are filled by separate loads.
        TestBackend.await(() -> chat.findViewById(R.id.ll_bottom_waiting).getVisibility() == View.VISIBLE
                && TestBackend.find(chat.findViewById(R.id.listview), "查看病情描述") != null);
        FollowupScreens.clickText(chat.findViewById(R.id.listview), "查看病情描述");
        TestBackend.await(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        // The request is kept before follow() consumes it, because its intent is needed later to
        // hand the detail's result back to the chat.
        ShadowActivity.IntentForResult request = shadowOf(chat).peekNextStartedActivityForResult();
        ConsultDetailActivity detail = TestBackend.follow(chat);
        TestBackend.await(() -> FollowupScreens.text(detail, R.id.tv_desc).endsWith("胃胀两天"));
        // The price 500 renders as ￥5 with no decimals here, unlike ￥10.00 in the chat bar; the 2
        // is the count and 24 the hours.
        assertEquals("￥5/2次/24小时", FollowupScreens.text(detail, R.id.tv_consult_cost));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());

        detail.findViewById(R.id.bt_receive).performClick();
        // The detail page does not accept on its own. It finishes with RESULT_OK, and only the
        // chat, once it receives that result, sends the accept request.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Robolectric does not deliver results between activities by itself, so the detail's
        // result is fed to the chat by hand.
        shadowOf(chat).receiveResult(request.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        TestBackend.await(() -> Integer.valueOf(2).equals(consult.get("consultationStatus")));
    }

    @Test
    public void theDoctorGivesFreeConsultTimeWhenPaidConsultsAreOn() {
        Store.Account doctor = FollowupScreens.signIn("13900000204", "王医生");
        // Both constants are strings, as the app reads them from the server's constants; they must
        // be set before the chat opens and loads them.
        server.store.appConstants.put("doctorGiveConsultationTime", "48");
        server.store.appConstants.put("doctorGiveConsultationCount", "5");
        // Giving free time is offered only when the doctor has consults switched on, and only once
        // the patient has written something.
        FollowupHooks.openConsults(server, doctor.doctorId);
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "孙七");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "在吗");

        FollowupActivity chat = FollowupScreens.openChat("孙七");
        TestBackend.await(() -> chat.findViewById(R.id.ll_give_consult).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.bt_give_time).performClick();
        TestBackend.await(() -> chat.findViewById(R.id.ll_consulting).getVisibility() == View.VISIBLE);
        // A given consult costs nothing, so the money field reads ￥0.00, and the input bar stays
        // open for the doctor.
        assertEquals("￥0.00", FollowupScreens.text(chat, R.id.tv_money));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.view_followup_input).getVisibility());
    }

    @Test
    public void acceptingAConsultTheServerAlreadyClosedShowsItsMessage() {
        Store.Account doctor = FollowupScreens.signIn("13900000205", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "许九");
        Map<String, Object> consult = FollowupHooks.addPaidConsult(server, doctor.doctorId, patient, 1, 1, 800, "腰痛");

        FollowupActivity chat = FollowupScreens.openChat("许九");
        TestBackend.await(() -> chat.findViewById(R.id.ll_bottom_waiting).getVisibility() == View.VISIBLE);
        // The status is changed behind the chat's back after it loaded, so the server refuses the
        // accept. The chat must show the server's message and keep the waiting bar.
        consult.put("consultationStatus", 3);
        chat.findViewById(R.id.bt_receive).performClick();
        TestBackend.await(() -> "该咨询已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_bottom_waiting).getVisibility());
    }
}
