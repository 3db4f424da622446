/*
 * Covers follow-up actions that the other suites leave out: editing and deleting quick replies,
 * deleting categories and patients from lists, sending a group message again, and the doctor's
 * feedback request. Seeding goes through FollowupHooks, or straight into server.store under its
 * lock, before the screens start, because the screens load from the server on creation. Each test
 * then acts through the views and asserts on the store's lists. Dialog buttons are pressed with
 * confirm(), and results passed between activities are delivered by hand with receiveResult.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import backend.FollowupHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.followup.feedback.TakeMedicineFeedbackSendActivity;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupChoosePatientActivity;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupSendActivity;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupSendMessageActivity;
import com.lannorix.tcmmgr.control.activity.followup.shotcut.ShotcutEditContentActivity;
import com.lannorix.tcmmgr.control.activity.followup.shotcut.ShotcutManagerActivity;
import com.lannorix.tcmmgr.control.activity.followup.shotcut.ShotcutTitleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Follow-up jobs whose other actions no test drove yet: group-send history, quick-reply editing, feedback request. */
@RunWith(RobolectricTestRunner.class)
public class FollowupMoreJobsTest extends BackendCase {
    /**
     * Presses the positive button of the AlertDialog shown last. Call it right after the click
     * that opens the confirmation.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A quick-reply category opened from the manager's list. */
    private static ShotcutTitleDetailActivity openCategory(String phone, String name, String content) {
        Store.Account doctor = FollowupScreens.signIn(phone, "王医生");
        FollowupHooks.addQuickReplies(server, doctor.doctorId, name, content);
        FollowupScreens.start();
        ShotcutManagerActivity manager = Robolectric.buildActivity(ShotcutManagerActivity.class).setup().get();
        TestBackend.await(() -> TestBackend.find(manager.findViewById(R.id.xrv_view), name) != null);
        FollowupScreens.clickText(manager.findViewById(R.id.xrv_view), name);
        ShotcutTitleDetailActivity detail = TestBackend.follow(manager);
        TestBackend.await(() -> TestBackend.find(detail.findViewById(R.id.xlv_view), content) != null);
        return detail;
    }

    /**
     * Returns the store's own map for the message, not a copy, so a later edit by the server shows
     * through it. Returns null when no message has that content.
     */
    private static Map<String, Object> reply(String content) {
        // The store is locked because the server thread can change its lists while the test reads
        // them.
        synchronized (server.store) {
            return server.store.list("quickReplyMessages").stream().filter(m -> content.equals(m.get("content"))).findFirst().orElse(null);
        }
    }

    @Test
    public void aQuickReplyCategoryIsRenamedAndItsMessageEdited() {
        ShotcutTitleDetailActivity detail = openCategory("13700000501", "用药", "饭后服用");
        Map<String, Object> message = reply("饭后服用");

        detail.findViewById(R.id.iv_shotcut_edit).performClick();
        TestBackend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("ShotcutAddDialog") != null);
        // The fragment exists before its dialog is shown; idling the main looper 300 ms lets the
        // dialog's window come up so its views can be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View add = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ShotcutAddDialog")).getDialog()
                .getWindow().getDecorView();
        ((EditText) add.findViewById(R.id.et_title)).setText("用药须知");
        add.findViewById(R.id.tv_sure).performClick();
        // The server's rename is awaited before the title, since the screen only updates after the
        // reply.
        TestBackend.await(() -> server.store.list("quickReplyCategories").stream().anyMatch(c -> "用药须知".equals(c.get("name"))));
        TestBackend.await(() -> FollowupScreens.text(detail, R.id.tv_shotcut_title).equals("用药须知"));

        FollowupScreens.clickText(detail.findViewById(R.id.xlv_view), "饭后服用");
        TestBackend.await(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        // Taken before follow() consumes it, so the editor's result can be delivered back to the
        // detail page at the end.
        ShadowActivity.IntentForResult request = shadowOf(detail).peekNextStartedActivityForResult();
        ShotcutEditContentActivity editor = TestBackend.follow(detail);
        assertEquals("饭后服用", ((EditText) editor.findViewById(R.id.et_content)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_content)).setText("饭后半小时服用");
        editor.findViewById(R.id.tv_sure).performClick();
        TestBackend.await(editor::isFinishing);
        // The edit lands in the same map reply() returned, which is why the old handle shows the
        // new content.
        assertEquals("饭后半小时服用", message.get("content"));
        // Without delivering this result, the detail list would not reload and the final await
        // would time out.
        shadowOf(detail).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestBackend.await(() -> TestBackend.find(detail.findViewById(R.id.xlv_view), "饭后半小时服用") != null);
    }

