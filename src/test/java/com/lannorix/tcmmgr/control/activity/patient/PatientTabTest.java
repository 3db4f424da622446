/*
 * Tests the patient tab end to end under Robolectric against the backend inherited from
 * BackendCase. Each test seeds the store through PatientEndpoints, signs in, and opens a screen
 * with the PatientScreens helpers. It then clicks views and builds each started activity with
 * TestBackend.follow. Results are checked through the next started activity's class or extras,
 * through on-screen text found by findText, or through the store. Direct reads and edits of
 * server.store happen inside synchronized blocks on it. TestBackend.await polls a condition, so
 * changes that show up only after a backend reply are waited for rather than assumed.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.awaitText;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.clickRow;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.findText;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.openPatientTab;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.patientWithMessage;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.PatientEndpoints;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.followup.FollowupActivity;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.push.Message;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The patient tab: message threads, patient search, thread deletion, new patients, my QR card. */
@RunWith(RobolectricTestRunner.class)
public class PatientTabTest extends BackendCase {
    @Test
    public void threadsListShowsPatientMessagesAndOpensTheChat() {
        Store.Account doctor = signIn("13900000101");
        patientWithMessage(doctor, "张三", "医生您好");
        MainTabActivity main = openPatientTab();

        // awaitText blocks until the message preview is on screen, and clickRow taps the row that
        // holds it; opening the thread must start FollowupActivity.
        clickRow(awaitText(main, "医生您好"));
        assertEquals(FollowupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchPatientFindsByNameAndOpensTheChat() {
        Store.Account doctor = signIn("13900000102");
        PatientEndpoints.addPatient(server, String.valueOf(doctor.doctorId), "李四");
        PatientEndpoints.addPatient(server, String.valueOf(doctor.doctorId), "王五");
        MainTabActivity main = openPatientTab();

        // Tapping the search bar starts SearchPatientActivity, which follow then builds so its
        // views can be used.
        main.findViewById(R.id.ll_search).performClick();
        SearchPatientActivity search = TestBackend.follow(main);
        EditText key = search.findViewById(R.id.edt_search);
        key.setText("李");
        // Typing alone is not what the test relies on; the keyboard's search action is sent after
        // the key word is set.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        clickRow(awaitText(search, "李四"));
        // The match is checked first and the non-match only after it, so the absence is not read
        // before the results have arrived.
        assertNull(findText(search, "王五"));
        // The chat is opened with a "bundle" extra whose "name" is the tapped patient's name.
        assertEquals("李四", shadowOf(search).getNextStartedActivity().getBundleExtra("bundle").getString("name"));
    }

    @Test
    public void allPatientMsgDeletesTheChosenThreads() {
        Store.Account doctor = signIn("13900000103");
        patientWithMessage(doctor, "张三", "头痛三天");
        patientWithMessage(doctor, "李四", "复诊预约");
        MainTabActivity main = openPatientTab();
        // Waiting for the thread list means both threads are loaded before the chooser is opened.
        awaitText(main, "头痛三天");

        AllPatientMsgActivity all = openMessageChooser(main);
        clickRow(awaitText(all, "头痛三天"));
        // Tapping a row marks that thread; the delete menu item then sends the marked threads to
        // the backend.
        shadowOf(all).clickMenuItem(R.id.delete);
        TestBackend.await(() -> findText(all, "头痛三天") == null);
        assertNotNull(findText(all, "复诊预约"));
        // Of this doctor's two messages, exactly one must survive, which is the thread that was
        // not chosen.
        synchronized (server.store) {
            assertEquals(1, server.store.list("messages").stream().filter(m -> m.get("doctorId").equals(String.valueOf(doctor.doctorId))).count());
        }
    }

    @Test
    public void allPatientMsgSecondDeleteSendsOnlyTheNewlyChosenThread() {
        Store.Account doctor = signIn("13900000110");
        for (int i = 1; i <= 20; i++) {
            patientWithMessage(doctor, "患者" + i, "问诊" + i);
        }
        // The twenty filler messages are backdated to time 0, so the two messages added next are
        // newer than all of them.
        synchronized (server.store) {
            server.store.list("messages").forEach(m -> m.put("createDatetime", 0L));
        }
        Map<String, Object> zhang = patientWithMessage(doctor, "张三", "头痛三天");
        patientWithMessage(doctor, "李四", "复诊预约");
        MainTabActivity main = openPatientTab();
        awaitText(main, "头痛三天");

        AllPatientMsgActivity all = openMessageChooser(main);
        awaitText(all, "头痛三天");
        // Scrolling toward the end grows the adapter to all 22 threads (20 fillers plus 2), so a
        // later page is loaded before any choice is made.
        all.msgRv.smoothScrollToPosition(19);
        TestBackend.await(() -> all.msgRv.getAdapter().getItemCount() == 22);
        // Returning to the top brings the two newest threads back into view for clicking.
        all.msgRv.scrollToPosition(0);
        clickRow(awaitText(all, "头痛三天"));
        shadowOf(all).clickMenuItem(R.id.delete);
        TestBackend.await(() -> findText(all, "头痛三天") == null);
        Map<String, Object> later;
        // A fresh message from the first patient is stored after that thread was deleted; a second
        // delete that also resent the first choice would remove it.
        synchronized (server.store) {
            later = PatientEndpoints.addMessage(server.store, String.valueOf(doctor.doctorId), (String) zhang.get("userId"), 1, 1, "还在头痛", null);
        }
        clickRow(awaitText(all, "复诊预约"));
        shadowOf(all).clickMenuItem(R.id.delete);
        TestBackend.await(() -> findText(all, "复诊预约") == null);
        synchronized (server.store) {
            // The later message must still exist, so the second delete carried only the thread
            // chosen second.
            assertTrue(server.store.list("messages").contains(later));
        }
    }

    @Test
    public void newFansRequestAcceptsAPatientAndFansListShowsOnlyPending() {
        Store.Account doctor = signIn("13900000104");
        Map<String, Object> zhao = PatientEndpoints.addFansRequest(server, String.valueOf(doctor.doctorId), "赵六", "想请您调理脾胃");
        PatientEndpoints.addFansRequest(server, String.valueOf(doctor.doctorId), "钱七", "失眠");
        MainTabActivity main = openPatientTab();

        // The tab's new-request entry shows the latest request's text, and tapping it opens
        // NewFansRequestActivity.
        clickRow(awaitText(main, "失眠"));
        NewFansRequestActivity fans = TestBackend.follow(main);
        TextView name = awaitText(fans, "赵六");
        // The name's parent is the row, and the row holds that request's agree button.
        View row = (View) name.getParent();
        row.findViewById(R.id.agree).performClick();
        // The test polls the map returned when the request was added, waiting until its userStatus
        // reads 1.
        TestBackend.await(() -> ((Number) zhao.get("userStatus")).intValue() == 1);
        // After acceptance, the same button's label turns to the remark_now string.
        TestBackend.await(() -> fans.getString(R.string.remark_now).equals(((TextView) row.findViewById(R.id.agree)).getText().toString()));

        fans.findViewById(R.id.v_new_fan).performClick();
        FansRequestListActivity pending = TestBackend.follow(fans);
        awaitText(pending, "钱七");
        // The pending list holds only requests that are still open, so the accepted one is absent.
        assertNull(findText(pending, "赵六"));
    }

    @Test
    public void aRemarkedRequestScrolledBackIntoViewOpensItsOwnArchive() {
        Store.Account doctor = signIn("13900000111");
        for (int i = 1; i <= 20; i++) {
            PatientEndpoints.addFansRequest(server, String.valueOf(doctor.doctorId), "申请人" + i, "问候" + i);
        }
        // With twenty earlier requests plus this one there are 21 rows, enough for this row to
        // scroll out of view.
        Map<String, Object> sun = PatientEndpoints.addFansRequest(server, String.valueOf(doctor.doctorId), "孙八", "想复诊");
        MainTabActivity main = openPatientTab();
        clickRow(awaitText(main, "想复诊"));
        NewFansRequestActivity fans = TestBackend.follow(main);
        TextView button = (TextView) ((View) awaitText(fans, "孙八").getParent()).findViewById(R.id.agree);
        // The first click accepts the request; once the label reads remark_now, a second click
        // opens RemarkActivity.
        button.performClick();
        TestBackend.await(() -> fans.getString(R.string.remark_now).equals(button.getText().toString()));
        button.performClick();
        RemarkActivity remark = TestBackend.follow(fans);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("老病人");
        shadowOf(remark).clickMenuItem(R.id.save);
        // Saving the remark flips the label to remark_done.
        TestBackend.await(() -> fans.getString(R.string.remark_done).equals(button.getText().toString()));

        // The button sits two layouts below the RecyclerView, so three getParent calls reach the
        // list.
        RecyclerView list = (RecyclerView) ((View) button.getParent().getParent()).getParent();
        // Scrolling to the last row takes this row off screen; the wait confirms its view has left
        // the list.
        list.scrollToPosition(20);
        TestBackend.await(() -> findText(fans, "孙八") == null);
        // Scrolling back binds the row again, and clicking it must still open the archive with
        // this request's own userId.
        list.scrollToPosition(0);
        clickRow(awaitText(fans, "孙八"));
        TestBackend.await(() -> shadowOf(fans).peekNextStartedActivity() != null);
        assertEquals(sun.get("userId"), shadowOf(fans).getNextStartedActivity().getBundleExtra("bundle").getString("userId"));
    }

    @Test
    public void addPatientShowsTheDoctorsCard() {
        Store.Account doctor = signIn("13900000105");
        MainTabActivity main = openPatientTab(2);
        // The add-patient icon becomes visible only after the tab is ready, so the test waits
        // before tapping it.
        TestBackend.await(() -> main.findViewById(R.id.iv_add_patient).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.iv_add_patient).performClick();
        PatientAddActivity add = TestBackend.follow(main);
        // The card shows the signed-in doctor's name.
        awaitText(add, "王医生");
    }

    @Test
    public void pushMessagesOpenTheirPatientScreens() {
        signIn("13900000106");
        Map<String, Class<?>> targets = Map.of("1", HonorWallActivity.class, "2", NewFansRequestActivity.class,
                "10", NewFansRequestActivity.class, "12", TakePictureHisActivity.class);
        for (Map.Entry<String, Class<?>> push : targets.entrySet()) {
            // Each push carries only its type and is passed as the "message" extra to
            // SplashActivity, as a tapped notification would be.
            Message message = new Gson().fromJson("{\"type\":\"" + push.getKey() + "\"}", Message.class);
            Intent tapped = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("message", message);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
            TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            // The splash screen starts MainTabActivity, and the main screen in turn starts the
            // target screen for that push type.
            MainTabActivity main = TestBackend.follow(splash);
            // The push type is the assertion message, so a failure names the type that went wrong.
            assertEquals(push.getKey(), push.getValue().getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void acceptingARequestThatIsGoneShowsTheServersMessage() {
        Store.Account doctor = signIn("13900000107");
        Map<String, Object> gone = PatientEndpoints.addFansRequest(server, String.valueOf(doctor.doctorId), "郑一", "你好");
        MainTabActivity main = openPatientTab();
        clickRow(awaitText(main, "你好"));
        NewFansRequestActivity fans = TestBackend.follow(main);
        View row = (View) awaitText(fans, "郑一").getParent();
        synchronized (server.store) {
            // The request is removed from the store after its row is shown, so the accept call
            // reaches a patient the backend no longer has.
            server.store.list("patients").remove(gone);
        }
        row.findViewById(R.id.agree).performClick();
        // The server's error text surfaces as a toast, and the button keeps its agree label.
        TestBackend.await(() -> "该患者不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(fans.getString(R.string.agree), ((TextView) row.findViewById(R.id.agree)).getText().toString());
    }

    @Test
    public void workroomEntriesOpenThePatientScreens() {
        signIn("13900000108");
        MainTabActivity main = PatientScreens.startApp(71);
        TestBackend.await(() -> main.findViewById(R.id.ll_all_patient) != null);
        main.findViewById(R.id.ll_all_patient).performClick();
        assertEquals(AllPatientActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestBackend.await(() -> true);
        main.findViewById(R.id.ll_new_patient).performClick();
        assertEquals(NewFansRequestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The tile is found by its visible label and, like the all-patient entry, leads to
        // AllPatientActivity.
        PatientScreens.clickTile(main, "发起随访");
        assertEquals(AllPatientActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchPatientLoadsTheNextPageOfMatches() {
        Store.Account doctor = signIn("13900000109");
        for (int i = 1; i <= 15; i++) {
            PatientEndpoints.addPatient(server, String.valueOf(doctor.doctorId), "赵" + i);
        }
        MainTabActivity main = openPatientTab();

        main.findViewById(R.id.ll_search).performClick();
        SearchPatientActivity search = TestBackend.follow(main);
        EditText key = search.findViewById(R.id.edt_search);
        key.setText("赵");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The RecyclerView is the first one found inside the listview container.
        RecyclerView list = TestBackend.first(search.findViewById(R.id.listview), RecyclerView.class);
        // The first page holds 10 of the 15 matches; scrolling far down loads the other 5.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 15);
        // A second scroll brings the last match into view so its text can be found.
        list.scrollBy(0, 100000);
        awaitText(search, "赵15");
    }

    /** The message settings' "选择删除消息" opens the screen that chooses threads to delete. */
    private static AllPatientMsgActivity openMessageChooser(MainTabActivity main) {
        // The message settings icon opens a dialog; the delete option is then looked up in the
        // latest dialog's view tree and clicked.
        main.findViewById(R.id.iv_msg_setting).performClick();
        TestBackend.await(() -> true);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择删除消息").performClick();
        // The click starts AllPatientMsgActivity from the main screen, and follow builds it.
        return TestBackend.follow(main);
    }
}