    @Test
    public void aQuickReplyMessageAndThenItsCategoryAreDeleted() {
        ShotcutTitleDetailActivity detail = openCategory("13700000502", "起居", "早睡早起");
        Map<String, Object> message = reply("早睡早起");

        FollowupScreens.clickText(detail.findViewById(R.id.xlv_view), "早睡早起");
        TestBackend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ShotcutEditContentActivity editor = TestBackend.follow(detail);
        editor.findViewById(R.id.ll_delete_shotcut).performClick();
        confirm();
        TestBackend.await(editor::isFinishing);
        // contains compares maps by equality, so this holds once the entry seeded for this test is
        // gone from the list.
        assertFalse(server.store.list("quickReplyMessages").contains(message));

        // The category is deleted from the options menu of the detail page and then confirmed.
        shadowOf(detail).clickMenuItem(R.id.delete);
        confirm();
        TestBackend.await(() -> server.store.list("quickReplyCategories").stream().noneMatch(c -> "起居".equals(c.get("name"))));
    }

    @Test
    public void aCategoryIsDeletedFromTheManagersList() {
        Store.Account doctor = FollowupScreens.signIn("13700000505", "王医生");
        FollowupHooks.addQuickReplies(server, doctor.doctorId, "忌口", "忌酒");
        FollowupScreens.start();
        ShotcutManagerActivity manager = Robolectric.buildActivity(ShotcutManagerActivity.class).setup().get();
        View list = manager.findViewById(R.id.xrv_view);
        TestBackend.await(() -> TestBackend.find(list, "忌口") != null);
        FollowupScreens.longClickText(list, "忌口");
        // Item 0 is the first entry of the long-press list. The later test shows that the list
        // offers only deletion.
        FollowupScreens.chooseItem(0);
        confirm();
        TestBackend.await(() -> server.store.list("quickReplyCategories").stream().noneMatch(c -> "忌口".equals(c.get("name"))));
        // Deleting a category also takes its messages off the server.
        assertTrue(server.store.list("quickReplyMessages").stream().noneMatch(m -> "忌酒".equals(m.get("content"))));
        // The list reloads after the server's reply, so the row's absence is awaited rather than
        // asserted at once.
        TestBackend.await(() -> FollowupScreens.row(list, "忌口") == null);
    }

    @Test
    public void holdingACategoryOnlyOffersToDeleteIt() {
        Store.Account doctor = FollowupScreens.signIn("13700000507", "王医生");
        FollowupHooks.addQuickReplies(server, doctor.doctorId, "戒烟", "少盐");
        FollowupScreens.start();
        ShotcutManagerActivity manager = Robolectric.buildActivity(ShotcutManagerActivity.class).setup().get();
        View list = manager.findViewById(R.id.xrv_view);
        TestBackend.await(() -> TestBackend.find(list, "戒烟") != null);
        View row = TestBackend.find(list, "戒烟");
        // The label itself is not long-clickable, so the loop climbs to the row that owns the
        // long-press handler. This presumes such a parent exists.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        // the finger rests on the row past the long-press time, then lifts
        long down = SystemClock.uptimeMillis();
        // A real down/up pair is dispatched instead of performLongClick, so the gesture runs
        // through the touch and long-press timeout handling.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Idling past the long-press timeout, plus 200 ms, fires the pending long-press before the
        // finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No activity started, so the press only opened the dialog and the release did not count
        // as a tap.
        assertNull(shadowOf(manager).getNextStartedActivity());
    }

    @Test
    public void aPatientIsDeletedFromTheRecipientsList() {
        // group-send cluster: nothing in the app opens it (jobs.md: dead cluster)
        Store.Account doctor = FollowupScreens.signIn("13700000506", "王医生");
        // Two patients are added so the end can show that only the chosen one disappears.
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "窦六");
        FollowupHooks.addPatient(server, doctor.doctorId, "章七");
        FollowupScreens.start();
        GroupSendActivity history = Robolectric.buildActivity(GroupSendActivity.class).setup().get();
        history.findViewById(R.id.tv_create).performClick();
        GroupChoosePatientActivity choose = TestBackend.follow(history);
        View list = choose.findViewById(R.id.lv_patient);
        TestBackend.await(() -> TestBackend.find(list, "窦六") != null);
        // Deleting a patient from the list needs no confirmation: item 0 of the long-press list
        // acts at once.
        FollowupScreens.longClickText(list, "窦六");
        FollowupScreens.chooseItem(0);
        TestBackend.await(() -> !server.store.list("patients").contains(patient));
        TestBackend.await(() -> FollowupScreens.row(list, "窦六") == null);
        assertTrue(FollowupScreens.row(list, "章七") != null);
    }

    /** A group send of the doctor's to two patients, as the stand-in keeps it. */
    private static void seedGroupSend(Store.Account doctor, String content, Map<String, Object>... patients) {
        List<Map<String, Object>> recipients = new ArrayList<>();
        for (Map<String, Object> p : patients) {
            recipients.add(new LinkedHashMap<>(Map.of("userId", p.get("userId"), "userName", p.get("userName"))));
        }
        Map<String, Object> batch = new LinkedHashMap<>();
        batch.put("doctorId", String.valueOf(doctor.doctorId));
        // The id comes from the store's counter, so it does not clash with ids the server hands
        // out.
        batch.put("bmgId", server.store.nextId());
        batch.put("drName", "王医生");
        batch.put("bmgCategory", 2);
        batch.put("bmgFee", 0);
        batch.put("createDatetime", System.currentTimeMillis());
        batch.put("bmgContent", content);
        batch.put("bmgImages", new ArrayList<>());
        batch.put("usrInfoList", recipients);
        batch.put("bmgMessageStatus", 0);
        synchronized (server.store) {
            server.store.list("batchMessages").add(batch);
        }
    }

    @Test
    public void aGroupSendIsSentAgainAndThenDeleted() {
        // Nothing in the app opens the group-send history (jobs.md: dead cluster); it is built as its manifest entry allows.
        Store.Account doctor = FollowupScreens.signIn("13700000503", "王医生");
        Map<String, Object> first = FollowupHooks.addPatient(server, doctor.doctorId, "柏一");
        Map<String, Object> second = FollowupHooks.addPatient(server, doctor.doctorId, "水二");
        seedGroupSend(doctor, "天冷添衣", first, second);
        FollowupScreens.start();
        GroupSendActivity history = Robolectric.buildActivity(GroupSendActivity.class).setup().get();
        View list = history.findViewById(R.id.xrv_view);
        // The summary row lists the recipients' names in the order they were seeded, followed by
        // their count.
        TestBackend.await(() -> FollowupScreens.row(list, "已发送给：柏一、水二等2人") != null);

        // "Send once more" sits inside the summary row, so the row is found first and then the
        // button within it.
        FollowupScreens.row(list, "已发送给：柏一、水二等2人").findViewById(R.id.tv_send_once).performClick();
        GroupSendMessageActivity compose = TestBackend.follow(history);
        // The composer keeps the earlier batch's two recipients, as shown by the count in its
        // header.
        assertEquals("群发消息给2位病人：", FollowupScreens.text(compose, R.id.tv_number));
        ((EditText) compose.findViewById(R.id.edit_content)).setText("多喝温水");
        compose.findViewById(R.id.tv_send).performClick();
        // One message per recipient is expected, so a count of 2 means the send reached both
        // patients.
        TestBackend.await(() -> server.store.list("messages").stream().filter(m -> "多喝温水".equals(m.get("msgContent"))).count() == 2);
        TestBackend.settle(); // the history reloads after the send: tap the row of the reloaded list

        TestBackend.await(() -> FollowupScreens.row(list, "天冷添衣") != null);
        // The delete icon is in the row found by the batch content; a confirmation follows before
        // the server call.
        FollowupScreens.row(list, "天冷添衣").findViewById(R.id.iv_delete).performClick();
        confirm();
        TestBackend.await(() -> server.store.list("batchMessages").stream().noneMatch(b -> "天冷添衣".equals(b.get("bmgContent"))));
        TestBackend.await(() -> FollowupScreens.row(list, "天冷添衣") == null);
    }

    @Test
    public void theFeedbackRequestFormIsForwardedToThePatient() {
        // The chat's own opener of the form (onTakingFeedback) has no button in the input bar; it is called as the bar would.
        Store.Account doctor = FollowupScreens.signIn("13700000504", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "伍三");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "药快吃完了");
        FollowupActivity chat = FollowupScreens.openChat("伍三");
        // Lets the chat finish loading, so the opener has the patient's data.
        TestBackend.settle();

        // Opens the request form the way the input bar would.
        chat.onTakingFeedback();
        TakeMedicineFeedbackSendActivity form = TestBackend.follow(chat);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_send_patient).getVisibility());
        form.findViewById(R.id.btn_send_patient).performClick();
        // Sending closes the form at once; the message reaches the server afterwards, so it is
        // awaited.
        assertTrue(form.isFinishing());
        // The request appears as a category-11 message addressed to this patient.
        TestBackend.await(() -> server.store.list("messages").stream().anyMatch(m -> patient.get("userId").equals(m.get("userId"))
                && Integer.valueOf(11).equals(m.get("category"))));
    }
}
